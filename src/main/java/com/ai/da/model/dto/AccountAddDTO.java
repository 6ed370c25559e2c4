/*
 * Request body for adding an account, in which each field must be non-blank, since @NotBlank
 * rejects null, empty and whitespace-only strings when validation runs.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("AccountAdd")
public class AccountAddDTO {

    @NotBlank(message = "userName cannot be empty!")
    @ApiModelProperty(value = "User name")
    private String userName;

    @NotBlank(message = "email cannot be empty!")
    @ApiModelProperty(value = "User email")
    private String email;

    /**
     * Epoch milliseconds arrive as text, and validation checks only that the value is not blank,
     * not that it parses.
     */
    @NotBlank(message = "validStartTime cannot be empty!")
    @ApiModelProperty(value = "Start time of the account validity period, epoch milliseconds")
    private String validStartTime;

    @NotBlank(message = "validEndTime cannot be empty!")
    @ApiModelProperty(value = "End time of the account validity period, epoch milliseconds")
    private String validEndTime;

}
