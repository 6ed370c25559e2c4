/*
 * Print settings for a design element: image path, first-level upload type, scale, whether points
 * are placed, and their positions.
 */
package com.ai.da.python.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class DesignPythonItemPrint {

    @ApiModelProperty("图片绝对路径")
    private String path;

    @ApiModelProperty("上传时候对应的类型,一级类型  Printboard ")
    private String level1Type;

    @ApiModelProperty("print_scale")
    private Float scale;
    @ApiModelProperty("是否打点 是传true 否则false")
    private Boolean IfSingle;
    @ApiModelProperty("打点的位置 传 [[0.2, 0.2]]")
    private List<List<Float>> location;

    /**
     * Written by hand so fastjson serializes the key as IfSingle with a capital I, rather than
     * ifSingle from the getter name.
     */
    @JSONField(name = "IfSingle")
    public Boolean getIfSingle(){
        return IfSingle;
    }

    /**
     * Leaves location null, so a caller must set it through its setter.
     */
    public DesignPythonItemPrint(String path, String level1Type, Float scale, Boolean ifSingle) {
        this.path = path;
        this.level1Type = level1Type;
        this.scale = scale;
        IfSingle = ifSingle;
    }

    public DesignPythonItemPrint() {
    }
    public DesignPythonItemPrint(String path) {
        this.path = path;
    }
}
