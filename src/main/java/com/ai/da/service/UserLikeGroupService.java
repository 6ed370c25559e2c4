/*
 * Declares user like group operations over MyBatis-Plus IService: deleting a group, renaming it
 * with a time zone, inserting one for an account and collection with a Long result, and choosing a
 * group.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.UserLikeGroup;
import com.ai.da.model.vo.HistoryUpdateVO;
import com.ai.da.model.vo.UserLikeChooseVO;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface UserLikeGroupService extends IService<UserLikeGroup> {

    void deleteUserGroup(Long userGroupId);

    HistoryUpdateVO updateUserGroupName(Long userGroupId, String userGroupName, String timeZone);

    Long insertUserGroup(Long accountId, Long collectionId, String timeZone);
    UserLikeChooseVO choose(Long userGroupId);
}
