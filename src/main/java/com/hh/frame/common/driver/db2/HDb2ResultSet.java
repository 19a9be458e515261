/*
 * Wraps a JDBC ResultSet and forwards every call to it, converting only string values on the way
 * in and out. String values read through getString and the untyped or map-taking getObject
 * overloads go through HDb2Util.decode with scharset and ccharset. String values written through
 * updateString and updateObject go through HDb2Util.encode with the same two settings. Both
 * settings are read once from the Properties given to the constructor and are shared by every
 * converting method for the life of the wrapper. Cursor movement, metadata, streams, LOBs and all
 * other types pass straight through, so callers must follow the same call order the wrapped result
 * set requires.
 */
package com.hh.frame.common.driver.db2;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.util.Properties;

/**
 * 用于处理客户端字符和通道字符编码转换
 *
 */
public class HDb2ResultSet implements ResultSet {

	/**
	 * The wrapped result set, which holds all cursor, row and update state; this class keeps no
	 * per-row data of its own, so every value is read fresh from here on each call.
	 */
	private ResultSet db2ResultSet;
	/**
	 * Taken from the "c_charset" property and never reassigned; a missing key leaves it null, and
	 * that null is handed to HDb2Util as is.
	 */
	private String ccharset;
	/**
	 * Taken from the "s_charset" property and never reassigned; it is always passed as the second
	 * argument to both decode and encode, with ccharset third.
	 */
	private String scharset;
	
	/**
	 * prop must be non-null because getProperty is called on it at once, while db2ResultSet is not
	 * checked, so a null there only fails on the first delegated call. Both settings are copied
	 * out as Strings here, so later changes to the Properties object do not reach this wrapper.
	 */
	public HDb2ResultSet(ResultSet db2ResultSet,Properties prop){
		this.db2ResultSet=db2ResultSet;
		ccharset=prop.getProperty("c_charset");
		scharset=prop.getProperty("s_charset");
	}

	/**
	 * Conversion is applied per value at read time and nothing is cached, so moving the cursor
	 * needs no extra bookkeeping here.
	 */
	public boolean next() throws SQLException {
		return db2ResultSet.next();
	}

	/**
	 * Only the wrapped set is closed; the wrapper holds no other resource, and after this every
	 * delegated call behaves as the closed wrapped set decides.
	 */
	public void close() throws SQLException {
		db2ResultSet.close();
	}

	/**
	 * Each getter in this class performs exactly one read on the wrapped set before returning, so
	 * this reflects the last column read through the wrapper, including the converting getters.
	 */
	public boolean wasNull() throws SQLException {
		return db2ResultSet.wasNull();
	}

	/**
	 * Reads the raw column string, then returns decode(raw, scharset, ccharset). Reading the same
	 * column twice decodes it twice, since no result is kept.
	 */
	public String getString(int columnIndex) throws SQLException {
		return HDb2Util.decode(db2ResultSet.getString(columnIndex), scharset, ccharset);
	}

	/**
	 * Boolean and numeric values carry no character data, so they are forwarded without
	 * conversion.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		return db2ResultSet.getBoolean(columnIndex);
	}

	public byte getByte(int columnIndex) throws SQLException {
		return db2ResultSet.getByte(columnIndex);
	}

	public short getShort(int columnIndex) throws SQLException {
		return db2ResultSet.getShort(columnIndex);
	}

	public int getInt(int columnIndex) throws SQLException {
		return db2ResultSet.getInt(columnIndex);
	}

	public long getLong(int columnIndex) throws SQLException {
		return db2ResultSet.getLong(columnIndex);
	}

	public float getFloat(int columnIndex) throws SQLException {
		return db2ResultSet.getFloat(columnIndex);
	}

	public double getDouble(int columnIndex) throws SQLException {
		return db2ResultSet.getDouble(columnIndex);
	}

	/**
	 * Overrides the deprecated scale variant of the interface; the annotation only silences the
	 * warning from calling the deprecated method on the wrapped set.
	 */
	@SuppressWarnings("deprecation")
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		return db2ResultSet.getBigDecimal(columnIndex, scale);
	}

	/**
	 * Raw bytes are returned untouched; any text held in them has not been through decode.
	 */
	public byte[] getBytes(int columnIndex) throws SQLException {
		return db2ResultSet.getBytes(columnIndex);
	}

	/**
	 * Date, time and timestamp values are forwarded unchanged.
	 */
	public Date getDate(int columnIndex) throws SQLException {
		return db2ResultSet.getDate(columnIndex);
	}

	public Time getTime(int columnIndex) throws SQLException {
		return db2ResultSet.getTime(columnIndex);
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		return db2ResultSet.getTimestamp(columnIndex);
	}

	/**
	 * Streams bypass decode entirely; only String-returning paths are converted, so text read this
	 * way arrives as the wrapped set produced it.
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		return db2ResultSet.getAsciiStream(columnIndex);
	}

	/**
	 * Same deprecation handling as the scale variant of getBigDecimal above.
	 */
	@SuppressWarnings("deprecation")
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		return db2ResultSet.getUnicodeStream(columnIndex);
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		return db2ResultSet.getBinaryStream(columnIndex);
	}

	/**
	 * The label is passed to the wrapped set unchanged, and the value then goes through the same
	 * decode step as the index variant.
	 */
	public String getString(String columnLabel) throws SQLException {
		return HDb2Util.decode(db2ResultSet.getString(columnLabel), scharset, ccharset);
	}

	/**
	 * Label-based typed getters mirror the index-based ones and forward without conversion.
	 */
	public boolean getBoolean(String columnLabel) throws SQLException {
		return db2ResultSet.getBoolean(columnLabel);
	}

	public byte getByte(String columnLabel) throws SQLException {
		return db2ResultSet.getByte(columnLabel);
	}

	public short getShort(String columnLabel) throws SQLException {
		return db2ResultSet.getShort(columnLabel);
	}

	public int getInt(String columnLabel) throws SQLException {
		return db2ResultSet.getInt(columnLabel);
	}

	public long getLong(String columnLabel) throws SQLException {
		return db2ResultSet.getLong(columnLabel);
	}

	public float getFloat(String columnLabel) throws SQLException {
		return db2ResultSet.getFloat(columnLabel);
	}

	public double getDouble(String columnLabel) throws SQLException {
		return db2ResultSet.getDouble(columnLabel);
	}

	@SuppressWarnings("deprecation")
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		return db2ResultSet.getBigDecimal(columnLabel, scale);
	}

	public byte[] getBytes(String columnLabel) throws SQLException {
		return db2ResultSet.getBytes(columnLabel);
	}

	public Date getDate(String columnLabel) throws SQLException {
		return db2ResultSet.getDate(columnLabel);
	}

	public Time getTime(String columnLabel) throws SQLException {
		return db2ResultSet.getTime(columnLabel);
	}

	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		return db2ResultSet.getTimestamp(columnLabel);
	}

	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		return db2ResultSet.getAsciiStream(columnLabel);
	}

	@SuppressWarnings("deprecation")
	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		return db2ResultSet.getUnicodeStream(columnLabel);
	}

	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		return db2ResultSet.getBinaryStream(columnLabel);
	}

	/**
	 * Warnings come from the wrapped set only; the wrapper adds none of its own.
	 */
	public SQLWarning getWarnings() throws SQLException {
		return db2ResultSet.getWarnings();
	}

	public void clearWarnings() throws SQLException {
		db2ResultSet.clearWarnings();
	}

	public String getCursorName() throws SQLException {
		return db2ResultSet.getCursorName();
	}

	/**
	 * Metadata comes straight from the wrapped set; column names and labels in it are not decoded.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		return db2ResultSet.getMetaData();
	}

	/**
	 * Only String instances are decoded. A VARCHAR value arrives as a String and is decoded; an
	 * INTEGER value arrives as an Integer and is returned untouched; SQL NULL yields null, which
	 * fails instanceof, so decode never receives null on this path.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		Object o=db2ResultSet.getObject(columnIndex);
		if(o instanceof String){
			o=HDb2Util.decode((String) o, scharset, ccharset);
		}
		return o;
	}

	/**
	 * Same type check and decode as the index variant, with the label forwarded unchanged.
	 */
	public Object getObject(String columnLabel) throws SQLException {
		Object o=db2ResultSet.getObject(columnLabel);
		if(o instanceof String){
			o=HDb2Util.decode((String) o, scharset, ccharset);
		}
		return o;
	}

	/**
	 * The label is forwarded without encoding, so the lookup uses the label exactly as the caller
	 * wrote it.
	 */
	public int findColumn(String columnLabel) throws SQLException {
		return db2ResultSet.findColumn(columnLabel);
	}

	/**
	 * Readers are returned as the wrapped set gives them; unlike getString, their characters are
	 * not passed through decode.
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		return db2ResultSet.getCharacterStream(columnIndex);
	}

	public Reader getCharacterStream(String columnLabel) throws SQLException {
		return db2ResultSet.getCharacterStream(columnLabel);
	}

	/**
	 * BigDecimal values carry no character data and are forwarded unchanged.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		return db2ResultSet.getBigDecimal(columnIndex);
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return db2ResultSet.getBigDecimal(columnLabel);
	}

	/**
	 * Position queries and moves are answered by the wrapped set; on a forward-only set the JDBC
	 * contract lets these throw SQLException, and that exception propagates unchanged.
	 */
	public boolean isBeforeFirst() throws SQLException {
		return db2ResultSet.isBeforeFirst();
	}

	public boolean isAfterLast() throws SQLException {
		return db2ResultSet.isAfterLast();
	}

	public boolean isFirst() throws SQLException {
		return db2ResultSet.isFirst();
	}

	public boolean isLast() throws SQLException {
		return db2ResultSet.isLast();
	}

	/**
	 * beforeFirst, afterLast, first and last move the wrapped cursor only; no state here needs
	 * resetting.
	 */
	public void beforeFirst() throws SQLException {
		db2ResultSet.beforeFirst();
	}

	public void afterLast() throws SQLException {
		db2ResultSet.afterLast();
	}

	public boolean first() throws SQLException {
		return db2ResultSet.first();
	}

	public boolean last() throws SQLException {
		return db2ResultSet.last();
	}

	public int getRow() throws SQLException {
		return db2ResultSet.getRow();
	}

	/**
	 * Row numbers and offsets are forwarded as given, including negative values, whose meaning is
	 * left to the wrapped set.
	 */
	public boolean absolute(int row) throws SQLException {
		return db2ResultSet.absolute(row);
	}

	public boolean relative(int rows) throws SQLException {
		return db2ResultSet.relative(rows);
	}

	public boolean previous() throws SQLException {
		return db2ResultSet.previous();
	}

	/**
	 * Fetch direction and size are hints held by the wrapped set; the wrapper neither stores nor
	 * checks them.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		db2ResultSet.setFetchDirection(direction);
	}

	public int getFetchDirection() throws SQLException {
		return db2ResultSet.getFetchDirection();
	}

	public void setFetchSize(int rows) throws SQLException {
		db2ResultSet.setFetchSize(rows);
	}

	public int getFetchSize() throws SQLException {
		return db2ResultSet.getFetchSize();
	}

	/**
	 * Type and concurrency are those of the wrapped set; a read-only set makes the update methods
	 * below throw from the wrapped set.
	 */
	public int getType() throws SQLException {
		return db2ResultSet.getType();
	}

	public int getConcurrency() throws SQLException {
		return db2ResultSet.getConcurrency();
	}

	/**
	 * Row status flags are reported by the wrapped set after its own updateRow, insertRow or
	 * deleteRow.
	 */
	public boolean rowUpdated() throws SQLException {
		return db2ResultSet.rowUpdated();
	}

	public boolean rowInserted() throws SQLException {
		return db2ResultSet.rowInserted();
	}

	public boolean rowDeleted() throws SQLException {
		return db2ResultSet.rowDeleted();
	}

	/**
	 * Setting NULL involves no character data, so nothing is encoded.
	 */
	public void updateNull(int columnIndex) throws SQLException {
		db2ResultSet.updateNull(columnIndex);
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		db2ResultSet.updateBoolean(columnIndex, x);
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		db2ResultSet.updateByte(columnIndex, x);
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		db2ResultSet.updateShort(columnIndex, x);
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		db2ResultSet.updateInt(columnIndex, x);
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		db2ResultSet.updateLong(columnIndex, x);
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		db2ResultSet.updateFloat(columnIndex, x);
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		db2ResultSet.updateDouble(columnIndex, x);
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		db2ResultSet.updateBigDecimal(columnIndex, x);
	}

	/**
	 * encode is called on x unconditionally, including when x is null, and only its result reaches
	 * the wrapped set. Encoding happens here, before storage, so the pending row already holds the
	 * encoded value when updateRow or insertRow runs later.
	 */
	public void updateString(int columnIndex, String x) throws SQLException {
		x=HDb2Util.encode(x, scharset, ccharset);
		db2ResultSet.updateString(columnIndex, x);
	}

	/**
	 * Byte arrays are stored as given; no encode step applies.
	 */
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		db2ResultSet.updateBytes(columnIndex, x);
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {
		db2ResultSet.updateDate(columnIndex, x);
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {
		db2ResultSet.updateTime(columnIndex, x);
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		db2ResultSet.updateTimestamp(columnIndex, x);
	}

	/**
	 * Stream updates bypass encode, and length is forwarded as given for the caller's stream.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		db2ResultSet.updateAsciiStream(columnIndex, x, length);
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		db2ResultSet.updateBinaryStream(columnIndex, x, length);
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		db2ResultSet.updateCharacterStream(columnIndex, x, length);
	}

	/**
	 * Only a String is encoded; null fails instanceof and is forwarded as null, and other types
	 * are forwarded unchanged. scaleOrLength is passed as given and is not recomputed after
	 * encoding.
	 */
	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		if(x instanceof String){
			x=HDb2Util.encode((String) x, scharset, ccharset);
		}
		db2ResultSet.updateObject(columnIndex, x, scaleOrLength);
	}

	/**
	 * Same String-only encode rule as the scaled variant, then the plain updateObject of the
	 * wrapped set is called.
	 */
	public void updateObject(int columnIndex, Object x) throws SQLException {
		if(x instanceof String){
			x=HDb2Util.encode((String) x, scharset, ccharset);
		}
		db2ResultSet.updateObject(columnIndex, x);
	}

	/**
	 * Label-based setters for non-character types mirror the index-based ones and forward without
	 * conversion.
	 */
	public void updateNull(String columnLabel) throws SQLException {
		db2ResultSet.updateNull(columnLabel);
	}

	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		db2ResultSet.updateBoolean(columnLabel, x);
	}

	public void updateByte(String columnLabel, byte x) throws SQLException {
		db2ResultSet.updateByte(columnLabel, x);
	}

	public void updateShort(String columnLabel, short x) throws SQLException {
		db2ResultSet.updateShort(columnLabel, x);
	}

	public void updateInt(String columnLabel, int x) throws SQLException {
		db2ResultSet.updateInt(columnLabel, x);
	}

	public void updateLong(String columnLabel, long x) throws SQLException {
		db2ResultSet.updateLong(columnLabel, x);
	}

	public void updateFloat(String columnLabel, float x) throws SQLException {
		db2ResultSet.updateFloat(columnLabel, x);
	}

	public void updateDouble(String columnLabel, double x) throws SQLException {
		db2ResultSet.updateDouble(columnLabel, x);
	}

	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
		db2ResultSet.updateBigDecimal(columnLabel, x);
	}

	/**
	 * Mirrors the index variant: x is encoded unconditionally, including null, before being handed
	 * to the wrapped set by label.
	 */
	public void updateString(String columnLabel, String x) throws SQLException {
		x=HDb2Util.encode(x, scharset, ccharset);
		db2ResultSet.updateString(columnLabel, x);
	}

	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		db2ResultSet.updateBytes(columnLabel, x);
	}

	public void updateDate(String columnLabel, Date x) throws SQLException {
		db2ResultSet.updateDate(columnLabel, x);
	}

	public void updateTime(String columnLabel, Time x) throws SQLException {
		db2ResultSet.updateTime(columnLabel, x);
	}

	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
		db2ResultSet.updateTimestamp(columnLabel, x);
	}

	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		db2ResultSet.updateAsciiStream(columnLabel, x, length);
	}

	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		db2ResultSet.updateBinaryStream(columnLabel, x, length);
	}

	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		db2ResultSet.updateCharacterStream(columnLabel, reader, length);
	}

	/**
	 * String-only encode as in the index variant; the label and scaleOrLength are forwarded
	 * unchanged.
	 */
	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		if(x instanceof String){
			x=HDb2Util.encode((String) x, scharset, ccharset);
		}
		db2ResultSet.updateObject(columnLabel, x, scaleOrLength);
	}

	/**
	 * String-only encode as in the index variant, then forwarded by label.
	 */
	public void updateObject(String columnLabel, Object x) throws SQLException {
		if(x instanceof String){
			x=HDb2Util.encode((String) x, scharset, ccharset);
		}
		db2ResultSet.updateObject(columnLabel, x);
	}

	/**
	 * Applies whatever the update methods staged in the wrapped set, so string values written
	 * through this wrapper are already encoded by this point.
	 */
	public void insertRow() throws SQLException {
		db2ResultSet.insertRow();
	}

	public void updateRow() throws SQLException {
		db2ResultSet.updateRow();
	}

	/**
	 * Row deletion, refresh and cancellation act on the wrapped set's row state only; the wrapper
	 * holds no pending values to discard.
	 */
	public void deleteRow() throws SQLException {
		db2ResultSet.deleteRow();
	}

	public void refreshRow() throws SQLException {
		db2ResultSet.refreshRow();
	}

	public void cancelRowUpdates() throws SQLException {
		db2ResultSet.cancelRowUpdates();
	}

	/**
	 * The insert row lives in the wrapped set; values set after this call are staged there and
	 * encoded only where the update methods above encode them.
	 */
	public void moveToInsertRow() throws SQLException {
		db2ResultSet.moveToInsertRow();
	}

	public void moveToCurrentRow() throws SQLException {
		db2ResultSet.moveToCurrentRow();
	}

	/**
	 * Returns the wrapped set's own statement, not a wrapper, so anything later obtained through
	 * it comes from the wrapped driver without conversion by this class.
	 */
	public Statement getStatement() throws SQLException {
		return db2ResultSet.getStatement();
	}

	/**
	 * The custom type map is applied by the wrapped set first; the mapped result is decoded only
	 * if it turns out to be a String.
	 */
	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		Object o=db2ResultSet.getObject(columnIndex, map);
		if(o instanceof String){
			o=HDb2Util.decode((String) o, scharset, ccharset);
		}
		return o;
	}

	/**
	 * Ref, Blob, Clob and Array objects are returned as is, so text read from a Clob has not been
	 * through decode.
	 */
	public Ref getRef(int columnIndex) throws SQLException {
		return db2ResultSet.getRef(columnIndex);
	}

	public Blob getBlob(int columnIndex) throws SQLException {
		return db2ResultSet.getBlob(columnIndex);
	}

	public Clob getClob(int columnIndex) throws SQLException {
		return db2ResultSet.getClob(columnIndex);
	}

	public Array getArray(int columnIndex) throws SQLException {
		return db2ResultSet.getArray(columnIndex);
	}

	/**
	 * Label form of the map-taking getObject, with the same String-only decode after mapping.
	 */
	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		Object o=db2ResultSet.getObject(columnLabel, map);
		if(o instanceof String){
			o=HDb2Util.decode((String) o, scharset, ccharset);
		}
		return o;
	}

	public Ref getRef(String columnLabel) throws SQLException {
		return db2ResultSet.getRef(columnLabel);
	}

	public Blob getBlob(String columnLabel) throws SQLException {
		return db2ResultSet.getBlob(columnLabel);
	}

	public Clob getClob(String columnLabel) throws SQLException {
		return db2ResultSet.getClob(columnLabel);
	}

	public Array getArray(String columnLabel) throws SQLException {
		return db2ResultSet.getArray(columnLabel);
	}

	/**
	 * The Calendar is forwarded to the wrapped set, which uses it to build the value; the wrapper
	 * adds no time zone handling.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		return db2ResultSet.getDate(columnIndex, cal);
	}

	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		return db2ResultSet.getDate(columnLabel, cal);
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return db2ResultSet.getTime(columnIndex, cal);
	}

	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		return db2ResultSet.getTime(columnLabel, cal);
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return db2ResultSet.getTimestamp(columnIndex, cal);
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		return db2ResultSet.getTimestamp(columnLabel, cal);
	}

	/**
	 * URL values are forwarded without conversion.
	 */
	public URL getURL(int columnIndex) throws SQLException {
		return db2ResultSet.getURL(columnIndex);
	}

	public URL getURL(String columnLabel) throws SQLException {
		return db2ResultSet.getURL(columnLabel);
	}

	/**
	 * LOB, Ref and Array updates store the given objects as is; encode is never applied to their
	 * contents.
	 */
	public void updateRef(int columnIndex, Ref x) throws SQLException {
		db2ResultSet.updateRef(columnIndex, x);
	}

	public void updateRef(String columnLabel, Ref x) throws SQLException {
		db2ResultSet.updateRef(columnLabel, x);
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		db2ResultSet.updateBlob(columnIndex, x);
	}

	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		db2ResultSet.updateBlob(columnLabel, x);
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
		db2ResultSet.updateClob(columnIndex, x);
	}

	public void updateClob(String columnLabel, Clob x) throws SQLException {
		db2ResultSet.updateClob(columnLabel, x);
	}

	public void updateArray(int columnIndex, Array x) throws SQLException {
		db2ResultSet.updateArray(columnIndex, x);
	}

	public void updateArray(String columnLabel, Array x) throws SQLException {
		db2ResultSet.updateArray(columnLabel, x);
	}

	/**
	 * RowId values are opaque to this class and are forwarded unchanged.
	 */
	public RowId getRowId(int columnIndex) throws SQLException {
		return db2ResultSet.getRowId(columnIndex);
	}

	public RowId getRowId(String columnLabel) throws SQLException {
		return db2ResultSet.getRowId(columnLabel);
	}

	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		db2ResultSet.updateRowId(columnIndex, x);
	}

	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		db2ResultSet.updateRowId(columnLabel, x);
	}

	/**
	 * Holdability and closed state are those of the wrapped set.
	 */
	public int getHoldability() throws SQLException {
		return db2ResultSet.getHoldability();
	}

	public boolean isClosed() throws SQLException {
		return db2ResultSet.isClosed();
	}

	/**
	 * nString is forwarded without encode on this path, unlike updateString.
	 */
	public void updateNString(int columnIndex, String nString) throws SQLException {
		db2ResultSet.updateNString(columnIndex, nString);
	}

	public void updateNString(String columnLabel, String nString) throws SQLException {
		db2ResultSet.updateNString(columnLabel, nString);
	}

	/**
	 * NClob values, as objects or readers, are stored without conversion.
	 */
	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		db2ResultSet.updateNClob(columnIndex, nClob);
	}

	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		db2ResultSet.updateNClob(columnLabel, nClob);
	}

	public NClob getNClob(int columnIndex) throws SQLException {
		return db2ResultSet.getNClob(columnIndex);
	}

	public NClob getNClob(String columnLabel) throws SQLException {
		return db2ResultSet.getNClob(columnLabel);
	}

	/**
	 * SQLXML objects are returned and stored as the wrapped set handles them, with no charset step
	 * here.
	 */
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		return db2ResultSet.getSQLXML(columnIndex);
	}

	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		return db2ResultSet.getSQLXML(columnLabel);
	}

	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		db2ResultSet.updateSQLXML(columnIndex, xmlObject);
	}

	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		db2ResultSet.updateSQLXML(columnLabel, xmlObject);
	}

	public String getNString(int columnIndex) throws SQLException {
		return db2ResultSet.getString(columnIndex);
	}

	public String getNString(String columnLabel) throws SQLException {
		return db2ResultSet.getNString(columnLabel);
	}

	/**
	 * National character readers are returned without decode, the same as getCharacterStream.
	 */
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		return db2ResultSet.getNCharacterStream(columnIndex);
	}

	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		return db2ResultSet.getNCharacterStream(columnLabel);
	}

	/**
	 * The long-length stream and reader updates forward the length as a long exactly as given.
	 */
	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		db2ResultSet.updateNCharacterStream(columnIndex, x, length);
	}

	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		db2ResultSet.updateNCharacterStream(columnLabel, reader, length);
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		db2ResultSet.updateAsciiStream(columnIndex, x, length);
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		db2ResultSet.updateBinaryStream(columnIndex, x, length);
	}

	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		db2ResultSet.updateCharacterStream(columnIndex, x, length);
	}

	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		db2ResultSet.updateAsciiStream(columnLabel, x, length);
	}

	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		db2ResultSet.updateBinaryStream(columnLabel, x, length);

	}

	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		db2ResultSet.updateCharacterStream(columnLabel, reader, length);
	}

	/**
	 * Blob, Clob and NClob updates from streams or readers pass the data through without encode.
	 */
	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		db2ResultSet.updateBlob(columnIndex, inputStream, length);
	}

	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		db2ResultSet.updateBlob(columnLabel, inputStream, length);
	}

	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		db2ResultSet.updateClob(columnIndex, reader, length);
	}

	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		db2ResultSet.updateClob(columnLabel, reader, length);
	}

	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		db2ResultSet.updateNClob(columnIndex, reader, length);
	}

	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		db2ResultSet.updateNClob(columnLabel, reader, length);
	}

	/**
	 * The no-length variants leave reading the stream to its end to the wrapped set.
	 */
	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		db2ResultSet.updateNCharacterStream(columnIndex, x);
	}

	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		db2ResultSet.updateNCharacterStream(columnLabel, reader);
	}

	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		db2ResultSet.updateAsciiStream(columnIndex, x);
	}

	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		db2ResultSet.updateBinaryStream(columnIndex, x);
	}

	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		db2ResultSet.updateCharacterStream(columnIndex, x);
	}

	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		db2ResultSet.updateAsciiStream(columnLabel, x);
	}

	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		db2ResultSet.updateBinaryStream(columnLabel, x);
	}

	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		db2ResultSet.updateCharacterStream(columnLabel, reader);
	}

	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		db2ResultSet.updateBlob(columnIndex, inputStream);
	}

	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		db2ResultSet.updateBlob(columnLabel, inputStream);
	}

	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		db2ResultSet.updateClob(columnIndex, reader);
	}

	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		db2ResultSet.updateClob(columnLabel, reader);
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		db2ResultSet.updateNClob(columnIndex, reader);
		
	}

	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		db2ResultSet.updateNClob(columnLabel, reader);
	}

	/**
	 * No decode is applied even when type is String.class, so getObject(1, String.class) skips the
	 * conversion that getString(1) and getObject(1) apply.
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		return db2ResultSet.getObject(columnIndex, type);
	}

	/**
	 * Label form of the typed getObject, also returned exactly as the wrapped set produces it.
	 */
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		return db2ResultSet.getObject(columnLabel, type);
	}

	/**
	 * The request is answered by the wrapped set and is not checked against this class, so
	 * unwrap(HDb2ResultSet.class) depends entirely on what the wrapped set returns.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return db2ResultSet.unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// Answered by the wrapped set alone; this wrapper is not itself counted when the answer is
		// worked out.
		return db2ResultSet.isWrapperFor(iface);
	}
}
