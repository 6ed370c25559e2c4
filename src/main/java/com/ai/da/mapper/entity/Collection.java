/*
 * MyBatis-Plus entity for t_collection, with one row per collection owned by an account and tied
 * to a mood template id. The id comes from database auto-increment, and @Accessors(chain = true)
 * makes each setter return this so that calls can be chained.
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
 * 采集(collection)表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_collection")
public class Collection implements Serializable {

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
     * mood版本id
     */
    private String moodTemplateId;

    /**
     * 创建时间
     */
    private Date createDate;

}
