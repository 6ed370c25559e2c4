package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.SysFile;

/**
 * <p>
 * 系统文件表 Mapper 接口
 * </p>
 *
 */
public interface SysFileMapper extends CommonMapper<SysFile> {

}
