/*
 * Input naming one element for design generation: its id, and a designType that tells whether the
 * element comes from the library or from a collection.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 设计Collection element 入参
 */
@ApiModel("设计Collection element 入参")
@Data
public class DesignCollectionElementDTO {

    @NotNull(message = "id cannot be empty")
    @ApiModelProperty("元素id")
    private Long id;

    @NotBlank(message = "designType cannot be empty")
    @ApiModelProperty("design类型 用户design生成时候区别library和collection")
    private String designType;

}
