/*
 * Serves the saved collection (history) endpoints under /api/history, where each collection is a
 * UserLikeGroup row owned by an account and holding UserLikeVO entries. The group listing builds
 * its own MyBatis-Plus query scoped to the current user, then fetches the entries of all groups on
 * the page in one call and attaches them, with the author name and an entry count, to each view
 * object. Renaming, choosing, detail lookup and deletion delegate to UserLikeGroupService and
 * UserLikeService; deletion calls both, group first.
 */
package com.ai.da.controller;

import com.ai.da.common.context.UserContext;
import com.ai.da.common.response.PageBaseResponse;
import com.ai.da.common.response.Response;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.mapper.entity.Account;
import com.ai.da.mapper.entity.UserLikeGroup;
import com.ai.da.model.dto.HistoryDeleteDTO;
import com.ai.da.model.dto.HistoryUpdateDTO;
import com.ai.da.model.dto.QueryHistoryPageDTO;
import com.ai.da.model.vo.AuthPrincipalVo;
import com.ai.da.model.vo.HistoryUpdateVO;
import com.ai.da.model.vo.UserLikeChooseVO;
import com.ai.da.model.vo.UserLikeGroupVO;
import com.ai.da.model.vo.UserLikeVO;
import com.ai.da.service.AccountService;
import com.ai.da.service.UserLikeGroupService;
import com.ai.da.service.UserLikeService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 模块名称：SavedCollectionController
 * </p>
 */
@Api(tags = "History模块(saved Collection)")
@RestController
@RequestMapping("/api/history")
public class SavedCollectionController {

    private static final Logger log = LoggerFactory.getLogger(SavedCollectionController.class);
    @Resource
    private UserLikeGroupService userLikeGroupService;
    @Resource
    private UserLikeService userLikeService;
    @Resource
    private AccountService accountService;

    /**
     * History用户分页分组列表
     *
     * @param query
     */
    @ApiOperation("History用户分页分组列表")
    @PostMapping("/queryUserGroup")
    public Response<PageBaseResponse<UserLikeGroupVO>> queryUserGroup(@Valid @RequestBody QueryHistoryPageDTO query) {
        AuthPrincipalVo authPrincipalVo = UserContext.getUserHolder();
        QueryWrapper<UserLikeGroup> queryWrapper = new QueryWrapper<>();
        // Scopes every listing to groups owned by the signed-in account.
        queryWrapper.eq("account_id", authPrincipalVo.getId());
        if (!StringUtils.isEmpty(query.getCollectionName())) {
            // Name filter is a substring match, applied only when a non-empty name is given.
            queryWrapper.like("name", query.getCollectionName());
        }
        //时间区间不为空,按照时间筛选
        if (Objects.nonNull(query.getStartDate())) {
            // Start and end are epoch milliseconds and both bounds are inclusive; either can be
            // given alone.
            queryWrapper.ge("update_date", new Date(query.getStartDate()));
        }
        if (Objects.nonNull(query.getEndDate())) {
            queryWrapper.le("update_date", new Date(query.getEndDate()));
        }
        // Newest groups first, judged by id rather than by update date.
        queryWrapper.orderByDesc("id");
        // Page number and size come straight from the request and are narrowed to int before
        // building the MyBatis-Plus Page.
        IPage<UserLikeGroup> page = userLikeGroupService.getBaseMapper()
                .selectPage(new Page<>(query.getPage().intValue(), query.getSize().intValue()), queryWrapper);
        if (CollectionUtils.isEmpty(page.getRecords())) {
            // An empty result returns a new empty Page, so the reply carries that Page's default
            // totals rather than those of the query.
            return Response.success(PageBaseResponse.success(new Page<>()));
        }
        List<Long> groupIds = page.getRecords().stream().map(UserLikeGroup::getId).collect(Collectors.toList());
        // One call fetches the entries of every group on this page instead of one query per group.
        List<UserLikeVO> groupDetails = userLikeService.getGroupDetails(groupIds);
        // Entries are bucketed by group id; groupingBy throws if any entry has a null group id.
        Map<Long, List<UserLikeVO>> groupDetailMap = groupDetails.stream().collect(Collectors.groupingBy(UserLikeVO::getUserLikeGroupId));
        // The account is read once and its user name is used as author for every group on the
        // page.
        Account account = accountService.getById(authPrincipalVo.getId());
        IPage<UserLikeGroupVO> convert = page.convert(group -> {
            if (group != null) {
                UserLikeGroupVO userLikeGroupVO = CopyUtil.copyObject(group, UserLikeGroupVO.class);
                // Update date is sent as epoch milliseconds and must be non-null here or the
                // conversion throws.
                userLikeGroupVO.setUpdateDate(group.getUpdateDate().getTime());
                userLikeGroupVO.setAuthor(account.getUserName());
                List<UserLikeVO> details = groupDetailMap.get(group.getId());
                userLikeGroupVO.setGroupDetails(details);
                // A group with no entries gets a null detail list and a count of 0; otherwise the
                // count equals the list size, for example 3 entries give 3.
                userLikeGroupVO.setSketchCount(CollectionUtils.isEmpty(details) ? 0 : details.size());
                return userLikeGroupVO;
            }
            return null;
        });
        return Response.success(PageBaseResponse.success(convert));
    }

    /**
     * History用户分组详情,目前弃用
     *
     * @param userGroupId
     * @return
     */
    @ApiOperation("History用户分组详情,目前弃用 ")
    @GetMapping("/getUserGroupDetail")
    public Response<List<UserLikeVO>> getUserGroupDetail(@ApiParam(value = "用户分组id") @RequestParam("userGroupId") Long userGroupId) {
        // Returns the entries of a single group as the service supplies them.
        return Response.success(userLikeService.getGroupDetail(userGroupId));
    }

    /**
     * History修改用户分组名
     *
     * @param historyUpdateDTO
     */
    @ApiOperation("History修改用户分组名")
    @PostMapping("/updateUserGroupName")
    public Response<HistoryUpdateVO> updateUserGroupName(@Valid @RequestBody HistoryUpdateDTO historyUpdateDTO) {
        // The time zone is passed along with the new name to the service.
        return Response.success(userLikeGroupService.updateUserGroupName(historyUpdateDTO.getUserGroupId(), historyUpdateDTO.getUserGroupName(), historyUpdateDTO.getTimeZone()));
    }

    /**
     * History删除用户分组
     *
     * @param deleteDTO
     */
    @ApiOperation("History删除用户分组")
    @PostMapping("/deleteUserGroup")
    public Response<Boolean> deleteUserGroup(@Valid @RequestBody HistoryDeleteDTO deleteDTO) {
        // The group row is removed before its entries; if this call throws, the entries are left
        // in place.
        userLikeGroupService.deleteUserGroup(deleteDTO.getUserGroupId());
        // Removes every like entry tied to the deleted group id.
        userLikeService.deleteByUserGroupId(deleteDTO.getUserGroupId());
        return Response.success(Boolean.TRUE);
    }

    /**
     * History choose
     *
     * @param userGroupId
     * @return
     */
    @ApiOperation("History choose")
    @GetMapping("/choose")
    public Response<UserLikeChooseVO> choose(@ApiParam(value = "用户分组id") @RequestParam("userGroupId") Long userGroupId) {
        // Delegates the whole choose result for the given group to the service.
        return Response.success(userLikeGroupService.choose(userGroupId));
    }

}
