/*
 * Id and username of the logged-in user, which by its description are kept in the user context and
 * the JWT.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 登录用户信息 (UserContext 及 JWT 中保存)
 */
@Data
@ApiModel(value = "登录用户信息")
public class AuthPrincipalVo implements Serializable {

    /**
     * Fixed serial version for serialization.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("用户id")
    private Long id;

    @ApiModelProperty("用户名")
    private String username;
}
