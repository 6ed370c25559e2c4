/*
 * Response for one collection palette colour, with the same Pantone index, name, TCX and RGB
 * fields as CollectionColorDTO but without validation.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * collection 颜色板-响应
 */
@Data
@ApiModel("collection颜色板-响应")
public class CollectionColorVO {

    @ApiModelProperty("潘通索引id")
    private Integer id;

    @ApiModelProperty("潘通颜色名称")
    private String name;

    @ApiModelProperty("潘通tcx值")
    private String tcx;

    @ApiModelProperty("颜色RGB值")
    private String rgbValue;
}
