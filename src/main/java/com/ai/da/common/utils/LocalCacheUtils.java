/*
 * Process-local caches held in static fields. Verification codes expire five minutes after they
 * are put. Tokens, design progress lists, file max/min values and system file lookups stay until
 * they are removed or cleared. Every map setter goes through put, so passing null deletes the
 * entry instead of storing it. The data lives in one JVM only: separate instances do not share
 * tokens or codes, and a restart loses all of them.
 */
package com.ai.da.common.utils;

import cn.hutool.cache.CacheUtil;
import cn.hutool.cache.impl.TimedCache;

import com.ai.da.model.vo.SysFileVO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地缓存: 验证码、token、design进度、系统文件
 */
public class LocalCacheUtils {

    /**
     * 验证码有效期 5分钟
     */
    private static final long VERIFY_CODE_TIMEOUT = 5 * 60 * 1000L;

    /**
     * Hutool timed cache; each entry lives five minutes from its put, and nothing here schedules
     * pruning, so expired entries are dropped when they are accessed.
     */
    private static final TimedCache<String, String> VERIFY_CODE_CACHE = CacheUtil.newTimedCache(VERIFY_CODE_TIMEOUT);

    /**
     * Maps a user id string to that user's single current token, which AuthenticationFilter
     * compares against, so at most one token per user is accepted at a time.
     */
    private static final Map<String, String> TOKEN_CACHE = new ConcurrentHashMap<>();

    private static final Map<Long, List<String>> DESIGN_PROCESS_CACHE = new ConcurrentHashMap<>();

    private static final Map<String, Long> FILE_MAX_MIN_VALUE_CACHE = new ConcurrentHashMap<>();

    private static final Map<Long, SysFileVO> SYS_FILE_CACHE = new ConcurrentHashMap<>();

    private static final Map<String, List<SysFileVO>> SYS_FILE_LEVEL2_TYPE_CACHE = new ConcurrentHashMap<>();

    /**
     * This does not go through put; putting the same key again replaces the code and restarts its
     * five-minute window.
     */
    public static void setVerifyCodeCache(String key, String verifyCode) {
        VERIFY_CODE_CACHE.put(key, verifyCode);
    }

    public static String getVerifyCodeCache(String key) {
        // Passing false means a read does not extend the lifetime; a missing or expired code
        // returns null.
        return VERIFY_CODE_CACHE.get(key, false);
    }

    /**
     * A new token replaces the previous one, which then stops authenticating; null removes the
     * entry and logs the user out of every token.
     */
    public static void setTokenCache(String userId, String token) {
        put(TOKEN_CACHE, userId, token);
    }

    public static String getTokenCache(String userId) {
        return TOKEN_CACHE.get(userId);
    }

    public static void delTokenCache(String userId) {
        TOKEN_CACHE.remove(userId);
    }

    public static void setDesignProcessCache(Long userId, List<String> saveNames) {
        put(DESIGN_PROCESS_CACHE, userId, saveNames);
    }

    public static List<String> getDesignProcessCache(Long userId) {
        return DESIGN_PROCESS_CACHE.get(userId);
    }

    public static void delDesignProcessCache(Long userId) {
        DESIGN_PROCESS_CACHE.remove(userId);
    }

    public static void setFileMaxMinValueCache(String key, Long value) {
        put(FILE_MAX_MIN_VALUE_CACHE, key, value);
    }

    public static Long getFileMaxMinValueCache(String key) {
        return FILE_MAX_MIN_VALUE_CACHE.get(key);
    }

    /**
     * Empties the whole map; apart from a put with null, there is no per-key removal for these
     * value caches.
     */
    public static void clearAllMaxMinValueCache() {
        FILE_MAX_MIN_VALUE_CACHE.clear();
    }

    public static void setSysFileCache(Long id, SysFileVO sysFile) {
        put(SYS_FILE_CACHE, id, sysFile);
    }

    public static SysFileVO getSysFileCache(Long id) {
        return SYS_FILE_CACHE.get(id);
    }

    public static void clearAllSysFileCache() {
        SYS_FILE_CACHE.clear();
    }

    public static void setSysFileCacheByLevel2Type(String level2Type, List<SysFileVO> sysFiles) {
        put(SYS_FILE_LEVEL2_TYPE_CACHE, level2Type, sysFiles);
    }

    public static List<SysFileVO> getSysFileCacheByLevel2Type(String level2Type) {
        return SYS_FILE_LEVEL2_TYPE_CACHE.get(level2Type);
    }

    public static void clearAllSysFileCacheByLevel2Type() {
        SYS_FILE_LEVEL2_TYPE_CACHE.clear();
    }

    /**
     * ConcurrentHashMap 不存 null: 值为 null 时删除
     */
    private static <K, V> void put(Map<K, V> cache, K key, V value) {
        // ConcurrentHashMap rejects null values with NullPointerException, so null is turned into
        // a removal; a null key still throws.
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }
}
