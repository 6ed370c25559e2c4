/*
 * MyBatis-Plus entity for t_design: one design run of an account, linked to a collection and a
 * model template, with a system scale and a single or overall generation mode. BigDecimal keeps
 * the scale exact rather than binary-rounded. The database assigns the id, and the setters return
 * this for chaining.
 */
package com.ai.da.mapper.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 设计表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_design")
public class Design implements Serializable {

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
     * 系统取图比例
     */
    private BigDecimal systemScale;

    /**
     * 模特模板id(素材库对比关键点表id)
     */
    private Long templateId;

    /**
     * 生成类型 single 或 overall
     */
    private String singleOverall;

    /**
     * single模式下的类别 outwear,dress,blouse,skirt,trousers
     */
    private String switchCategory;

    /**
     * 创建时间
     */
    private Date createDate;

}
