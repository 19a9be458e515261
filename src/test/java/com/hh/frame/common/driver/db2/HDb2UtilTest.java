package com.hh.frame.common.driver.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HDb2UtilTest {

    /** "中文" in GBK is D6 D0 CE C4; read as ISO-8859-1 that is four characters. */
    @Test
    public void transcodesBetweenClientAndServerCharset() {
        String stored = HDb2Util.encode("中文", "ISO-8859-1", "GBK");
        assertEquals("\u00D6\u00D0\u00CE\u00C4", stored);
        assertEquals("中文", HDb2Util.decode(stored, "ISO-8859-1", "GBK"));
        assertNull(HDb2Util.encode(null, "ISO-8859-1", "GBK"));
        assertNull(HDb2Util.decode(null, "ISO-8859-1", "GBK"));
        assertEquals("中文", HDb2Util.encode("中文", "ISO-8859-1", "NO-SUCH-CHARSET"));
        assertEquals("中文", HDb2Util.decode("中文", "NO-SUCH-CHARSET", "GBK"));
    }
}
