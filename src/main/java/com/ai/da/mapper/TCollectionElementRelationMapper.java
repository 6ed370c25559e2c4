package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.TCollectionElementRelation;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * collection和element的关联表
 * </p>
 *
 */
@Mapper
public interface TCollectionElementRelationMapper extends CommonMapper<TCollectionElementRelation> {

}
