/*
 * MyBatis-Plus entity for the t_account table, with chained setters. The database generates id on
 * insert, and it is written back into the object. validStartTime and validEndTime hold a validity
 * window as epoch milliseconds.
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
 * 用户表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_account")
public class Account implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 用户密码
     */
    private String userPassword;

    /**
     * 用户邮箱
     */
    private String userEmail;

    /**
     * 有效期开始时间(毫秒时间戳)
     */
    private Long validStartTime;

    /**
     * 有效期结束时间(毫秒时间戳)
     */
    private Long validEndTime;

    /**
     * 创建时间
     */
    private Date createDate;

}
