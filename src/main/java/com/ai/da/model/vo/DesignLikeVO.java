/*
 * Response object carrying two nullable Long ids, userGroupId and groupDetailId, filled either
 * through the two-argument constructor or through the no-argument constructor followed by setters.
 * equals and hashCode compare both ids by value, and toString prints both.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * design like-响应
 */
@ApiModel(value = "design like-响应")
public class DesignLikeVO {

    /**
     * 分组id
     */
    @ApiModelProperty("分组id")
    private Long userGroupId;

    /**
     * 分组详情id
     */
    @ApiModelProperty("分组详情id")
    private Long groupDetailId;

    /**
     * Leaves both ids null until the setters are called.
     */
    public DesignLikeVO() {
    }

    /**
     * Stores both ids exactly as given; nulls are not rejected.
     */
    public DesignLikeVO(final Long userGroupId, final Long groupDetailId) {
        this.userGroupId = userGroupId;
        this.groupDetailId = groupDetailId;
    }

    public Long getUserGroupId() {
        return this.userGroupId;
    }

    public Long getGroupDetailId() {
        return this.groupDetailId;
    }

    public void setUserGroupId(final Long userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setGroupDetailId(final Long groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    /**
     * Long.equals compares numeric values, so two separately boxed ids with the same value are
     * equal, whereas == could fail outside the small-value Long cache.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DesignLikeVO)) return false;
        final DesignLikeVO other = (DesignLikeVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$userGroupId = this.getUserGroupId();
        final Object other$userGroupId = other.getUserGroupId();
        if (this$userGroupId == null ? other$userGroupId != null : !this$userGroupId.equals(other$userGroupId))
            return false;
        final Object this$groupDetailId = this.getGroupDetailId();
        final Object other$groupDetailId = other.getGroupDetailId();
        if (this$groupDetailId == null ? other$groupDetailId != null : !this$groupDetailId.equals(other$groupDetailId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DesignLikeVO;
    }

    /**
     * Example: ids 1 and 2 give 1*59+1 = 60, then 60*59+2 = 3542; with both null the result is
     * 102*59+43 = 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userGroupId = this.getUserGroupId();
        result = result * PRIME + ($userGroupId == null ? 43 : $userGroupId.hashCode());
        final Object $groupDetailId = this.getGroupDetailId();
        result = result * PRIME + ($groupDetailId == null ? 43 : $groupDetailId.hashCode());
        return result;
    }

    public String toString() {
        return "DesignLikeVO(userGroupId=" + this.getUserGroupId() + ", groupDetailId=" + this.getGroupDetailId() + ")";
    }
}
