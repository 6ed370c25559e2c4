/*
 * Response object bundling a group id, a list of UserLikeVO detail entries and one
 * UserLikeCollectionVO. It is built through its single three-argument constructor, and its fields
 * can be replaced later through setters. equals and hashCode go through all three fields, so the
 * outcome for the list and the collection depends on how UserLikeVO and UserLikeCollectionVO
 * define their own equals and hashCode.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 用户choose详细-响应
 */
@ApiModel(value = "用户choose详细-响应")
public class UserLikeChooseVO {

    /**
     * 分组id
     */
    @ApiModelProperty("分组id")
    private Long userGroupId;

    /**
     * 分组详细数组
     */
    @ApiModelProperty("分组详细数组")
    private List<UserLikeVO> userLikeDetails;

    /**
     * 关联的collection
     */
    @ApiModelProperty("关联的collection")
    private UserLikeCollectionVO collection;

    /**
     * Stores the three references as given: the list is not copied and nulls are not rejected.
     */
    public UserLikeChooseVO(final Long userGroupId, final List<UserLikeVO> userLikeDetails, final UserLikeCollectionVO collection) {
        this.userGroupId = userGroupId;
        this.userLikeDetails = userLikeDetails;
        this.collection = collection;
    }

    public Long getUserGroupId() {
        return this.userGroupId;
    }

    /**
     * Returns the stored list itself; adding or removing entries through it changes this object
     * directly.
     */
    public List<UserLikeVO> getUserLikeDetails() {
        return this.userLikeDetails;
    }

    public UserLikeCollectionVO getCollection() {
        return this.collection;
    }

    public void setUserGroupId(final Long userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setUserLikeDetails(final List<UserLikeVO> userLikeDetails) {
        this.userLikeDetails = userLikeDetails;
    }

    public void setCollection(final UserLikeCollectionVO collection) {
        this.collection = collection;
    }

    /**
     * List.equals requires the same size and pairwise-equal elements in the same order, so the
     * same details in a different order make two instances unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UserLikeChooseVO)) return false;
        final UserLikeChooseVO other = (UserLikeChooseVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$userGroupId = this.getUserGroupId();
        final Object other$userGroupId = other.getUserGroupId();
        if (this$userGroupId == null ? other$userGroupId != null : !this$userGroupId.equals(other$userGroupId))
            return false;
        final Object this$userLikeDetails = this.getUserLikeDetails();
        final Object other$userLikeDetails = other.getUserLikeDetails();
        if (this$userLikeDetails == null ? other$userLikeDetails != null : !this$userLikeDetails.equals(other$userLikeDetails))
            return false;
        final Object this$collection = this.getCollection();
        final Object other$collection = other.getCollection();
        // Delegates to the collection object's own equals, which may be identity-based if that
        // type does not override it.
        if (this$collection == null ? other$collection != null : !this$collection.equals(other$collection))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UserLikeChooseVO;
    }

    /**
     * Uses the same three fields as equals, keeping the two consistent. The list's hash is built
     * from its elements' hashes, so mutating the list after storing this object as a hash key
     * breaks later lookups.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userGroupId = this.getUserGroupId();
        result = result * PRIME + ($userGroupId == null ? 43 : $userGroupId.hashCode());
        final Object $userLikeDetails = this.getUserLikeDetails();
        result = result * PRIME + ($userLikeDetails == null ? 43 : $userLikeDetails.hashCode());
        final Object $collection = this.getCollection();
        result = result * PRIME + ($collection == null ? 43 : $collection.hashCode());
        return result;
    }

    /**
     * Prints nested values through their own toString methods, so every detail entry and the
     * collection appear in the output.
     */
    public String toString() {
        return "UserLikeChooseVO(userGroupId=" + this.getUserGroupId() + ", userLikeDetails=" + this.getUserLikeDetails() + ", collection=" + this.getCollection() + ")";
    }
}
