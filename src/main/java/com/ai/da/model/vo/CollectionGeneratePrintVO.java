/*
 * Response for a generated print: the new print element's id, name, URL, Printboard first-level
 * type, design type and creation time. It mirrors CollectionElementVO but has no pin, second-level
 * type or colour fields.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 生成印花-响应
 */
@Data
@ApiModel("生成印花-响应")
public class CollectionGeneratePrintVO {

    @ApiModelProperty("印花元素id")
    private Long id;

    @ApiModelProperty("文件名称")
    private String name;

    @ApiModelProperty("生成的印花地址")
    private String url;

    @ApiModelProperty("一级类型 Printboard")
    private String level1Type;

    @ApiModelProperty("design类型 用户design生成时候区别library和collection")
    private String designType;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
