/*
 * MyBatis-Plus entity for table t_user_like_group: a named group of likes owned by an account and
 * tied to a collection id, with creation and update times. The database assigns the id on insert
 * (IdType.AUTO).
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
 * 喜欢组表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_user_like_group")
public class UserLikeGroup implements Serializable {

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
     * 用户id
     */
    private Long accountId;

    /**
     * collection id
     */
    private Long collectionId;

    /**
     * 分组名称
     */
    private String name;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 修改时间
     */
    private Date updateDate;

}
