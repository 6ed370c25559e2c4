/*
 * Resolves the client IP by trying X-Forwarded-For, then X-Real-IP, then the socket's remote
 * address, skipping blank or "unknown" values.
 */
package com.ai.da.common.utils;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 请求信息工具
 */
public class RequestInfoUtil {

    /**
     * 客户端ip, 经过代理时取 X-Forwarded-For 的第一个
     */
    public static String getIpAddress(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("X-Real-IP");
        }
        if (StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getRemoteAddr();
        }
        return ip.split(",")[0].trim();
    }
}
