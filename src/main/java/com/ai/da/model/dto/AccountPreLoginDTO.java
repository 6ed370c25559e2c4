/*
 * Pre-login request body with credentials, email and an operationType that names the purpose
 * (login, forgotten password, unusual IP or mailbox binding); every field except ip must be
 * non-blank.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@ApiModel("预先登入")
@Data
public class AccountPreLoginDTO {

    @NotBlank(message = "userName cannot be empty!")
    @ApiModelProperty(value = "用户名")
    private String userName;

    @NotBlank(message = "password cannot be empty!")
    @ApiModelProperty(value = "密码")
    private String password;

    @NotBlank(message = "email cannot be empty!")
    @ApiModelProperty(value = "邮箱")
    private String email;

    @NotBlank(message = "operationType cannot be empty!")
    @ApiModelProperty(value = "操作类型  LOGIN 登入  FORGET_PWD 忘记密码  EXCEPTION_IP 异常ip  BIND_MAILBOX 绑定邮箱")
    private String operationType;

    /**
     * Optional, and by its description it is used only for the unusual-IP email.
     */
    @ApiModelProperty(value = "登入ip, 异常ip邮件用")
    private String ip;
}
