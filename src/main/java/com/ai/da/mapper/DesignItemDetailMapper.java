package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.DesignItemDetail;

/**
 * <p>
 * 历史版本层级表 Mapper 接口
 * </p>
 *
 */
public interface DesignItemDetailMapper extends CommonMapper<DesignItemDetail> {

}
