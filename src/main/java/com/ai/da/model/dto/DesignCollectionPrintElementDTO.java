/*
 * Request body for one print board entry. Unlike the sketch entry, it declares no constraints, so
 * any field may arrive null.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设计Collection element print 入参
 */
@ApiModel("设计Collection element print 入参")
@Data
public class DesignCollectionPrintElementDTO {

    @ApiModelProperty("元素id")
    private Long id;

    @ApiModelProperty("design类型 用户design生成时候区别library和collection")
    private String designType;

    @ApiModelProperty("是否pin 1 pin 0 不pin")
    private Byte isPin;

}
