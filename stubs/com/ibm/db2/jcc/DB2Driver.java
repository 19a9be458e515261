/*
 * Stand-in for IBM's DB2 JDBC driver and a DB2 server, on the test classpath only: no DB2 server
 * runs here. Each jdbc:db2://host:port/DB[:key=value;...] connection goes to an in-memory HSQLDB
 * database named DB in DB2 syntax mode; the URL's pairs are ignored. A new database gets what a
 * DB2 server answers to HDb2Util.getDb2Charset: SYSPROC.DB_GET_CFG(INT) with the codeset row,
 * taken from the system property db2.codeset (default UTF-8), and VARCHAR(value, length).
 */
package com.ibm.db2.jcc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class DB2Driver implements Driver {

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String db = url.substring(url.lastIndexOf('/') + 1).split(":")[0];
		Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:" + db + ";sql.syntax_db2=true", info);
		if (!conn.getMetaData().getSchemas(null, "SYSPROC").next()) {
			Statement stat = conn.createStatement();
			stat.execute("CREATE SCHEMA SYSPROC");
			stat.execute("CREATE TABLE SYSPROC.DB_CFG(NAME VARCHAR(128), \"VALUE\" VARCHAR(256))");
			PreparedStatement ps = conn.prepareStatement("INSERT INTO SYSPROC.DB_CFG VALUES (?, ?)");
			ps.setString(1, "codeset");
			ps.setString(2, System.getProperty("db2.codeset", "UTF-8"));
			ps.executeUpdate();
			stat.execute("CREATE FUNCTION SYSPROC.DB_GET_CFG(M INT) RETURNS TABLE(NAME VARCHAR(128), \"VALUE\" VARCHAR(256)) "
					+ "READS SQL DATA RETURN TABLE(SELECT NAME, \"VALUE\" FROM SYSPROC.DB_CFG)");
			stat.execute("CREATE FUNCTION PUBLIC.\"VARCHAR\"(V VARCHAR(256), L INT) RETURNS VARCHAR(256) RETURN SUBSTRING(V FROM 1 FOR L)");
			stat.close();
			ps.close();
		}
		return conn;
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:db2://");
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 0;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
