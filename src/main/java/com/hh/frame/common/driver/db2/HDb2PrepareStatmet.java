/*
 * Wraps a driver PreparedStatement and forwards every JDBC call to it, converting text on the way
 * in. String parameters given to setString and the setObject overloads, and SQL given to the
 * String-taking execute, executeQuery, executeUpdate and addBatch methods, pass through
 * HDb2Util.encode first. That conversion uses the two charset names read from the supplied
 * Properties at construction. Result sets it returns and the connection from getConnection are
 * wrapped in HDb2ResultSet and HDb2Connection, each handed the same Properties. All other calls
 * pass straight through. The only state is the delegate plus the three values fixed in the
 * constructor.
 */
package com.hh.frame.common.driver.db2;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Properties;

/**
 * Holds no statement state of its own beyond the delegate, so closing, cancelling, batching and
 * warnings all act on the driver statement directly, and this wrapper is closed exactly when its
 * delegate is.
 */
public class HDb2PrepareStatmet implements PreparedStatement {

    /**
     * The wrapped driver statement; every method dereferences it, so it must be non-null for any
     * call to succeed.
     */
    private PreparedStatement db2ps = null;

    /**
     * Kept only to pass on, unchanged, to the result-set and connection wrappers this class
     * creates.
     */
    private Properties prop;

    /**
     * Charset used in HDb2Util.encode to turn outgoing strings into bytes, read from c_charset;
     * null if that property is absent.
     */
    private String ccharset;

    /**
     * Charset used in HDb2Util.encode to rebuild a string from those bytes, read from s_charset;
     * null if that property is absent.
     */
    private String scharset;

    /**
     * prop must be non-null, since getProperty is called on it here; the charset names are read
     * once, so later changes to prop do not alter the conversion this statement applies.
     */
    public HDb2PrepareStatmet(PreparedStatement db2ps,Properties prop){
        this.db2ps = db2ps;
        this.prop=prop;
        this.ccharset = prop.getProperty("c_charset");
        this.scharset = prop.getProperty("s_charset");
    }

    @Override
    public ResultSet executeQuery() throws SQLException {
        // Runs the prepared statement and wraps its result with the same Properties; string
        // parameters were already converted when they were set, not here.
        return new HDb2ResultSet(db2ps.executeQuery(), prop);
    }

    @Override
    public int executeUpdate() throws SQLException {
        return db2ps.executeUpdate();
    }

    @Override
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        db2ps.setNull(parameterIndex, sqlType);
    }

    @Override
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        db2ps.setBoolean(parameterIndex, x);
    }

    @Override
    public void setByte(int parameterIndex, byte x) throws SQLException {
        db2ps.setByte(parameterIndex, x);
    }

    @Override
    public void setShort(int parameterIndex, short x) throws SQLException {
        db2ps.setShort(parameterIndex, x);
    }

    @Override
    public void setInt(int parameterIndex, int x) throws SQLException {
        db2ps.setInt(parameterIndex, x);
    }

    @Override
    public void setLong(int parameterIndex, long x) throws SQLException {
        db2ps.setLong(parameterIndex, x);
    }

    @Override
    public void setFloat(int parameterIndex, float x) throws SQLException {
        db2ps.setFloat(parameterIndex, x);
    }

    @Override
    public void setDouble(int parameterIndex, double x) throws SQLException {
        db2ps.setDouble(parameterIndex, x);
    }

    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal x)
            throws SQLException {
        db2ps.setBigDecimal(parameterIndex, x);
    }

    @Override
    public void setString(int parameterIndex, String x) throws SQLException {
        // Reinterprets the text: the bytes of x in ccharset are read back as scharset, e.g. with
        // c_charset UTF-8 and s_charset ISO-8859-1, "é" becomes the bytes C3 A9 and then the two
        // characters "Ã©". A null x stays null, and an unknown charset name leaves x as it was.
        x = HDb2Util.encode(x, scharset, ccharset);
        db2ps.setString(parameterIndex, x);
    }

    @Override
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        db2ps.setBytes(parameterIndex, x);
    }

    @Override
    public void setDate(int parameterIndex, Date x) throws SQLException {
        db2ps.setDate(parameterIndex, x);
    }

    @Override
    public void setTime(int parameterIndex, Time x) throws SQLException {
        db2ps.setTime(parameterIndex, x);
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x)
            throws SQLException {
        db2ps.setTimestamp(parameterIndex, x);
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        db2ps.setAsciiStream(parameterIndex, x, length);
    }

    @Override
    @Deprecated
    public void setUnicodeStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        db2ps.setUnicodeStream(parameterIndex, x, length);
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        db2ps.setBinaryStream(parameterIndex, x, length);
    }

    @Override
    public void clearParameters() throws SQLException {
        db2ps.clearParameters();
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType)
            throws SQLException {
        // Only String values are converted, matching setString; other objects, including Readers
        // and Clobs, reach the driver as given.
        if (x instanceof String) {
            x = HDb2Util.encode((String) x, scharset, ccharset);
        }
        db2ps.setObject(parameterIndex, x, targetSqlType);
    }

    @Override
    public void setObject(int parameterIndex, Object x) throws SQLException {
        if (x instanceof String) {
            x = HDb2Util.encode((String) x, scharset, ccharset);
        }
        db2ps.setObject(parameterIndex, x);
    }

    @Override
    public boolean execute() throws SQLException {
        return db2ps.execute();
    }

    @Override
    public void addBatch() throws SQLException {
        db2ps.addBatch();
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, int length)
            throws SQLException {
        db2ps.setCharacterStream(parameterIndex, reader, length);
    }

    @Override
    public void setRef(int parameterIndex, Ref x) throws SQLException {
        db2ps.setRef(parameterIndex, x);
    }

    @Override
    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        db2ps.setBlob(parameterIndex, x);
    }

    @Override
    public void setClob(int parameterIndex, Clob x) throws SQLException {
        db2ps.setClob(parameterIndex, x);
    }

    @Override
    public void setArray(int parameterIndex, Array x) throws SQLException {
        db2ps.setArray(parameterIndex, x);
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        return db2ps.getMetaData();
    }

    @Override
    public void setDate(int parameterIndex, Date x, Calendar cal)
            throws SQLException {
        db2ps.setDate(parameterIndex, x, cal);
    }

    @Override
    public void setTime(int parameterIndex, Time x, Calendar cal)
            throws SQLException {
        db2ps.setTime(parameterIndex, x, cal);
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
            throws SQLException {
        db2ps.setTimestamp(parameterIndex, x, cal);
    }

    @Override
    public void setNull(int parameterIndex, int sqlType, String typeName)
            throws SQLException {
        db2ps.setNull(parameterIndex, sqlType, typeName);
    }

    @Override
    public void setURL(int parameterIndex, URL x) throws SQLException {
        db2ps.setURL(parameterIndex, x);
    }

    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        return db2ps.getParameterMetaData();
    }

    @Override
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        db2ps.setRowId(parameterIndex, x);

    }

    @Override
    public void setNString(int parameterIndex, String value) throws SQLException {
        // Unlike setString, the value goes to the driver unconverted.
        db2ps.setNString(parameterIndex, value);

    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value,
            long length) throws SQLException {
        db2ps.setNCharacterStream(parameterIndex, value, length);

    }

    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        db2ps.setNClob(parameterIndex, value);
    }

    @Override
    public void setClob(int parameterIndex, Reader reader, long length)
            throws SQLException {
        db2ps.setClob(parameterIndex, reader, length);

    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream, long length)
            throws SQLException {
        db2ps.setBlob(parameterIndex, inputStream, length);

    }

    @Override
    public void setNClob(int parameterIndex, Reader reader, long length)
            throws SQLException {
        db2ps.setNClob(parameterIndex, reader, length);

    }

    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject)
            throws SQLException {
        db2ps.setSQLXML(parameterIndex, xmlObject);

    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType,
            int scaleOrLength) throws SQLException {
        if (x instanceof String) {
            x = HDb2Util.encode((String) x, scharset, ccharset);
        }
        db2ps.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, long length)
            throws SQLException {
        db2ps.setAsciiStream(parameterIndex, x, length);
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, long length)
            throws SQLException {
        db2ps.setBinaryStream(parameterIndex, x, length);
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, long length)
            throws SQLException {
        db2ps.setCharacterStream(parameterIndex, reader, length);
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x)
            throws SQLException {
        db2ps.setAsciiStream(parameterIndex, x);
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x)
            throws SQLException {
        db2ps.setBinaryStream(parameterIndex, x);
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader)
            throws SQLException {
        db2ps.setCharacterStream(parameterIndex, reader);
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value)
            throws SQLException {
        db2ps.setNCharacterStream(parameterIndex, value);
    }

    @Override
    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        db2ps.setClob(parameterIndex, reader);
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream)
            throws SQLException {
        db2ps.setBlob(parameterIndex, inputStream);
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        db2ps.setNClob(parameterIndex, reader);
    }

    @Override
    public ResultSet executeQuery(String sql) throws SQLException {
        // The SQL text goes through the same conversion as string parameters before the driver
        // sees it, then the result is wrapped as in executeQuery().
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return new HDb2ResultSet(db2ps.executeQuery(sql), prop);
    }

    @Override
    public int executeUpdate(String sql) throws SQLException {
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.executeUpdate(sql);
    }

    @Override
    public void close() throws SQLException {
        // Closes the driver statement; nothing else is held here that would need releasing.
        db2ps.close();
    }

    @Override
    public int getMaxFieldSize() throws SQLException {
        return db2ps.getMaxFieldSize();
    }

    @Override
    public void setMaxFieldSize(int max) throws SQLException {
        db2ps.setMaxFieldSize(max);
    }

    @Override
    public int getMaxRows() throws SQLException {
        return db2ps.getMaxRows();
    }

    @Override
    public void setMaxRows(int max) throws SQLException {
        db2ps.setMaxRows(max);

    }

    @Override
    public void setEscapeProcessing(boolean enable) throws SQLException {
        db2ps.setEscapeProcessing(enable);
    }

    @Override
    public int getQueryTimeout() throws SQLException {
        return db2ps.getQueryTimeout();
    }

    @Override
    public void setQueryTimeout(int seconds) throws SQLException {
        db2ps.setQueryTimeout(seconds);
    }

    @Override
    public void cancel() throws SQLException {
        db2ps.cancel();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        return db2ps.getWarnings();
    }

    @Override
    public void clearWarnings() throws SQLException {
        db2ps.clearWarnings();
    }

    @Override
    public void setCursorName(String name) throws SQLException {
        db2ps.setCursorName(name);
    }

    @Override
    public boolean execute(String sql) throws SQLException {
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.execute(sql);
    }

    @Override
    public ResultSet getResultSet() throws SQLException {
        // Each call builds a new wrapper, so two calls return two distinct objects around the same
        // driver result set; null when the driver has no current result set.
        ResultSet rs = db2ps.getResultSet();
        return rs == null ? null : new HDb2ResultSet(rs, prop);
    }

    @Override
    public int getUpdateCount() throws SQLException {
        return db2ps.getUpdateCount();
    }

    @Override
    public boolean getMoreResults() throws SQLException {
        // Moves the driver to its next result; read that result through getResultSet to get it
        // wrapped.
        return db2ps.getMoreResults();
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
        db2ps.setFetchDirection(direction);
    }

    @Override
    public int getFetchDirection() throws SQLException {
        return db2ps.getFetchDirection();
    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
        db2ps.setFetchSize(rows);
    }

    @Override
    public int getFetchSize() throws SQLException {
        return db2ps.getFetchSize();
    }

    @Override
    public int getResultSetConcurrency() throws SQLException {
        return db2ps.getResultSetConcurrency();
    }

    @Override
    public int getResultSetType() throws SQLException {
        return db2ps.getResultSetType();
    }

    @Override
    public void addBatch(String sql) throws SQLException {
        // Batched SQL is converted when added, so executeBatch forwards texts that are already
        // converted without further work.
        sql = HDb2Util.encode(sql, scharset, ccharset);
        db2ps.addBatch(sql);
    }

    @Override
    public void clearBatch() throws SQLException {
        db2ps.clearBatch();
    }

    @Override
    public int[] executeBatch() throws SQLException {
        // Counts come straight from the driver; SQL was converted in addBatch(String), and
        // parameter strings in the setters before addBatch().
        return db2ps.executeBatch();
    }

    @Override
    public Connection getConnection() throws SQLException {
        // Builds a new HDb2Connection around the driver's connection on each call, so callers
        // never get the raw driver connection and repeated calls return distinct objects.
        return new HDb2Connection(db2ps.getConnection(),prop);
    }

    @Override
    public boolean getMoreResults(int current) throws SQLException {
        return db2ps.getMoreResults(current);
    }

    @Override
    public ResultSet getGeneratedKeys() throws SQLException {
        // Generated keys are wrapped like query results, again with a new wrapper on every call.
        return new HDb2ResultSet(db2ps.getGeneratedKeys(), prop);
    }

    @Override
    public int executeUpdate(String sql, int autoGeneratedKeys)
            throws SQLException {
        // Every execute and executeUpdate overload that takes SQL converts it first, but the extra
        // arguments (key flags, column indexes, column names) are forwarded as given, so column
        // names are not converted.
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.executeUpdate(sql, autoGeneratedKeys);
    }

    @Override
    public int executeUpdate(String sql, int[] columnIndexes)
            throws SQLException {
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.executeUpdate(sql, columnIndexes);
    }

    @Override
    public int executeUpdate(String sql, String[] columnNames)
            throws SQLException {
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.executeUpdate(sql, columnNames);
    }

    @Override
    public boolean execute(String sql, int autoGeneratedKeys)
            throws SQLException {
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.execute(sql, autoGeneratedKeys);
    }

    @Override
    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.execute(sql, columnIndexes);
    }

    @Override
    public boolean execute(String sql, String[] columnNames) throws SQLException {
        sql = HDb2Util.encode(sql, scharset, ccharset);
        return db2ps.execute(sql, columnNames);
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        return db2ps.getResultSetHoldability();
    }

    @Override
    public boolean isClosed() throws SQLException {
        return db2ps.isClosed();
    }

    @Override
    public void setPoolable(boolean poolable) throws SQLException {
        db2ps.setPoolable(poolable);

    }

    @Override
    public boolean isPoolable() throws SQLException {
        return db2ps.isPoolable();
    }

    @Override
    public void closeOnCompletion() throws SQLException {
        db2ps.closeOnCompletion();
    }

    @Override
    public boolean isCloseOnCompletion() throws SQLException {
        return db2ps.isCloseOnCompletion();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Unwrap and isWrapperFor are answered by the driver statement alone, which knows nothing
        // of this wrapper, so unwrapping yields driver objects that apply no charset conversion.
        return db2ps.unwrap(iface);
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return db2ps.isWrapperFor(iface);
    }
}
