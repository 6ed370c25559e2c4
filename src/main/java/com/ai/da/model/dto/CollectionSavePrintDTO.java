/*
 * Requests that generated prints, listed in printId as path strings, be saved, together with the
 * caller's local time zone.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

@Data
@ApiModel("印花保存")
public class CollectionSavePrintDTO {

    /**
     * The list must hold 1 to 15 entries: Size caps it at 15 but lets null pass, and NotEmpty
     * rejects null or empty.
     */
    @Size(max = 15,message = "Save up to 15 prints at a time!")
    @ApiModelProperty(value = "生成的印花绝对路径")
    @NotEmpty(message = "printId cannot be empty!")
    private List<String> printId;

    @NotBlank(message = "timeZone cannot be empty!")
    @ApiModelProperty(value = "本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;

}
