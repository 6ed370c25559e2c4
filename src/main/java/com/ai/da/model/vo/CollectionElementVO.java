/*
 * Response describing one collection element: its file name and URL, two-level type, pin flag,
 * design type, palette colour and creation time.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * collection element-响应
 */
@Data
@ApiModel("collection element-响应")
public class CollectionElementVO {

    @ApiModelProperty("元素id")
    private Long id;

    @ApiModelProperty("文件名称")
    private String name;

    @ApiModelProperty("文件地址")
    private String url;

    @ApiModelProperty("一级类型 Moodboard Printboard Sketchboard MarketingSketch Colorboard")
    private String level1Type;

    @ApiModelProperty("二级类型 Outwear Dress Blouse Skirt Trousers")
    private String level2Type;

    /**
     * Byte flag where 1 means pinned and 0 means not pinned.
     */
    @ApiModelProperty("是否pin 1 pin 0 不pin")
    private Byte isPin;

    /**
     * Tells design generation whether the element is a library item or a collection item.
     */
    @ApiModelProperty("design类型 用户design生成时候区别library和collection")
    private String designType;

    /**
     * RGB value used by colour-board elements.
     */
    @ApiModelProperty("颜色RGB值 颜色板用")
    private String colorRgb;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
