/*
 * Describes one account edit as before-and-after pairs of email, user name and validity start and
 * end times. No field has a constraint, so any of them may be null.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("AccountEdit")
public class AccountEditDTO {

    @ApiModelProperty(value = "Old user email")
    private String oldEmail;

    @ApiModelProperty(value = "New user email")
    private String newEmail;

    @ApiModelProperty(value = "Old user name")
    private String oldUserName;

    @ApiModelProperty(value = "New user name")
    private String newUserName;

    /**
     * All validity times are plain strings, so nothing here checks their format or time zone, or
     * that a start comes before its end.
     */
    @ApiModelProperty(value = "Start time of the new account validity period")
    private String newValidStartTime;

    @ApiModelProperty(value = "Start time of the old account validity period")
    private String oldValidStartTime;

    @ApiModelProperty(value = "End time of the new account validity period")
    private String newValidEndTime;

    @ApiModelProperty(value = "End time of the old account validity period")
    private String oldValidEndTime;

}
