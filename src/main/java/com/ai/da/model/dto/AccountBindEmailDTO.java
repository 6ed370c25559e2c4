/*
 * Carries a request to bind an email to a user account: the user id, the email address and its
 * verification code, each failing validation with its own message when missing.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("绑定邮箱")
@Data
public class AccountBindEmailDTO {

    @NotNull(message = "userId cannot be empty!")
    @ApiModelProperty(value = "用户id")
    private Long userId;

    /**
     * NotBlank rejects null, empty and whitespace-only text, while NotNull on userId rejects only
     * null.
     */
    @NotBlank(message = "Please input email!")
    @ApiModelProperty(value = "邮箱")
    private String userEmail;

    @NotBlank(message = "Please input the email verification code !")
    @ApiModelProperty(value = "邮箱验证码")
    private String emailVerifyCode;
}
