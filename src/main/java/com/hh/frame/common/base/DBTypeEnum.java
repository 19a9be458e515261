/*
 * Database kinds that DriverUtil maps to driver classes and URL templates by name.
 */
package com.hh.frame.common.base;

/**
 * 数据库类型，DriverUtil 以 name() 作为驱动和连接串的键
 */
public enum DBTypeEnum {
    db2, hhdb, hsql, mysql, oracle, pgsql, sqlserver, hive, mariadb, oscar, dm, kingbase, mongodb, sybase, informix, oceanbase, cirrodata, maxcompute
}
