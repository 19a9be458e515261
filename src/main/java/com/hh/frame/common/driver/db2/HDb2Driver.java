package com.hh.frame.common.driver.db2;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The driver that DriverUtil.DB2_DRIVER names. It hands the URL to IBM's DB2 driver and wraps the
 * connection in an HDb2Connection whose prop holds info and the key=value pairs that follow the
 * database name in the URL, such as s_charset and c_charset.
 */
public class HDb2Driver implements Driver {
	private static final String DB2_DRIVER = "com.ibm.db2.jcc.DB2Driver";

	private static Driver db2Driver = null;

	static {
		try {
			DriverManager.registerDriver(new HDb2Driver());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * IBM's driver is loaded by name when first needed; it is not a dependency of this library.
	 */
	private static synchronized Driver getDb2Driver() throws SQLException {
		if (db2Driver == null) {
			try {
				db2Driver = (Driver) Class.forName(DB2_DRIVER).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new SQLException("cannot load " + DB2_DRIVER, e);
			}
		}
		return db2Driver;
	}

	private static Driver db2Driver() {
		try {
			return getDb2Driver();
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		// jdbc:db2://host:port/SAMPLE:s_charset=utf-8;c_charset=utf-8;
		Properties prop = new Properties();
		if (info != null) prop.putAll(info);
		String db = url.substring(url.lastIndexOf('/') + 1);
		if (db.indexOf(':') >= 0) {
			for (String pair : db.substring(db.indexOf(':') + 1).split(";")) {
				int i = pair.indexOf('=');
				if (i > 0) prop.setProperty(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
			}
		}
		return new HDb2Connection(getDb2Driver().connect(url, info), prop);
	}

	@Override
	public boolean acceptsURL(String url) throws SQLException {
		return url != null && url.startsWith("jdbc:db2:");
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
			throws SQLException {
		return getDb2Driver().getPropertyInfo(url, info);
	}

	@Override
	public int getMajorVersion() {
		return db2Driver().getMajorVersion();
	}

	@Override
	public int getMinorVersion() {
		return db2Driver().getMinorVersion();
	}

	@Override
	public boolean jdbcCompliant() {
		return db2Driver().jdbcCompliant();
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		return db2Driver().getParentLogger();
	}

}
