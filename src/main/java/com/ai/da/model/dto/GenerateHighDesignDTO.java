/*
 * Request body for generating an advanced design from one design item, with both fields required
 * by Bean Validation.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "生成高级design 入参")
public class GenerateHighDesignDTO {

    /**
     * designItem Id
     */
    @ApiModelProperty(value = "design的designItemId")
    @NotNull(message = "designItem id cannot be empty!")
    private Long designItemId;


    /**
     * 时间时区
     */
    @ApiModelProperty("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    @NotBlank(message = "timeZone cannot be empty!")
    private String timeZone;

}
