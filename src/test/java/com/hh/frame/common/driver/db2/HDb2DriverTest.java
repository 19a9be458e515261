/*
 * Checks the wrappers end to end: SQL literals, bound strings and updated result-set values must
 * land as the transcoded form, and reads through the wrapper must give the original text back.
 * Each test uses its own table in DRVTEST and counts raw rows through plain.
 */
package com.hh.frame.common.driver.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.DriverUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Connects as a caller does, through HDb2Driver and the DB2 stand-in in stubs/, and reads what was
 * stored with a plain HSQLDB connection to the same in-memory database.
 */
public class HDb2DriverTest {
    /**
     * The pairs after DRVTEST set s_charset and c_charset; com.ibm.db2.jcc.DB2Driver opens
     * jdbc:hsqldb:mem:DRVTEST for this URL, the database plain also opens.
     */
    private static final String URL = "jdbc:db2://localhost:50000/DRVTEST:s_charset=ISO-8859-1;c_charset=GBK;";

    /** "中文" as its GBK bytes read as ISO-8859-1. */
    private static final String STORED = "\u00D6\u00D0\u00CE\u00C4";

    private Connection conn;

    private Connection plain;

    @Before
    public void connect() throws Exception {
        // Loading the class runs HDb2Driver's static block, which registers it with DriverManager
        // before the first getConnection.
        Class.forName(DriverUtil.getDriverClass(DBTypeEnum.db2));
        conn = DriverManager.getConnection(URL, "sa", "");
        plain = DriverManager.getConnection("jdbc:hsqldb:mem:DRVTEST", "sa", "");
    }

    @After
    public void close() throws Exception {
        conn.close();
        plain.close();
    }

    /**
     * Goes through plain, so txt is matched against the raw stored text.
     */
    private int countStored(String table, String txt) throws Exception {
        PreparedStatement ps = plain.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE TXT = ?");
        ps.setString(1, txt);
        ResultSet rs = ps.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void connectsThroughDriverWithWrappers() throws Exception {
        assertTrue(conn instanceof HDb2Connection);
        assertTrue(conn.createStatement() instanceof HDb2Statement);
        assertTrue(conn.prepareStatement("VALUES 1") instanceof HDb2PrepareStatmet);
        // A URL not starting with jdbc:db2: gets null, so DriverManager can try other drivers.
        assertNull(new HDb2Driver().connect("jdbc:hsqldb:mem:DRVTEST", new Properties()));
    }

    @Test
    public void statementTranscodesSqlAndResults() throws Exception {
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE T6(ID INT, TXT VARCHAR(20))");
        st.execute("INSERT INTO T6 VALUES (1, '中文')");
        st.executeUpdate("INSERT INTO T6 VALUES (2, '中文')");
        st.addBatch("INSERT INTO T6 VALUES (3, '中文')");
        st.executeBatch();
        // Three rows, one per execute path, each stored as STORED.
        assertEquals(3, countStored("T6", STORED));
        assertNull(st.getResultSet());
        // The WHERE literal is transcoded too, so it matches the stored rows, which read back as
        // 中文.
        ResultSet rs = st.executeQuery("SELECT TXT FROM T6 WHERE TXT = '中文'");
        for (int i = 0; i < 3; i++) {
            assertTrue(rs.next());
            assertEquals("中文", rs.getString(1));
        }
    }

    @Test
    public void preparedStatementTranscodesParameters() throws Exception {
        conn.createStatement().execute("CREATE TABLE T7(ID INT, TXT VARCHAR(20))");
        PreparedStatement ps = conn.prepareStatement("INSERT INTO T7 VALUES (?, ?)");
        ps.setInt(1, 1);
        ps.setString(2, "中文");
        ps.executeUpdate();
        ps.setInt(1, 2);
        ps.setObject(2, "中文");
        ps.executeUpdate();
        ps.setInt(1, 3);
        // HDb2UtilTest shows encode returning null for null.
        ps.setString(2, null);
        ps.executeUpdate();
        PreparedStatement literal = conn.prepareStatement("INSERT INTO T7 VALUES (4, '中文')");
        literal.execute();
        assertNull(literal.getResultSet());
        // Rows 1, 2 and 4; row 3 holds null and is counted below.
        assertEquals(3, countStored("T7", STORED));
        ResultSet rs = plain.createStatement().executeQuery("SELECT COUNT(*) FROM T7 WHERE TXT IS NULL");
        rs.next();
        assertEquals(1, rs.getInt(1));
    }

    @Test
    public void resultSetDecodesReadsAndEncodesUpdates() throws Exception {
        Statement st = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
        st.execute("CREATE TABLE T8(ID INT PRIMARY KEY, TXT VARCHAR(20))");
        st.execute("INSERT INTO T8 VALUES (1, '中文')");
        ResultSet rs = st.executeQuery("SELECT ID, TXT FROM T8");
        assertTrue(rs.next());
        assertEquals("中文", rs.getString("TXT"));
        assertEquals("中文", rs.getObject(2));
        rs.updateString(2, "汉字");
        rs.updateRow();
        // The stored form of 汉字: its GBK bytes read as ISO-8859-1, as with STORED.
        assertEquals(1, countStored("T8", "\u00BA\u00BA\u00D7\u00D6"));
    }

    @Test
    public void readsCodesetOrEmptyWhenQueryFails() throws Exception {
        // Read only when a database is first created, hence the fresh name GBKDB; the finally
        // clause restores the UTF-8 default.
        System.setProperty("db2.codeset", "GBK");
        try (Connection gbk = DriverManager.getConnection(URL.replace("DRVTEST", "GBKDB"), "sa", "")) {
            assertEquals("GBK", HDb2Util.getDb2Charset(gbk));
        } finally {
            System.clearProperty("db2.codeset");
        }
        try (Connection noSysproc = DriverManager.getConnection("jdbc:hsqldb:mem:nosysproc", "sa", "")) {
            // This database has no SYSPROC.DB_GET_CFG, so the query fails and an empty string
            // comes back.
            assertEquals("", HDb2Util.getDb2Charset(noSysproc));
        }
    }
}
