/*
 * Response codes and default English messages; the numbers match HTTP statuses, and
 * Response.fail(ResultEnum) copies both into a response.
 */
package com.ai.da.common.response;

/**
 * 响应码枚举
 */
public enum ResultEnum {
    SUCCESS(200, "success"),
    FAIL(500, "fail"),
    NO_LOGIN(401, "Not logged in or login has expired!"),
    NO_PERMISSION(403, "No permission!"),
    ACCOUNT_LOCK(423, "Account is locked, please contact the administrator!"),
    ;

    private final Integer code;
    private final String msg;

    ResultEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
