package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.ColorLookupTable;

/**
 * <p>
 * HSV表 Mapper 接口
 * </p>
 *
 */
public interface ColorLoopUpTableMapper extends CommonMapper<ColorLookupTable> {

}
