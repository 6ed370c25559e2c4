/*
 * Describes a user's linked collection in an API response: its id, an optional mood template id,
 * and lists of board items, where mood, print, sketch and marketing sketch boards hold element
 * views and the color board holds RGB color views.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok generates accessors, equals/hashCode and toString over every field, so two instances with
 * equal lists compare equal; no constructor is declared, leaving only the implicit no-argument
 * one.
 */
@ApiModel("用户关联的collection-响应")
@EqualsAndHashCode
@ToString
@Setter
@Getter
public class UserLikeCollectionVO {

    @ApiModelProperty("collectionId")
    private Long collectionId;

    /**
     * Null when no mood version applies, as the API description states.
     */
    @ApiModelProperty("mood版本id 没有传null")
    private String moodTemplateId;

    // ====================== 灵感板 ====================
    /**
     * 情绪板 数组
     */
    @ApiModelProperty("情绪板图片 数组")
    private List<CollectionElementVO> moodBoards;


    /**
     * 印花板 数组
     */
    @ApiModelProperty("印花板图片 数组")
    private List<CollectionElementVO> printBoards;


    /**
     * 颜色板 颜色板RGB色值 数组
     */
    @ApiModelProperty("颜色板RGB值 数组")
    private List<CollectionColorVO> colorBoards;


    /**
     * 手稿板 数组
     */
    @ApiModelProperty("手稿板图片  数组")
    private List<CollectionElementVO> sketchBoards;


    /**
     * 市场手稿 数组
     */
    @ApiModelProperty("市场手稿板图片  数组")
    private List<CollectionElementVO> marketingSketchs;

}
