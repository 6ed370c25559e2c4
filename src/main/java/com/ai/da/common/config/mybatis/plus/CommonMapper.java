/*
 * Mapper base that adds one paged query, filtered by any MyBatis-Plus wrapper, to the CRUD methods
 * inherited from BaseMapper; the wrapper is bound under MyBatis-Plus's standard wrapper parameter
 * name.
 */
package com.ai.da.common.config.mybatis.plus;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import org.apache.ibatis.annotations.Param;

public interface CommonMapper<T> extends BaseMapper<T> {

    /**
     * @return IPage<T> 转VO分页
     */
    IPage<T> voPage(IPage<T> page, @Param(Constants.WRAPPER) Wrapper<T> queryWrapper);


}
