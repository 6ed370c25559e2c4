/*
 * Entity for a t_library_model_point row, which holds the key body points of one library item: the
 * left and right shoulder, waistband and hand, each stored as an "x,y" string. MyBatis-Plus maps
 * the class to the table, and the database assigns id on insert because of IdType.AUTO. Lombok
 * @Data generates the accessors, and chain = true makes each setter return this so that calls can
 * be chained.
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
 * 素材库对比关键点表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_library_model_point")
public class LibraryModelPoint implements Serializable {

    /**
     * An explicit serial version means Java serialization does not derive one from the class
     * shape.
     */
    private static final long serialVersionUID=1L;

    /**
     * id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 素材库id
     */
    private Long libraryId;

    /**
     * 左肩x,y
     */
    private String shoulderLeft;

    /**
     * 右肩x,y
     */
    private String shoulderRight;

    /**
     * 左腰带x,y
     */
    private String waistbandLeft;

    /**
     * 右腰带x,y
     */
    private String waistbandRight;

    /**
     * 左手x,y
     */
    private String handLeft;

    /**
     * 右手x,y
     */
    private String handRight;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 修改时间
     */
    private Date updateDate;

}
