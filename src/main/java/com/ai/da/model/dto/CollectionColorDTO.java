/*
 * Input for one palette colour of a collection: an optional Pantone index, name and TCX value,
 * plus the RGB value, which is the only field that validation requires.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 设计Collection 颜色板 入参
 */
@ApiModel("设计Collection 颜色板 入参")
@Data
public class CollectionColorDTO {

    @ApiModelProperty("潘通索引id")
    private Integer id;

    @ApiModelProperty("潘通颜色名称")
    private String name;

    @ApiModelProperty("潘通tcx值")
    private String tcx;

    @NotBlank(message = "rgbValue cannot be empty!")
    @ApiModelProperty("颜色RGB值")
    private String rgbValue;
}
