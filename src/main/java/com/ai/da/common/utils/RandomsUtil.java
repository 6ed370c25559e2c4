/*
 * Secure random numeric codes in an inclusive range.
 */
package com.ai.da.common.utils;

import java.security.SecureRandom;

/**
 * 随机数工具
 */
public class RandomsUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成 [min, max] 之间的验证码
     */
    public static String generateVerifyCode(Long min, Long max) {
        // nextDouble lies in [0,1), so scaling by max-min+1 and truncating gives min to max
        // inclusive; 100000 to 999999 gives six digits.
        return String.valueOf(min + (long) (RANDOM.nextDouble() * (max - min + 1)));
    }
}
