package com.hh.frame.common.driver.db2;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * This is the connection counterpart of HDb2Statement. Statements come back wrapped with the same
 * prop, and SQL text given to prepareStatement or prepareCall is transcoded with HDb2Util.encode
 * before it reaches db2Conn. Every other call is forwarded unchanged.
 */
public class HDb2Connection implements Connection {
	/**
	 * The connection from the com.ibm.db2.jcc driver that every call ends up on; set once by the
	 * constructor and never replaced here.
	 */
	private Connection db2Conn = null;

	/**
	 * Handed by reference to every HDb2Statement and HDb2PrepareStatmet this class creates;
	 * HDb2Driver fills it from info plus the URL pairs.
	 */
	private Properties prop;

	/**
	 * Charset the caller's text is first encoded into; null when neither the URL nor info gives
	 * c_charset.
	 */
	private String ccharset;

	/**
	 * Charset those bytes are then read in to form the string sent on; null when s_charset is
	 * absent.
	 */
	private String scharset;

	/**
	 * Copies the two charsets out of prop once, so changing prop afterwards does not change how
	 * this class encodes SQL.
	 */
	public HDb2Connection(Connection conn,Properties prop) {
		this.db2Conn = conn;
		this.prop=prop;
		this.ccharset = prop.getProperty("c_charset");
		this.scharset = prop.getProperty("s_charset");
	}

	@Override
	public Statement createStatement() throws SQLException {
		// No encoding here: HDb2Statement receives the SQL at execute time, and HDb2DriverTest
		// shows literals given to execute, executeUpdate and addBatch stored in the transcoded
		// form.
		return new HDb2Statement(db2Conn.createStatement(), prop);
	}

	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		// Encoding has to happen before prepare, because db2Conn fixes the statement text at that
		// point; values bound later are left to HDb2PrepareStatmet.
		sql = HDb2Util.encode(sql, scharset, ccharset);
		return new HDb2PrepareStatmet(db2Conn.prepareStatement(sql), prop);
	}

	@Override
	public CallableStatement prepareCall(String sql) throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		// The callable statement is returned as db2Conn creates it, with no wrapper, so parameters
		// set on it and results read from it pass through untouched.
		return db2Conn.prepareCall(sql);
	}

	@Override
	public String nativeSQL(String sql) throws SQLException {
		// Returns db2Conn's rewrite of the SQL as given, without encoding it.
		return db2Conn.nativeSQL(sql);
	}

	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		db2Conn.setAutoCommit(autoCommit);
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		return db2Conn.getAutoCommit();
	}

	@Override
	public void commit() throws SQLException {
		db2Conn.commit();
	}

	@Override
	public void rollback() throws SQLException {
		db2Conn.rollback();
	}

	@Override
	public void close() throws SQLException {
		// Closes db2Conn itself; this wrapper holds nothing else to release.
		db2Conn.close();
	}

	@Override
	public boolean isClosed() throws SQLException {
		return db2Conn.isClosed();
	}

	@Override
	public DatabaseMetaData getMetaData() throws SQLException {
		// Metadata comes straight from db2Conn, so no names in it are decoded here.
		return db2Conn.getMetaData();
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		db2Conn.setReadOnly(readOnly);
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		return db2Conn.isReadOnly();
	}

	@Override
	public void setCatalog(String catalog) throws SQLException {
		db2Conn.setCatalog(catalog);
	}

	@Override
	public String getCatalog() throws SQLException {
		return db2Conn.getCatalog();
	}

	@Override
	public void setTransactionIsolation(int level) throws SQLException {
		db2Conn.setTransactionIsolation(level);
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		return db2Conn.getTransactionIsolation();
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		return db2Conn.getWarnings();
	}

	@Override
	public void clearWarnings() throws SQLException {
		db2Conn.clearWarnings();
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency)
			throws SQLException {
		// Wrapped the same way as the no-argument form; type and concurrency reach db2Conn
		// unchanged, which the updatable result set in HDb2DriverTest relies on.
		return new HDb2Statement(db2Conn.createStatement(resultSetType, resultSetConcurrency), prop);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency) throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		return new HDb2PrepareStatmet(db2Conn.prepareStatement(sql, resultSetType, resultSetConcurrency), prop);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType,
			int resultSetConcurrency) throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		return db2Conn.prepareCall(sql, resultSetType, resultSetConcurrency);
	}

	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return db2Conn.getTypeMap();
	}

	@Override
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		db2Conn.setTypeMap(map);
	}

	@Override
	public void setHoldability(int holdability) throws SQLException {
		db2Conn.setHoldability(holdability);
	}

	@Override
	public int getHoldability() throws SQLException {
		return db2Conn.getHoldability();
	}

	@Override
	public Savepoint setSavepoint() throws SQLException {
		return db2Conn.setSavepoint();
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		return db2Conn.setSavepoint(name);
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		db2Conn.rollback(savepoint);
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		db2Conn.releaseSavepoint(savepoint);
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		return new HDb2Statement(db2Conn.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability), prop);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		// Each prepareStatement overload encodes first and wraps with the same prop, whatever
		// options follow the SQL.
		return new HDb2PrepareStatmet(db2Conn.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability), prop);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		return db2Conn.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
			throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		return new HDb2PrepareStatmet(db2Conn.prepareStatement(sql, autoGeneratedKeys), prop);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
			throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		return new HDb2PrepareStatmet(db2Conn.prepareStatement(sql, columnIndexes), prop);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames)
			throws SQLException {
		sql = HDb2Util.encode(sql, scharset, ccharset);
		return new HDb2PrepareStatmet(db2Conn.prepareStatement(sql, columnNames), prop);
	}

	@Override
	public Clob createClob() throws SQLException {
		return db2Conn.createClob();
	}

	@Override
	public Blob createBlob() throws SQLException {
		return db2Conn.createBlob();
	}

	@Override
	public NClob createNClob() throws SQLException {
		return db2Conn.createNClob();
	}

	@Override
	public SQLXML createSQLXML() throws SQLException {
		return db2Conn.createSQLXML();
	}

	@Override
	public boolean isValid(int timeout) throws SQLException {
		return db2Conn.isValid(timeout);
	}

	@Override
	public void setClientInfo(String name, String value)
			throws SQLClientInfoException {
		// Client-info names and values are passed on without transcoding.
		db2Conn.setClientInfo(name, value);
	}

	@Override
	public void setClientInfo(Properties properties)
			throws SQLClientInfoException {
		db2Conn.setClientInfo(properties);
	}

	@Override
	public String getClientInfo(String name) throws SQLException {
		return db2Conn.getClientInfo(name);
	}

	@Override
	public Properties getClientInfo() throws SQLException {
		return db2Conn.getClientInfo();
	}

	@Override
	public Array createArrayOf(String typeName, Object[] elements)
			throws SQLException {
		// Element strings reach db2Conn as given; in this class only SQL text passed to the
		// prepare methods is encoded.
		return db2Conn.createArrayOf(typeName, elements);
	}

	@Override
	public Struct createStruct(String typeName, Object[] attributes)
			throws SQLException {
		return db2Conn.createStruct(typeName, attributes);
	}

	@Override
	public void setSchema(String schema) throws SQLException {
		db2Conn.setSchema(schema);
	}

	@Override
	public String getSchema() throws SQLException {
		return db2Conn.getSchema();
	}

	@Override
	public void abort(Executor executor) throws SQLException {
		db2Conn.abort(executor);
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds)
			throws SQLException {
		db2Conn.setNetworkTimeout(executor, milliseconds);
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		return db2Conn.getNetworkTimeout();
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Answered by db2Conn, so a request for HDb2Connection itself is not recognised here.
		return db2Conn.unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// Reports what db2Conn wraps; this wrapper adds nothing to the answer.
		return db2Conn.isWrapperFor(iface);
	}

}
