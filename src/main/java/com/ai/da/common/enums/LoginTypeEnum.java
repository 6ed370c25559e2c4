/*
 * Login methods; of matches the exact, case-sensitive constant name and returns null for unknown
 * or null input.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

/**
 * 登入类型
 */
public enum LoginTypeEnum {
    PASSWORD, //密码登入
    EMAIL, //邮箱验证码登入
    ;

    public static LoginTypeEnum of(String name) {
        return Stream.of(LoginTypeEnum.values()).filter(value -> value.name().equals(name)).findFirst().orElse(null);
    }
}
