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
 * 素材库
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_library")
public class Library implements Serializable {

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
     * 名称
     */
    private String name;

    /**
     * 文件地址
     */
    private String url;

    /**
     * 一级类型 Moodboard Printboard Sketchboard MarketingSketch Models
     */
    private String level1Type;

    /**
     * 二级类型 Outwear Dress Blouse Skirt Trousers
     */
    private String level2Type;

    /**
     * 文件md5
     */
    private String md5;

    /**
     * 图片高度
     */
    private Integer high;

    /**
     * 图片宽度
     */
    private Integer width;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 修改时间
     */
    private Date updateDate;

}
