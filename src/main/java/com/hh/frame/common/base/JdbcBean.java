/*
 * Holds a driver class name and a URL, both null until set; an unset or unknown clazz makes
 * DriverUtil.getDbType go by dbUrl.
 */
package com.hh.frame.common.base;

/**
 * 连接信息，DriverUtil.getDbType 先看驱动类，再看连接串
 */
public class JdbcBean {

    private String clazz;

    private String dbUrl;

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getDbUrl() {
        return dbUrl;
    }

    public void setDbUrl(String dbUrl) {
        this.dbUrl = dbUrl;
    }
}
