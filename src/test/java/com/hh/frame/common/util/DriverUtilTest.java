/*
 * Checks DriverUtil's lookups both ways: from a type to its driver class and URL template, and
 * back from a URL, driver class, JdbcBean or open connection to a type. It also checks the
 * OceanBase mode taken from a connection or a user name.
 */
package com.hh.frame.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

public class DriverUtilTest {

    @Test
    public void looksUpDriverClassAndUrlTemplate() {
        assertEquals("com.hh.frame.common.driver.db2.HDb2Driver", DriverUtil.getDriverClass(DBTypeEnum.db2));
        // The String form takes the enum name; postgresql is not one, so it gets null.
        assertEquals(DriverUtil.PG_DRIVER, DriverUtil.getDriverClass("pgsql"));
        assertNull(DriverUtil.getDriverClass("postgresql"));
        // mongodb has a URL template but no driver class.
        assertNull(DriverUtil.getDriverClass(DBTypeEnum.mongodb));
        assertEquals("mongodb://localhost:27017/dbname", DriverUtil.getDriverUrl(DBTypeEnum.mongodb));
        assertEquals(DriverUtil.getDriverUrl(DBTypeEnum.db2), DriverUtil.getUrl("db2"));
        // every type has a URL template, and all but mongodb a driver
        assertEquals(DBTypeEnum.values().length, DriverUtil.getDbUrlMap().size());
        assertEquals(DBTypeEnum.values().length - 1, DriverUtil.getDbDriverMap().size());
    }

    @Test
    public void tellsTypeBackFromEveryUrlAndDriverClass() {
        for (DBTypeEnum type : DBTypeEnum.values()) {
            // sybase's own URL and driver class do not map back to it, so null is expected.
            DBTypeEnum expected = type == DBTypeEnum.sybase ? null : type;
            assertEquals(type.name(), expected, DriverUtil.getDbTypeByUrl(DriverUtil.getDriverUrl(type)));
            if (type != DBTypeEnum.mongodb) {
                assertEquals(type.name(), expected, DriverUtil.getDbTypeByDriverClass(DriverUtil.getDriverClass(type)));
            }
        }
        // The URL match ignores case.
        assertEquals(DBTypeEnum.mysql, DriverUtil.getDbTypeByUrl("JDBC:MySQL://db:3306/x"));
        // An http URL is taken as maxcompute.
        assertEquals(DBTypeEnum.maxcompute, DriverUtil.getDbTypeByUrl("http://service.example/api"));
        assertNull(DriverUtil.getDbTypeByUrl(null));
        assertNull(DriverUtil.getDbTypeByUrl("jdbc:unknown://x"));
        assertNull(DriverUtil.getDbTypeByDriverClass(null));
    }

    @Test
    public void tellsTypeFromJdbcBeanDriverClassThenUrl() {
        JdbcBean bean = new JdbcBean();
        // An empty bean gives an empty Optional.
        assertFalse(DriverUtil.getDbTypeOp(bean).isPresent());
        bean.setDbUrl("jdbc:oracle:thin:@db:1521/orcl");
        assertEquals(DBTypeEnum.oracle, DriverUtil.getDbType(bean));
        // A known driver class wins over the oracle URL.
        bean.setClazz(DriverUtil.MYSQL_DRIVER);
        assertEquals(DBTypeEnum.mysql, DriverUtil.getDbTypeOp(bean).get());
        // An unknown class falls back to the URL; with both unknown the Optional is empty.
        bean.setClazz("no.such.Driver");
        assertEquals(DBTypeEnum.oracle, DriverUtil.getDbType(bean));
        bean.setDbUrl("jdbc:unknown://x");
        assertFalse(DriverUtil.getDbTypeOp(bean).isPresent());
    }

    @Test
    public void tellsTypeAndOceanBaseModeFromConnection() throws Exception {
        try (Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:util", "sa", "")) {
            assertEquals(DBTypeEnum.hsql, DriverUtil.getDbType(conn));
            // An HSQLDB connection gets the mysql mode.
            assertEquals(DBTypeEnum.mysql, DriverUtil.getOceanBaseMode(conn));
        }
    }

    @Test
    public void tellsOceanBaseModeFromUser() {
        // A tenant after @ named oracle, in either case or with a suffix, gives oracle; other
        // tenants and null give mysql.
        assertEquals(DBTypeEnum.oracle, DriverUtil.getOceanBaseMode("scott@oracle_tenant"));
        assertEquals(DBTypeEnum.oracle, DriverUtil.getOceanBaseMode("SCOTT@ORACLE"));
        assertEquals(DBTypeEnum.mysql, DriverUtil.getOceanBaseMode("root@sys"));
        assertEquals(DBTypeEnum.mysql, DriverUtil.getOceanBaseMode((String) null));
    }
}
