/*
 * MyBatis-Plus entity for t_design_item: one generated image of a design, owned by an account,
 * with plain and high design urls. hasLike is mapped to the is_like column explicitly, because the
 * default camel-to-underscore mapping would look for has_like instead.
 */
package com.ai.da.mapper.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 设计图片(design item)表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_design_item")
public class DesignItem implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 用户id
     */
    private Long accountId;

    /**
     * collection id, 重新设计后置为0
     */
    private Long collectionId;

    /**
     * 设计id
     */
    private Long designId;

    /**
     * design生成的图片地址
     */
    private String designUrl;

    /**
     * 高级design图片地址
     */
    private String highDesignUrl;

    /**
     * 是否喜欢 1 喜欢 0 不喜欢
     */
    @TableField("is_like")
    private Byte hasLike;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 修改时间
     */
    private Date updateDate;

}
