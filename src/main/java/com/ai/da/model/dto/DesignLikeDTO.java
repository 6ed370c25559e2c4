/*
 * Request body for liking one design item, optionally into a collection group. Validation requires
 * designItemId and a non-blank timeZone.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("Design like 入参")
@Data
public class DesignLikeDTO {

    @NotNull(message =  "designItemId id cannot be empty!")
    @ApiModelProperty("like图片对应的designItemId")
    private Long designItemId;

    @ApiModelProperty("like design到对应collection 对应的userGroupId,不传表示selected collection 为null")
    private Long userGroupId;

    @NotBlank(message =  "timeZone cannot be empty!")
    @ApiModelProperty("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;
}
