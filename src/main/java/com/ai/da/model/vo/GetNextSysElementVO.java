/*
 * Response when switching to another system element: the system file's id, second-level type and
 * URL. The Lombok constructors build it either empty or from id, level2Type and url in that order.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 切换系统element-响应
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("切换系统element-响应")
public class GetNextSysElementVO {

    @ApiModelProperty("系统文件id")
    private Long id;

    @ApiModelProperty("二级类型 Hairstyle Shoes Earrings Body")
    private String level2Type;

    @ApiModelProperty("系统文件地址")
    private String url;
}
