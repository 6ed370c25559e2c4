/*
 * Extends MyBatis-Plus CRUD on UserLike with UserLikeVO views for one user group id or a list of
 * them, and a delete by user group id.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.UserLike;
import com.ai.da.model.vo.UserLikeVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface UserLikeService extends IService<UserLike> {

    List<UserLikeVO> getGroupDetail(Long userGroupId);

    List<UserLikeVO> getGroupDetails(List<Long> userGroupIdList);

    void deleteByUserGroupId(Long userGroupId);
}
