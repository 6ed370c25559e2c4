/*
 * Response for one clothing item in a design detail, matching the fields that DesignSingleItemDTO
 * accepts plus a first-level type, so a detail entry lines up with the input for a single item.
 */
package com.ai.da.model.vo;

import com.ai.da.python.vo.DesignPythonItemPrint;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * designItem detail clothes-响应
 */
@Data
@ApiModel("designItem detail clothes-响应")
public class DesignItemClothesDetailVO {

    @ApiModelProperty("元素id (library/collection/系统文件的id)")
    private Long id;

    /**
     * Null when the item is not linked to a collection element.
     */
    @ApiModelProperty("collection元素id, 没有为null")
    private Long collectionElementId;

    @ApiModelProperty("一级类型 Sketchboard")
    private String level1Type;

    @ApiModelProperty("类型 Outwear Dress Blouse Skirt Trousers")
    private String type;

    @ApiModelProperty("图片路径")
    private String path;

    @ApiModelProperty("颜色 hex16进制码 例如 \"#ffffff\"")
    private String color;

    @ApiModelProperty("印花信息")
    private DesignPythonItemPrint printObject;
}
