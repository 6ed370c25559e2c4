package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.Design;

/**
 * <p>
 * 设计表 Mapper 接口
 * </p>
 *
 */
public interface DesignMapper extends CommonMapper<Design> {
    Long insertDesign(Design design);
}
