/*
 * Reads and deletes like rows belonging to like groups. The single-group read joins each like to
 * its design item in memory, loading all items in one batch and mapping ids to URLs. The
 * multi-group read copies rows without URLs, and deletion removes every like of one group.
 */
package com.ai.da.service.impl;

import com.ai.da.common.utils.CopyUtil;
import com.ai.da.mapper.UserLikeMapper;
import com.ai.da.mapper.entity.DesignItem;
import com.ai.da.mapper.entity.UserLike;
import com.ai.da.model.vo.UserLikeVO;
import com.ai.da.service.UserLikeService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * user_like 服务实现类
 *
 */
@Slf4j
@Service
public class UserLikeServiceImpl extends ServiceImpl<UserLikeMapper, UserLike> implements UserLikeService {

    @Resource
    private UserLikeMapper userLikeMapper;
    @Resource
    private DesignItemServiceImpl designItemService;

    @Override
    public List<UserLikeVO> getGroupDetail(Long userGroupId) {
        QueryWrapper<UserLike> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("user_like_group_id", userGroupId);
        List<UserLike> userLikes = userLikeMapper.selectList(queryWrapper);
        if (CollectionUtils.isEmpty(userLikes)) {
            // No likes gives a new empty list rather than null.
            return Lists.newArrayList();
        } else {
            List<Long> designItemIds = userLikes.stream()
                    .map(UserLike::getDesignItemId)
                    .collect(Collectors.toList());
            List<DesignItem> designItems = designItemService.listByIds(designItemIds);
            // Collectors.toMap throws NullPointerException if any loaded item has a null design
            // URL.
            Map<Long, String> idToUrlMap = designItems.stream()
                    .collect(Collectors.toMap(DesignItem::getId, DesignItem::getDesignUrl));
            return CopyUtil.copyList(userLikes, UserLikeVO.class, (userLike, userLikeVO) -> {
                // Likes whose item was not loaded get a null url; for likes on items 5 and 7 where
                // only 5 exists, the second view has url null.
                userLikeVO.setUrl(idToUrlMap.get(userLike.getDesignItemId()));
            });
        }
    }

    @Override
    public List<UserLikeVO> getGroupDetails(List<Long> userGroupIds) {
        QueryWrapper<UserLike> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("user_like_group_id", userGroupIds);
        // Views from this path carry no url, unlike getGroupDetail.
        return CopyUtil.copyList(userLikeMapper.selectList(queryWrapper), UserLikeVO.class);
    }

    @Override
    public void deleteByUserGroupId(Long userGroupId) {
        QueryWrapper<UserLike> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("user_like_group_id", userGroupId);
        // Removes every like row with this group id; the group row itself is untouched.
        userLikeMapper.delete(queryWrapper);
    }

}
