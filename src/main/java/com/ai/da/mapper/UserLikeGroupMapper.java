/*
 * Mapper for like-group rows that inherits the CommonMapper operations and adds one custom insert.
 */
package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.UserLikeGroup;

/**
 * <p>
 * 喜欢组表 Mapper 接口
 * </p>
 *
 */
public interface UserLikeGroupMapper extends CommonMapper<UserLikeGroup> {
    Long insertUserLikeGroup(UserLikeGroup userLikeGroup);
}
