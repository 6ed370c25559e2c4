/*
 * Row of color_lookup_table pairing an integer color value with an index; Lombok setters return
 * this, so calls can chain.
 */
package com.ai.da.mapper.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("color_lookup_table")
public class ColorLookupTable implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer colorValue;

    private Integer colorIndex;

}
