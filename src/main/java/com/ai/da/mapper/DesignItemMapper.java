/*
 * Mapper for design item rows that inherits the CommonMapper operations and adds one custom
 * insert.
 */
package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.DesignItem;

/**
 * <p>
 * 图层元素表 Mapper 接口
 * </p>
 *
 */
public interface DesignItemMapper extends CommonMapper<DesignItem> {
    Long insertDesignItem(DesignItem designItem);
}
