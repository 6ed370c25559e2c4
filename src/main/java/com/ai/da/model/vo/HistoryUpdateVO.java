/*
 * Response after editing a history group: the group's name and its update time in epoch
 * milliseconds, which the all-args constructor takes in that order.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * History编辑-响应
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("History编辑-响应")
public class HistoryUpdateVO {

    @ApiModelProperty("history 分组名称")
    private String name;

    @ApiModelProperty("修改时间 毫秒时间戳")
    private Long updateDate;
}
