/*
 * Input for one item of a design, mirroring the clothes and others entries of the design detail
 * response. The type and path are required, while the id, collection element id, colour and print
 * data may be absent.
 */
package com.ai.da.model.dto;

import com.ai.da.python.vo.DesignPythonItemPrint;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 单个design 元素入参 (与design detail 响应中的 clothes / others 元素对应)
 */
@ApiModel("单个design 元素入参")
@Data
public class DesignSingleItemDTO {

    @ApiModelProperty("元素id (library/collection/系统文件的id)")
    private Long id;

    @ApiModelProperty("collection元素id, 没有传null")
    private Long collectionElementId;

    @NotBlank(message = "type cannot be empty!")
    @ApiModelProperty("类型 Outwear Dress Blouse Skirt Trousers Hairstyle Shoes Earrings")
    private String type;

    @NotBlank(message = "path cannot be empty!")
    @ApiModelProperty("图片路径")
    private String path;

    /**
     * Hex colour string such as "#ffffff"; no format validation is applied.
     */
    @ApiModelProperty("颜色 传hex16进制码 例如 \"#ffffff\"")
    private String color;

    @ApiModelProperty("印花信息")
    private DesignPythonItemPrint printObject;
}
