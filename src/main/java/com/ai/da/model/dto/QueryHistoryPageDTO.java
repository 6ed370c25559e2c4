/*
 * Paged history query that inherits the paging fields of PageQueryBaseVo and adds a fuzzy
 * collection-name filter and an epoch-millisecond time window.
 */
package com.ai.da.model.dto;

import com.ai.da.model.vo.PageQueryBaseVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper makes equals, hashCode and toString include the inherited paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel(value = "History分页查询")
public class QueryHistoryPageDTO extends PageQueryBaseVo {

    @ApiModelProperty(value = "collection名称 模糊查询")
    private String collectionName;

    @ApiModelProperty(value = "开始时间 毫秒时间戳")
    private Long startDate;

    @ApiModelProperty(value = "结束时间 毫秒时间戳")
    private Long endDate;
}
