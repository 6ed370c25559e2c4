/*
 * Carries a dislike request: a group detail id, the target design id and the caller's time zone,
 * all three marked required for Bean Validation.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "Design dislike 入参")
public class DisDesignLikeDTO {

    @ApiModelProperty("dislike图片对应的分组详情id")
    @NotNull(message = "groupDetailId id cannot be empty!")
    private Long groupDetailId;

    @ApiModelProperty("dislike图片到对应的designId中")
    @NotNull(message = "designId id cannot be empty!")
    private Long designId;

    /**
     * NotBlank also rejects whitespace-only values.
     */
    @ApiModelProperty("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    @NotBlank(message  = "timeZone cannot be empty!")
    private String timeZone;
}
