package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.DesignHistory;

/**
 * <p>
 * 设计历史表 Mapper 接口
 * </p>
 *
 */
public interface DesignHistoryMapper extends CommonMapper<DesignHistory> {

}
