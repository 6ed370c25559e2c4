package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.Library;

/**
 * <p>
 * 素材库 Mapper 接口
 * </p>
 *
 */
public interface LibraryMapper extends CommonMapper<Library> {

}
