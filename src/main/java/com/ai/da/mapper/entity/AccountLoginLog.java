/*
 * MyBatis-Plus entity for t_account_login_log. A row records an account id, the IP of the login
 * and its creation time, under a database-generated id.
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
 * 用户登录日志表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_account_login_log")
public class AccountLoginLog implements Serializable {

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
     * 登录ip
     */
    private String ip;

    /**
     * 创建时间
     */
    private Date createDate;

}
