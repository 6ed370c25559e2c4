/*
 * One row of a paged library query: file id, name, URL, two-level type, creation time and design
 * type, plus template point data for Models entries.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Library分页查询-响应
 */
@Data
@ApiModel("Library分页查询-响应")
public class QueryLibraryPageVO {

    @ApiModelProperty("libraryId")
    private Long id;

    @ApiModelProperty("文件名称")
    private String name;

    @ApiModelProperty("文件地址")
    private String url;

    @ApiModelProperty("一级类型 Moodboard Printboard Sketchboard MarketingSketch Models")
    private String level1Type;

    @ApiModelProperty("二级类型 Outwear Dress Blouse Skirt Trousers")
    private String level2Type;

    @ApiModelProperty("创建时间")
    private Date createDate;

    @ApiModelProperty("design类型 用户design生成时候区别library和collection")
    private String designType;

    /**
     * By its description this is set only for Models entries, so expect null for other types.
     */
    @ApiModelProperty("template打点数据 Models类型才有")
    private LibraryModelPointVO libraryModelPoint;
}
