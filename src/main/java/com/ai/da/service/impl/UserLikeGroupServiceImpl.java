/*
 * Maintains a user's like groups (history entries) and assembles the view of one group. Creating a
 * group stamps it with dates from a caller-supplied time zone and returns its id. Renaming,
 * deleting and choosing first check by id that the group exists. Choosing combines the group's
 * likes from the like service with its collection from the collection service.
 */
package com.ai.da.service.impl;

import com.ai.da.common.utils.DateUtil;
import com.ai.da.mapper.UserLikeGroupMapper;
import com.ai.da.mapper.entity.UserLikeGroup;
import com.ai.da.model.vo.HistoryUpdateVO;
import com.ai.da.model.vo.UserLikeChooseVO;
import com.ai.da.model.vo.UserLikeCollectionVO;
import com.ai.da.model.vo.UserLikeVO;
import com.ai.da.service.AccountService;
import com.ai.da.service.CollectionService;
import com.ai.da.service.UserLikeGroupService;
import com.ai.da.service.UserLikeService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * user_like_group 服务实现类
 *
 */
@Slf4j
@Service
public class UserLikeGroupServiceImpl extends ServiceImpl<UserLikeGroupMapper, UserLikeGroup> implements UserLikeGroupService {

    @Resource
    private UserLikeGroupMapper userLikeGroupMapper;
    @Resource
    private AccountService accountService;
    @Resource
    private CollectionService collectionService;
    @Resource
    private UserLikeService userLikeService;

    @Override
    public void deleteUserGroup(Long userGroupId) {
        UserLikeGroup group = this.getById(userGroupId);
        // Assert.notNull throws IllegalArgumentException with this message when no row has the id;
        // only the group row itself is deleted here.
        Assert.notNull(group, "History does not exist!");
        userLikeGroupMapper.deleteById(userGroupId);
    }

    @Override
    public HistoryUpdateVO updateUserGroupName(Long userGroupId, String userGroupName, String timeZone) {
        UserLikeGroup group = this.getById(userGroupId);
        Assert.notNull(group, "History does not exist!");
        QueryWrapper<UserLikeGroup> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", userGroupId);
        // Only name and update date are set on this fresh entity; the wrapper, not the entity's
        // id, picks the row to update.
        UserLikeGroup userLikeGroup = new UserLikeGroup();
        userLikeGroup.setName(userGroupName);
        userLikeGroup.setUpdateDate(DateUtil.getByTimeZone(timeZone));
        log.info("跟新group名字###{}###时间是###{}", userLikeGroup.getUpdateDate(), TimeZone.getDefault());
        userLikeGroupMapper.update(userLikeGroup, queryWrapper);
        // The update date is returned as epoch milliseconds alongside the new name.
        return new HistoryUpdateVO(userLikeGroup.getName(), userLikeGroup.getUpdateDate().getTime());
    }

    private List<UserLikeGroup> selectByUserId(Long userId) {
        QueryWrapper<UserLikeGroup> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("accountId", userId);
        return userLikeGroupMapper.selectList(queryWrapper);
    }

    @Override
    public Long insertUserGroup(Long userId, Long collectionId, String timeZone) {
        //新增一条group数据
        UserLikeGroup userLikeGroup = new UserLikeGroup();
        // The default name is the current instant formatted with this fixed pattern, while the
        // create and update dates below come from the caller's time zone.
        userLikeGroup.setName(DateUtil.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
        userLikeGroup.setCreateDate(DateUtil.getByTimeZone(timeZone));
        userLikeGroup.setUpdateDate(DateUtil.getByTimeZone(timeZone));
        userLikeGroup.setAccountId(userId);
        userLikeGroup.setCollectionId(collectionId);
        userLikeGroupMapper.insertUserLikeGroup(userLikeGroup);
        // The id is read back from the entity after the custom insert, so it is non-null only if
        // that mapper writes the generated key onto it.
        return userLikeGroup.getId();
    }

    @Override
    public UserLikeChooseVO choose(Long userGroupId) {
        UserLikeGroup group = this.getById(userGroupId);
        Assert.notNull(group, "History does not exist!");
        List<UserLikeVO> userLikeVOS = userLikeService.getGroupDetail(userGroupId);
        // The collection comes from the group's stored collection id, not from a caller argument.
        UserLikeCollectionVO userLikeCollection = collectionService.chooseCollection(group.getCollectionId());
        return new UserLikeChooseVO(userGroupId, userLikeVOS, userLikeCollection);
    }
}
