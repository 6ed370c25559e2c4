/*
 * MyBatis-Plus entity for t_design_item_detail. Each row is one layer element of a design image
 * and links the account, design, design item, collection element and business record. It stores
 * image, icon and print paths, a hex colour, and print details as raw JSON text. The database
 * assigns the id, and the setters return this for chaining.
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
 * 设计图片明细(图层元素)表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("t_design_item_detail")
public class DesignItemDetail implements Serializable {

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
     * 设计id
     */
    private Long designId;

    /**
     * 设计图片id
     */
    private Long designItemId;

    /**
     * 采集元素id
     */
    private Long collectionElementId;

    /**
     * 业务id(系统文件id等), body为0
     */
    private Long businessId;

    /**
     * 类型 例如 dress
     */
    private String type;

    /**
     * 图片路径
     */
    private String path;

    /**
     * 元素颜色 hex16进制码
     */
    private String color;

    /**
     * icon图路径
     */
    private String iconPath;

    /**
     * 印花图片路径
     */
    private String printPath;

    /**
     * 印花信息json
     */
    private String printJson;

    /**
     * 创建时间
     */
    private Date createDate;

}
