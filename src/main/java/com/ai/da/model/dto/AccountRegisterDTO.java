/*
 * Request body with an email, a new password and an email verification code, each rejected by
 * validation when null or blank; the API model is labelled as the forgotten-password request.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@ApiModel("忘记密码")
@Data
public class AccountRegisterDTO {

    @NotBlank(message = "email cannot be empty!")
    @ApiModelProperty(value = "邮箱")
    private String email;

    @NotBlank(message = "password cannot be empty!")
    @ApiModelProperty(value = "新密码")
    private String password;

    @NotBlank(message = "Please input the email verification code !")
    @ApiModelProperty(value = "邮箱验证码")
    private String emailVerifyCode;
}
