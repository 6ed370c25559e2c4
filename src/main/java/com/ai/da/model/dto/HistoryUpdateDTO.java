/*
 * Carries an edit to a history group: its id, a new group name and the caller's time zone, each
 * marked required by Bean Validation.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "History编辑")
public class HistoryUpdateDTO {

    @NotNull(message = "userGroupId cannot be empty!")
    @ApiModelProperty(value = "history 分组id")
    private Long userGroupId;

    /**
     * NotBlank rejects a null, empty or whitespace-only name; no length limit is set.
     */
    @ApiModelProperty(value = "history 分组名称")
    @NotBlank(message = "userGroupName cannot be empty!")
    private String userGroupName;

    @ApiModelProperty("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    @NotBlank(message  = "timeZone cannot be empty!")
    private String timeZone;
}
