/*
 * MyBatis-Plus entity for table t_sys_file: one system file with its name, URL, two-level type and
 * MD5. The id uses IdType.INPUT, so callers must assign it before an insert, and the Lombok
 * setters return this so they can be chained.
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
 * 系统文件表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_sys_file")
public class SysFile implements Serializable {

    /**
     * Fixed serial version keeps serialized forms compatible across builds.
     */
    private static final long serialVersionUID=1L;

    /**
     * id, 按二级类型分段赋值
     */
    @TableId(value = "id", type = IdType.INPUT)
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 文件地址
     */
    private String url;

    /**
     * 一级类型
     */
    private String level1Type;

    /**
     * 二级类型
     */
    private String level2Type;

    /**
     * 文件md5
     */
    private String md5;

    /**
     * 创建时间
     */
    private Date createDate;

}
