/*
 * Response object for one named colour: its index, name, tcx code, and its RGB and HSV components
 * as integers.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 潘通信息-响应
 */
@Data
@NoArgsConstructor
@ApiModel("潘通信息-响应")
public class PantoneVO {

    @ApiModelProperty("潘通索引")
    private Integer id;

    @ApiModelProperty("潘通颜色名称")
    private String name;

    @ApiModelProperty("tcx")
    private String tcx;

    @ApiModelProperty("rgb r")
    private Integer r;

    @ApiModelProperty("rgb g")
    private Integer g;

    @ApiModelProperty("rgb b")
    private Integer b;

    @ApiModelProperty("hsv h")
    private Integer h;

    @ApiModelProperty("hsv s")
    private Integer s;

    @ApiModelProperty("hsv v")
    private Integer v;

    /**
     * Fills only name and tcx; the index and all six colour components stay null until they are
     * set.
     */
    public PantoneVO(String name, String tcx) {
        this.name = name;
        this.tcx = tcx;
    }
}
