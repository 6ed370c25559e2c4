/*
 * Mapper for Collection rows, adding a custom insert to the inherited CommonMapper operations.
 */
package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.Collection;

/**
 * <p>
 * 收藏表 Mapper 接口
 * </p>
 *
 */
public interface CollectionMapper extends CommonMapper<Collection> {
    Long insertCollection(Collection collection);
}
