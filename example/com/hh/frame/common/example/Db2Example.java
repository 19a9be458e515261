/*
 * Stores the command-line words, or 中文 when none are given, in a new NOTE table through the DB2
 * driver class that DriverUtil names. It then prints the row read back and the database codeset
 * from HDb2Util. The s_charset and c_charset pairs after the database name let the connection
 * wrapper transcode the text on its way in and out.
 */
package com.hh.frame.common.example;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.driver.db2.HDb2Util;
import com.hh.frame.common.util.DriverUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 示例：经 HDb2Driver 连接 DB2（这里由 stubs/ 中的替身应答），存入命令行给出的文字并读回
 */
public class Db2Example {

    public static void main(String[] args) throws Exception {
        String text = args.length > 0 ? String.join(" ", args) : "中文";
        Class.forName(DriverUtil.getDriverClass(DBTypeEnum.db2));
        String url = "jdbc:db2://localhost:50000/SAMPLE:s_charset=ISO-8859-1;c_charset=GBK;";
        try (Connection conn = DriverManager.getConnection(url, "db2inst1", "db2inst1")) {
            // Fails if NOTE already exists in this database.
            conn.createStatement().execute("CREATE TABLE NOTE(ID INT, TXT VARCHAR(200))");
            PreparedStatement ps = conn.prepareStatement("INSERT INTO NOTE VALUES (?, ?)");
            ps.setInt(1, 1);
            ps.setString(2, text);
            ps.executeUpdate();
            ResultSet rs = conn.createStatement().executeQuery("SELECT TXT FROM NOTE WHERE ID = 1");
            rs.next();
            System.out.println("read back: " + rs.getString(1));
            System.out.println("codeset: " + HDb2Util.getDb2Charset(conn));
        }
    }
}
