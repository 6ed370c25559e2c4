/*
 * Response for one entry in a like group, mirroring the UserLike entity field by field: entry id,
 * group id, design and design item ids, image URL and creation time.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 用户like分组详情-响应
 */
@Data
@ApiModel(value = "用户like分组详情-响应")
public class UserLikeVO {

    @ApiModelProperty("分组详情id")
    private Long id;

    @ApiModelProperty("分组id")
    private Long userLikeGroupId;

    @ApiModelProperty("designId")
    private Long designId;

    @ApiModelProperty("designItemId")
    private Long designItemId;

    @ApiModelProperty("design图片地址")
    private String url;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
