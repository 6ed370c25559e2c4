/*
 * User library record used during design: id, file name, URL, two-level type and MD5, which is the
 * same field set as SysFileVO.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Library 数据 (design时使用的用户library)
 */
@Data
@ApiModel("Library数据")
public class LibraryVo {

    @ApiModelProperty("libraryId")
    private Long id;

    @ApiModelProperty("文件名称")
    private String name;

    @ApiModelProperty("文件地址")
    private String url;

    @ApiModelProperty("一级类型")
    private String level1Type;

    @ApiModelProperty("二级类型")
    private String level2Type;

    /**
     * File MD5 as stored.
     */
    @ApiModelProperty("md5")
    private String md5;
}
