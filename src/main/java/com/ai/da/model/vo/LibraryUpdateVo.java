/*
 * Response after uploading a library file, returning the stored record's id, name, URL, two-level
 * type and creation time.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Library文件上传-响应
 */
@Data
@ApiModel("Library文件上传-响应")
public class LibraryUpdateVo {

    @ApiModelProperty("libraryId")
    private Long id;

    @ApiModelProperty("文件名称")
    private String name;

    @ApiModelProperty("文件地址")
    private String url;

    /**
     * The first-level types listed include Models, the only type for which QueryLibraryPageVO
     * carries template point data.
     */
    @ApiModelProperty("一级类型 Moodboard Printboard Sketchboard MarketingSketch Models")
    private String level1Type;

    @ApiModelProperty("二级类型 Outwear Dress Blouse Skirt Trousers")
    private String level2Type;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
