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
 * 采集元素表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_collection_element")
public class CollectionElement implements Serializable {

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
     * collection id, 未关联时为0
     */
    private Long collectionId;

    /**
     * 名称
     */
    private String name;

    /**
     * 文件地址
     */
    private String url;

    /**
     * 一级类型 Moodboard Printboard Sketchboard MarketingSketch Colorboard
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
     * 是否pin 1 pin 0 不pin
     */
    private Byte hasPin;

    /**
     * 颜色板RGB值
     */
    private String colorRgb;

    /**
     * 创建时间
     */
    private Date createDate;

}
