/*
 * Entity for a t_collection_element_relation row, which links an element to a collection. Lombok
 * generates getters, setters, both constructors and a builder, and chain = true makes setters
 * return this. Swagger annotations describe each field for the API docs.
 */
package com.ai.da.mapper.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * <p>
 * collection和element的关联表
 * </p>
 *
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Accessors(chain = true)
@TableName("t_collection_element_relation")
@ApiModel(value="TCollectionElementRelation对象", description="collection和element的关联表")
public class TCollectionElementRelation implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * Leave this null on insert, because the database generates it under IdType.AUTO.
     */
    @ApiModelProperty(value = "ID")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "element ID")
    private Long elementId;

    @ApiModelProperty(value = "colletion ID class类型为COLLECTION 存 其他默认是0")
    private Long collectionId;

    @ApiModelProperty(value = "创建时间")
    private Date createDate;

}
