/*
 * Converts camel-case names to lower-case underscore form in one regex pass.
 */
package com.ai.da.common.utils;

/**
 * 命名转换工具
 */
public class ConvertUtil {

    /**
     * 驼峰转下划线: userName -> user_name
     */
    public static String humpToLine(String str) {
        return str.replaceAll("([A-Z])", "_$1").toLowerCase();
    }
}
