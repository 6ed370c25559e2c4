/*
 * Uniform API envelope of code, msg and data; new instances start as code 200 with msg success,
 * and the static factories override the parts they set.
 */
package com.ai.da.common.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 统一响应
 */
@Data
@ApiModel("统一响应")
public class Response<T> {

    @ApiModelProperty("响应码 200成功")
    private Integer code = ResultEnum.SUCCESS.getCode();

    @ApiModelProperty("响应信息")
    private String msg = ResultEnum.SUCCESS.getMsg();

    @ApiModelProperty("响应数据")
    private T data;

    public static <T> Response<T> success() {
        return new Response<>();
    }

    public static <T> Response<T> success(T data) {
        Response<T> response = new Response<>();
        response.setData(data);
        return response;
    }

    /**
     * This builds through error, so the given code and msg replace the success defaults; the
     * result counts as success only when the caller passes 200.
     */
    public static <T> Response<T> success(Integer code, String msg, T data) {
        Response<T> response = error(code, msg);
        response.setData(data);
        return response;
    }

    public static <T> Response<T> error(Integer code, String msg) {
        Response<T> response = new Response<>();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }

    /**
     * For example, fail("x") gives code 500, msg x and a null data field.
     */
    public static <T> Response<T> fail(String msg) {
        return error(ResultEnum.FAIL.getCode(), msg);
    }

    public static <T> Response<T> fail(ResultEnum resultEnum) {
        return error(resultEnum.getCode(), resultEnum.getMsg());
    }
}
