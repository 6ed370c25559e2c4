/*
 * Response for a non-clothing design item (hairstyle, shoes or earrings): a system file id, image
 * path and print data, without the colour field that clothes items carry.
 */
package com.ai.da.model.vo;

import com.ai.da.python.vo.DesignPythonItemPrint;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * designItem detail others-响应
 */
@Data
@ApiModel("designItem detail others-响应")
public class DesignItemOthersDetailVO {

    @ApiModelProperty("系统文件id")
    private Long id;

    @ApiModelProperty("类型 Hairstyle Shoes Earrings")
    private String type;

    @ApiModelProperty("图片路径")
    private String path;

    @ApiModelProperty("印花信息")
    private DesignPythonItemPrint printObject;
}
