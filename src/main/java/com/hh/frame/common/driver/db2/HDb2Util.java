/*
 * Helpers for the DB2 wrappers: one asks the database for its codeset, and the other two re-read a
 * string's bytes under a second charset, with encode going from ccharset to scharset and decode
 * the reverse.
 */
package com.hh.frame.common.driver.db2;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class HDb2Util {
	/**
	 * Returns the codeset value, or an empty string when no row comes back or the query fails;
	 * closing the statement also closes its result set.
	 */
	public static String getDb2Charset(Connection conn){
		try (Statement stat = conn.createStatement()) {
			String sql = "SELECT VARCHAR(VALUE, 20) AS VALUE FROM TABLE(SYSPROC.DB_GET_CFG(-1)) WHERE NAME = 'codeset'";
			ResultSet resultSet = stat.executeQuery(sql);
			if(!resultSet.next())return "";
			return resultSet.getString(1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String encode(String str, String scharset, String ccharset) {
		try {
			if (str == null) return str;
			return new String(str.getBytes(ccharset), scharset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only when a charset name is unsupported; the input is returned unchanged.
		return str;
	}

	public static String decode(String str, String scharset, String ccharset) {
		try {
			if (str == null) return str;
			return new String(str.getBytes(scharset), ccharset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}
}
