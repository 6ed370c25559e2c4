package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 分页查询基础参数
 */
@Data
@ApiModel(value = "分页查询基础参数")
public class PageQueryBaseVo {

    /** 当前页 从1开始 */
    @NotNull(message = "page cannot be empty!")
    @ApiModelProperty(value = "当前页 从1开始")
    private Integer page;

    /** 每页条数 */
    @NotNull(message = "size cannot be empty!")
    @ApiModelProperty(value = "每页条数")
    private Integer size;
}
