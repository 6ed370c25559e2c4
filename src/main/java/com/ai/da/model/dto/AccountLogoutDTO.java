/*
 * Logout request body that carries only the account id.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@ApiModel("登出")
@Data
public class AccountLogoutDTO {

    /**
     * Bean validation rejects a missing userId with this message.
     */
    @NotNull(message = "userId cannot be empty!")
    @ApiModelProperty(value = "用户id")
    private Long userId;
}
