/*
 * Response for one like group: its name, linked collection, author and dates, the liked images it
 * contains and a sketch count.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 用户like分组-响应
 */
@Data
@ApiModel(value = "用户like分组-响应")
public class UserLikeGroupVO {

    @ApiModelProperty("分组id")
    private Long id;

    @ApiModelProperty("分组名称")
    private String name;

    @ApiModelProperty("关联的collectionId")
    private Long collectionId;

    @ApiModelProperty("创建时间")
    private Date createDate;

    /**
     * Epoch milliseconds, while createDate stays a Date.
     */
    @ApiModelProperty("修改时间 毫秒时间戳")
    private Long updateDate;

    @ApiModelProperty("作者")
    private String author;

    /**
     * Entries are the UserLikeVO items that belong to this group.
     */
    @ApiModelProperty("分组详细数组")
    private List<UserLikeVO> groupDetails;

    @ApiModelProperty("手稿数量")
    private Integer sketchCount;
}
