package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.LibraryModelPoint;

/**
 * <p>
 * 素材库对比关键点表 Mapper 接口
 * </p>
 *
 */
public interface LibraryModelPointMapper extends CommonMapper<LibraryModelPoint> {

}
