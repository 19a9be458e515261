/*
 * Maps database types to JDBC driver class names and sample connection URLs, and also works the
 * other way, deriving a DBTypeEnum from a driver class name, a URL, a JdbcBean or an open
 * Connection. Two static maps keyed by the enum constant's name() are filled once in the static
 * initializer and read by the forward lookups. The reverse lookups use fixed if-chains instead of
 * the maps, so adding a type means touching both places. getDbType(JdbcBean) tries the driver
 * class first and falls back to the URL, and the two getOceanBaseMode methods decide whether an
 * oceanbase target is treated as oracle or mysql.
 */
package com.hh.frame.common.util;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

public class DriverUtil {

    public static final String ORA_DRIVER = "oracle.jdbc.driver.OracleDriver";

    public static final String HHDB_DRIVER = "org.hhdbsql.Driver";

    public static final String HSQL_DRIVER = "org.hsqldb.jdbcDriver";

    public static final String MYSQL_DRIVER = "com.mysql.cj.jdbc.Driver";

    public static final String PG_DRIVER = "org.postgresql.Driver";

    public static final String SQLSERVER_DRIVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";

    /**
     * Unlike the other driver constants, this one names a class inside this framework's own
     * package, so getDbTypeByDriverClass only recognises db2 when that wrapper class name is
     * configured.
     */
    public static final String DB2_DRIVER = "com.hh.frame.common.driver.db2.HDb2Driver";

    public static final String HIVE_DRIVER = "org.apache.hive.jdbc.HiveDriver";

    public static final String MARIADB_DRIVER = "org.mariadb.jdbc.Driver";

    public static final String OSCAR_DRIVER = "com.oscar.Driver";

    public static final String DM_DRIVER = "dm.jdbc.driver.DmDriver";

    public static final String KINGBASE_DRIVER = "com.kingbase8.Driver";

    public static final String SYBASE_DRIVER = "com.sybase.jdbc3.jdbc.SybDriver";

    public static final String INFORMIX_DRIVER = "com.informix.jdbc.IfxDriver";

    public static final String OCEANBASE_DRIVER = "com.alipay.oceanbase.jdbc.Driver";

    public static final String CIRRODATA_DRIVER = "com.bonc.xcloud.sp.jdbc.XCloudSPDriver";
    
    public static final String MAXCOMPUTE_DRIVER = "com.aliyun.odps.jdbc.OdpsDriver";

    /**
     * The URL constants are private and reach callers only through getDriverUrl, getUrl and
     * getDbUrlMap; each is a localhost template meant to be edited with real host, port and
     * database.
     */
    private static final String ORA_URL = "jdbc:oracle:thin:@localhost:1521/orcl";

    private static final String HHDB_URL = "jdbc:hhdbsql://localhost:1432/hhdb";

    private static final String HSQL_URL = "jdbc:hsqldb:hsql://localhost:9001/testDbName";

    private static final String MYSQL_URL = "jdbc:mysql://localhost:3306/mysql?zeroDateTimeBehavior=CONVERT_TO_NULL&rewriteBatchedStatements=true&useCursorFetch=true&serverTimezone=Asia/Shanghai&&useSSL=false";

    private static final String PG_URL = "jdbc:postgresql://localhost:5432/postgres";

    private static final String SQLSERVER_URL = "jdbc:sqlserver://localhost:1433;DatabaseName=dbname";

    private static final String DB2_URL = "jdbc:db2://localhost:50000/SAMPLE:s_charset=utf-8;c_charset=utf-8;";

    private static final String MONGODB_URL = "mongodb://localhost:27017/dbname";

    private static final String HIVE_URL = "jdbc:hive2://localhost:10000/default";

    private static final String MARIADB_URL = "jdbc:mariadb://localhost:3306/test";

    private static final String OSCAR_URL = "jdbc:oscar://localhost:2003/osrdb";

    private static final String DM_URL = "jdbc:dm://localhost:5236/dm";

    private static final String KINGBASE_URL = "jdbc:kingbase8://localhost:54321/TEST";

    private static final String SYBASE_URL = "jdbc:sybase:Tds:localhost:5000/SXABC";

    private static final String INFORMIX_URL = "jdbc:informix-sqli://localhost:port/sysadmin:" + "informixserver=xxx" + ";DELIMIDENT=Y" + ";NEWCODESET=GB18030-2000,8859-1,819" + ";DB_LOCALE=en_US.8859-1";

    private static final String OCEANBASE_URL = "jdbc:oceanbase://localhost:2881/mysql";

    private static final String CIRRODATA_URL = "jdbc:xcloud:@localhost:5555/dbname";

    private static final String MAXCOMPUTE_URL= "jdbc:odps:http://service.cn-hangzhou.maxcompute.aliyun.com/api?project=default_project";

    /**
     * Keys are DBTypeEnum constant names, so string lookups must spell the name exactly as the
     * enum does. Java class initialisation runs the static block before any method below can read
     * these maps.
     */
    private static final Map<String, String> driverMap = new HashMap<String, String>();
    /**
     * Holds one entry more than driverMap. mongodb has a URL template here but no driver class.
     */
    private static final Map<String, String> urlMap = new HashMap<String, String>();

    static {
        driverMap.put(DBTypeEnum.db2.name(), DriverUtil.DB2_DRIVER);
        driverMap.put(DBTypeEnum.hhdb.name(), DriverUtil.HHDB_DRIVER);

        driverMap.put(DBTypeEnum.hsql.name(), DriverUtil.HSQL_DRIVER);
        driverMap.put(DBTypeEnum.mysql.name(), DriverUtil.MYSQL_DRIVER);

        //如果oracle缺包，请单独下包oracle.jdbc.driver.OracleDriver
        driverMap.put(DBTypeEnum.oracle.name(), DriverUtil.ORA_DRIVER);
        driverMap.put(DBTypeEnum.pgsql.name(), DriverUtil.PG_DRIVER);

        driverMap.put(DBTypeEnum.sqlserver.name(), DriverUtil.SQLSERVER_DRIVER);

        driverMap.put(DBTypeEnum.hive.name(), DriverUtil.HIVE_DRIVER);
        driverMap.put(DBTypeEnum.mariadb.name(), DriverUtil.MARIADB_DRIVER);

        driverMap.put(DBTypeEnum.oscar.name(), DriverUtil.OSCAR_DRIVER);

        driverMap.put(DBTypeEnum.dm.name(), DriverUtil.DM_DRIVER);
        driverMap.put(DBTypeEnum.kingbase.name(), DriverUtil.KINGBASE_DRIVER);

        driverMap.put(DBTypeEnum.sybase.name(), DriverUtil.SYBASE_DRIVER);

        driverMap.put(DBTypeEnum.informix.name(), DriverUtil.INFORMIX_DRIVER);

        driverMap.put(DBTypeEnum.oceanbase.name(), DriverUtil.OCEANBASE_DRIVER);
        driverMap.put(DBTypeEnum.cirrodata.name(), DriverUtil.CIRRODATA_DRIVER);

        driverMap.put(DBTypeEnum.maxcompute.name(), DriverUtil.MAXCOMPUTE_DRIVER);

        urlMap.put(DBTypeEnum.db2.name(), DriverUtil.DB2_URL);
        urlMap.put(DBTypeEnum.hhdb.name(), DriverUtil.HHDB_URL);

        urlMap.put(DBTypeEnum.hsql.name(), DriverUtil.HSQL_URL);
        urlMap.put(DBTypeEnum.mysql.name(), DriverUtil.MYSQL_URL);

        urlMap.put(DBTypeEnum.oracle.name(), DriverUtil.ORA_URL);
        urlMap.put(DBTypeEnum.pgsql.name(), DriverUtil.PG_URL);

        urlMap.put(DBTypeEnum.sqlserver.name(), DriverUtil.SQLSERVER_URL);
        urlMap.put(DBTypeEnum.hive.name(), DriverUtil.HIVE_URL);
        urlMap.put(DBTypeEnum.mariadb.name(), DriverUtil.MARIADB_URL);

        urlMap.put(DBTypeEnum.oscar.name(), DriverUtil.OSCAR_URL);

        urlMap.put(DBTypeEnum.dm.name(), DriverUtil.DM_URL);
        urlMap.put(DBTypeEnum.kingbase.name(), DriverUtil.KINGBASE_URL);

        // mongodb is registered only here, so getDriverClass(DBTypeEnum.mongodb) returns null
        // while getDriverUrl(DBTypeEnum.mongodb) returns this template.
        urlMap.put(DBTypeEnum.mongodb.name(), DriverUtil.MONGODB_URL);

        urlMap.put(DBTypeEnum.sybase.name(), DriverUtil.SYBASE_URL);

        urlMap.put(DBTypeEnum.informix.name(), DriverUtil.INFORMIX_URL);

        urlMap.put(DBTypeEnum.oceanbase.name(), DriverUtil.OCEANBASE_URL);
        urlMap.put(DBTypeEnum.cirrodata.name(), DriverUtil.CIRRODATA_URL);

        urlMap.put(DBTypeEnum.maxcompute.name(), DriverUtil.MAXCOMPUTE_URL);
    }

    /**
     * Returns the same map the lookups read, not a copy, so a put or remove made by a caller
     * changes the result of every later getDriverClass call.
     */
    public static Map<String, String> getDbDriverMap() {
        return driverMap;
    }

    /**
     * HashMap lookup is exact and case-sensitive: "mysql" gives the mysql driver, but "MySQL", an
     * unknown name or null gives null.
     */
    public static String getDriverClass(String dbType) {
        return driverMap.get(dbType);
    }

    /**
     * Calls name() on the argument, so a null DBTypeEnum throws NullPointerException instead of
     * returning null.
     */
    public static String getDriverClass(DBTypeEnum dbType) {
        return driverMap.get(dbType.name());
    }

    /**
     * Returns null for any enum constant that has no urlMap entry.
     */
    public static String getDriverUrl(DBTypeEnum dbType) {
        return urlMap.get(dbType.name());
    }

    /**
     * Like getDbDriverMap, this hands out the live map that getUrl and getDriverUrl read.
     */
    public static Map<String, String> getDbUrlMap() {
        return urlMap;
    }

    public static String getUrl(String dbType) {
        return urlMap.get(dbType);
    }

    public static DBTypeEnum getDbTypeByUrl(String url) {
        if (url == null) return null;
        if (url.toLowerCase().startsWith("jdbc:oracle:")) {
            return DBTypeEnum.oracle;
        }
        if (url.toLowerCase().startsWith("jdbc:hhdbsql:")) {
            return DBTypeEnum.hhdb;
        }
        if (url.toLowerCase().startsWith("jdbc:mysql:")) {
            return DBTypeEnum.mysql;
        }
        if (url.toLowerCase().startsWith("jdbc:sqlserver:")) {
            return DBTypeEnum.sqlserver;
        }
        if (url.toLowerCase().startsWith("jdbc:postgresql:")) {
            return DBTypeEnum.pgsql;
        }
        if (url.toLowerCase().startsWith("jdbc:db2:")) {
            return DBTypeEnum.db2;
        }
        if (url.toLowerCase().startsWith("jdbc:hsqldb:")) {
            return DBTypeEnum.hsql;
        }
        if (url.toLowerCase().startsWith("mongodb:")) {
            return DBTypeEnum.mongodb;
        }
        if (url.toLowerCase().startsWith("jdbc:hive2:")) {
            return DBTypeEnum.hive;
        }
        if (url.toLowerCase().startsWith("jdbc:mariadb:")) {
            return DBTypeEnum.mariadb;
        }
        if (url.toLowerCase().startsWith("jdbc:oscar:")) {
            return DBTypeEnum.oscar;
        }
        if (url.toLowerCase().startsWith("jdbc:dm:")) {
            return DBTypeEnum.dm;
        }
        if (url.toLowerCase().startsWith("jdbc:kingbase8:")) {
            return DBTypeEnum.kingbase;
        }
        //sybase不支持
        if (url.toLowerCase().startsWith("jdbc:informix-sqli:")) {
            return DBTypeEnum.informix;
        }

        // This prefix and the xcloud and odps prefixes below have no trailing colon, so any URL
        // that merely begins with these letters matches, for example "jdbc:oceanbasex:" also
        // yields oceanbase.
        if (url.toLowerCase().startsWith("jdbc:oceanbase")) {
            return DBTypeEnum.oceanbase;
        }

        if (url.toLowerCase().startsWith("jdbc:xcloud")) {
            return DBTypeEnum.cirrodata;
        }

        // Any URL starting with "http", which includes "https", is classified as maxcompute,
        // matching the http endpoint form that the odps driver accepts after its "jdbc:odps:"
        // prefix.
        if (url.toLowerCase().startsWith("jdbc:odps") || url.toLowerCase().startsWith("http")) {
            return DBTypeEnum.maxcompute;
        }

        // Reached for every unrecognised scheme, including "jdbc:sybase:" URLs such as the
        // SYBASE_URL template.
        return null;
    }

    /**
     * Calls equals on the constant, never on the argument, so a null drvName falls through to null
     * without an exception. The match is exact and case-sensitive, and SYBASE_DRIVER is not
     * checked, so it also yields null.
     */
    public static DBTypeEnum getDbTypeByDriverClass(String drvName) {
        if (DriverUtil.ORA_DRIVER.equals(drvName)) {
            return DBTypeEnum.oracle;
        }
        if (DriverUtil.HHDB_DRIVER.equals(drvName)) {
            return DBTypeEnum.hhdb;
        }
        if (DriverUtil.MYSQL_DRIVER.equals(drvName)) {
            return DBTypeEnum.mysql;
        }
        if (DriverUtil.SQLSERVER_DRIVER.equals(drvName)) {
            return DBTypeEnum.sqlserver;
        }
        if (DriverUtil.PG_DRIVER.equals(drvName)) {
            return DBTypeEnum.pgsql;
        }
        if (DriverUtil.DB2_DRIVER.equals(drvName)) {
            return DBTypeEnum.db2;
        }
        if (DriverUtil.HSQL_DRIVER.equals(drvName)) {
            return DBTypeEnum.hsql;
        }
        if (DriverUtil.HIVE_DRIVER.equals(drvName)) {
            return DBTypeEnum.hive;
        }
        if (DriverUtil.MARIADB_DRIVER.equals(drvName)) {
            return DBTypeEnum.mariadb;
        }
        if (DriverUtil.OSCAR_DRIVER.equals(drvName)) {
            return DBTypeEnum.oscar;
        }
        if (DriverUtil.DM_DRIVER.equals(drvName)) {
            return DBTypeEnum.dm;
        }
        if (DriverUtil.KINGBASE_DRIVER.equals(drvName)) {
            return DBTypeEnum.kingbase;
        }
        //sybase不支持
        if (DriverUtil.INFORMIX_DRIVER.equals(drvName)) {
            return DBTypeEnum.informix;
        }
        if (DriverUtil.OCEANBASE_DRIVER.equals(drvName)) {
            return DBTypeEnum.oceanbase;
        }
        if (DriverUtil.CIRRODATA_DRIVER.equals(drvName)) {
            return DBTypeEnum.cirrodata;
        }
        if (DriverUtil.MAXCOMPUTE_DRIVER.equals(drvName)) {
            return DBTypeEnum.maxcompute;
        }
        return null;
    }

    /**
     * 如果找不到对应的db类型，就会返回空的Optional
     */
    public static Optional<DBTypeEnum> getDbTypeOp(JdbcBean jdbcBean) {
        // Wraps the two-step lookup of getDbType(JdbcBean), so the same null-bean precondition
        // applies.
        return Optional.ofNullable(getDbType(jdbcBean));
    }

    /**
     * 如果还找不到对应的db类型，就会返回null
     */
    public static DBTypeEnum getDbType(JdbcBean jdbcBean) {
        // jdbcBean itself must be non-null. A null or unknown class name returns null here, which
        // sends the lookup on to the URL. The driver class takes priority, so a bean whose class
        // and URL disagree is typed by its class.
        DBTypeEnum type = getDbTypeByDriverClass(jdbcBean.getClazz());
        if (type != null) {
            return type;
        } else if (jdbcBean.getDbUrl() != null) {
            return getDbTypeByUrl(jdbcBean.getDbUrl());
        }

        return null;
    }

    /**
     * Needs a usable connection: getMetaData or getURL may throw SQLException, which is passed to
     * the caller. The URL is the one reported by the driver's metadata.
     */
    public static DBTypeEnum getDbType(Connection conn) throws SQLException {
        String url = conn.getMetaData().getURL();
        return getDbTypeByUrl(url);
    }

    /**
     * 获取oceanbase的模式
     *
     * @return 数据库产品名为oracle时返回oracle，否则返回mysql
     * @throws SQLException
     */
    public static DBTypeEnum getOceanBaseMode(Connection conn) throws SQLException {
        // StringUtils.equalsIgnoreCase is null-safe, so a null product name compares unequal and
        // the method returns mysql. "Oracle" or "ORACLE" both return oracle.
        String productName = conn.getMetaData().getDatabaseProductName();
        if (StringUtils.equalsIgnoreCase(productName, "oracle")) {
            return DBTypeEnum.oracle;
        }
        return DBTypeEnum.mysql;
    }

    /**
     * 采用oceanbase的用户名来判断是什么模式，用户名包含@oracle时为oracle模式
     *
     * @return 用户名包含@oracle时返回oracle，否则返回mysql
     */
    public static DBTypeEnum getOceanBaseMode(String user) {
        // StringUtils.containsIgnoreCase returns false for a null user, so null gives mysql. For
        // example "scott@ORACLE#c1" contains "@oracle" ignoring case and returns oracle, while
        // "root@sys" returns mysql.
        if (StringUtils.containsIgnoreCase(user, "@oracle")) {
            return DBTypeEnum.oracle;
        }
        return DBTypeEnum.mysql;

    }
}
