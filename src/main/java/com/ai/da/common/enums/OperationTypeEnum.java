/*
 * Purposes for which an email verification code is sent; of matches names exactly and
 * case-sensitively, and returns null when nothing matches.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

/**
 * 邮件验证码操作类型
 */
public enum OperationTypeEnum {
    LOGIN, //登入
    FORGET_PWD, //忘记密码
    EXCEPTION_IP, //登入ip异常
    BIND_MAILBOX, //绑定邮箱
    ;

    public static OperationTypeEnum of(String name) {
        return Stream.of(OperationTypeEnum.values()).filter(value -> value.name().equals(name)).findFirst().orElse(null);
    }
}
