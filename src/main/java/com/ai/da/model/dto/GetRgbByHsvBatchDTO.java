/*
 * Holds one hue, saturation and value triple as Integers, each required non-null; no range limits
 * are declared, so any int value passes validation.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "根据rgb数组批量获取潘通rgb")
public class GetRgbByHsvBatchDTO {

    @ApiModelProperty("h值")
    @NotNull(message = "r cannot be empty!")
    private Integer h;

    @ApiModelProperty("s值")
    @NotNull(message = "g cannot be empty!")
    private Integer s;

    @ApiModelProperty("v值")
    @NotNull(message = "b cannot be empty!")
    private Integer v;
}
