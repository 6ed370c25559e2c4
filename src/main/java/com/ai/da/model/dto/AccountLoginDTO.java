/*
 * Login request body in which loginType selects password or email-code login, and only loginType
 * and email are validated as non-blank.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@ApiModel("登入")
@Data
public class AccountLoginDTO {

    @NotBlank(message = "loginType cannot be empty!")
    @ApiModelProperty(value = "登入类型 PASSWORD 密码登入  EMAIL 邮箱验证码登入")
    private String loginType;

    /**
     * Optional at validation time, so whether it is needed depends on loginType.
     */
    @ApiModelProperty(value = "用户名")
    private String userName;

    @ApiModelProperty(value = "密码")
    private String password;

    @NotBlank(message = "email cannot be empty!")
    @ApiModelProperty(value = "邮箱")
    private String email;

    @ApiModelProperty(value = "邮箱验证码")
    private String emailVerifyCode;
}
