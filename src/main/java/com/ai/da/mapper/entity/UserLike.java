/*
 * MyBatis-Plus entity for table t_user_like: one liked design image, linked to its like group,
 * design and design item, with its own copy of the image URL. The id is generated by the database
 * (IdType.AUTO), and the Lombok setters can be chained.
 */
package com.ai.da.mapper.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 喜欢表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_user_like")
public class UserLike implements Serializable {

    /**
     * Fixed serial version for Java serialization.
     */
    private static final long serialVersionUID=1L;

    /**
     * id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 喜欢组id
     */
    private Long userLikeGroupId;

    /**
     * 设计id
     */
    private Long designId;

    /**
     * 设计图片id
     */
    private Long designItemId;

    /**
     * 设计图片地址
     */
    private String url;

    /**
     * 创建时间
     */
    private Date createDate;

}
