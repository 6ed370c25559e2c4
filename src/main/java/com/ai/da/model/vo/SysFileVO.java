/*
 * Response for one system file, exposing the columns of the SysFile entity except the creation
 * time.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 系统文件-响应
 */
@Data
@ApiModel("系统文件-响应")
public class SysFileVO {

    @ApiModelProperty("系统文件id")
    private Long id;

    @ApiModelProperty("文件名称")
    private String name;

    @ApiModelProperty("文件地址")
    private String url;

    @ApiModelProperty("一级类型")
    private String level1Type;

    /**
     * Spans clothing categories as well as accessory and Body types, a wider set than the
     * clothing-only responses.
     */
    @ApiModelProperty("二级类型 Outwear Dress Blouse Skirt Trousers Hairstyle Shoes Earrings Body ...")
    private String level2Type;

    @ApiModelProperty("md5")
    private String md5;
}
