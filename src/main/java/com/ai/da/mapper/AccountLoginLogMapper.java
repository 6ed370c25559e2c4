package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.AccountLoginLog;

/**
 * <p>
 * 用户登录日志表 Mapper 接口
 * </p>
 *
 */
public interface AccountLoginLogMapper extends CommonMapper<AccountLoginLog> {

}
