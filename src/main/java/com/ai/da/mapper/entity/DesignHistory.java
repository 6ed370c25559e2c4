/*
 * MyBatis-Plus entity for t_design_history; each row records a file md5 with its creation time
 * under a database-generated id, and the Lombok setters return this for chaining.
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
 * 设计历史表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_design_history")
public class DesignHistory implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 文件md5
     */
    private String md5;

    /**
     * 创建时间
     */
    private Date createDate;

}
