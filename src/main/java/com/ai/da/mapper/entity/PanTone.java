package com.ai.da.mapper.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 潘通颜色表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("pantone")
public class PanTone implements Serializable {

    /**
     * Rows pair one pantone index with its RGB and HSV components; camelCase fields like
     * pantoneIndex map to snake_case columns under MyBatis-Plus defaults.
     */
    private static final long serialVersionUID=1L;

    /**
     * 潘通索引
     */
    private Integer pantoneIndex;

    /**
     * 潘通色值
     */
    private String name;

    /**
     * tcx
     */
    private String tcx;

    /**
     * rgb r
     */
    private Integer r;

    /**
     * rgb g
     */
    private Integer g;

    /**
     * rgb b
     */
    private Integer b;

    /**
     * hsv h
     */
    private Integer h;

    /**
     * hsv s
     */
    private Integer s;

    /**
     * hsv v
     */
    private Integer v;

}
