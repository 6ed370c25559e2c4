/*
 * Holds one design request for a design item: clothing and other pieces, their layering order and
 * the caller's time zone, checked by Bean Validation constraints.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class DesignSingleDTO {

    @ApiModelProperty("designItemId")
    @NotNull(message = "designItemId cannot be empty!")
    private Long designItemId;

    /**
     * A null or empty list fails validation; the strings inside are not checked.
     */
    @ApiModelProperty("priority 数组,列表中包含服饰的顺序，越右边的表示越外层的衣服 例如[\"Outwear\", \"Dress\"]表示outwear在dress里面")
    @NotEmpty(message = "priority cannot be empty!")
    private List<String> priority;

    @NotEmpty(message = "clothes cannot be empty!")
    @ApiModelProperty("clothes 元素")
    private List<DesignSingleItemDTO> clothes;

    /**
     * Has no constraint, so null or empty passes, unlike clothes.
     */
    @ApiModelProperty("others 元素")
    private List<DesignSingleItemDTO> others;

    @ApiModelProperty("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    @NotBlank(message  = "timeZone cannot be empty!")
    private String timeZone;
}
