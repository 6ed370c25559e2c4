package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.UserLike;

/**
 * <p>
 * 喜欢表 Mapper 接口
 * </p>
 *
 */
public interface UserLikeMapper extends CommonMapper<UserLike> {

}
