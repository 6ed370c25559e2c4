/*
 * Login response carrying the user's id, name and email along with the token issued for the
 * session; Lombok generates the accessors.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * AccountLoginVO: 登入-响应
 */
@Data
@ApiModel(value = "账号登入-响应")
public class AccountLoginVO {

    @ApiModelProperty("用户id")
    private Long userId;

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("邮箱")
    private String email;

    @ApiModelProperty("token")
    private String token;
}
