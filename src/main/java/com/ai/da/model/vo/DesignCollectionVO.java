/*
 * Returns the outcome of designing a collection: the design id, the collection it belongs to, and
 * the generated images as a list of DesignCollectionItemVO entries. Equality, hashing and the text
 * form reach into that list, so they depend on DesignCollectionItemVO's own equals, hashCode and
 * toString, which use both id and URL. Fields are set either through the three-argument
 * constructor or one by one through setters.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("设计Conllection响应")
public class DesignCollectionVO {
    @ApiModelProperty("designId")
    private Long designId;
    @ApiModelProperty("collectionId")
    private Long collectionId;

    @ApiModelProperty("design生成的图片 数组")
    private List<DesignCollectionItemVO> designCollectionItems;

    public DesignCollectionVO() {
    }

    /**
     * Keeps the passed list itself, not a copy, so later edits to the caller's list show through
     * this object.
     */
    public DesignCollectionVO(final Long designId, final Long collectionId, final List<DesignCollectionItemVO> designCollectionItems) {
        this.designId = designId;
        this.collectionId = collectionId;
        this.designCollectionItems = designCollectionItems;
    }

    public Long getDesignId() {
        return designId;
    }

    public Long getCollectionId() {
        return collectionId;
    }

    public List<DesignCollectionItemVO> getDesignCollectionItems() {
        return designCollectionItems;
    }

    public void setDesignId(final Long designId) {
        this.designId = designId;
    }

    public void setCollectionId(final Long collectionId) {
        this.collectionId = collectionId;
    }

    public void setDesignCollectionItems(final List<DesignCollectionItemVO> designCollectionItems) {
        this.designCollectionItems = designCollectionItems;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DesignCollectionVO)) {
            return false;
        }
        final DesignCollectionVO other = (DesignCollectionVO) o;
        // Calling canEqual on the other object keeps the result the same whichever side equals is
        // called on.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$designId = this.getDesignId();
        final Object other$designId = other.getDesignId();
        designIdMatches: {
            if (this$designId == null) {
                if (other$designId == null) {
                    break designIdMatches;
                }
            } else if (this$designId.equals(other$designId)) {
                break designIdMatches;
            }
            return false;
        }
        final Object this$collectionId = this.getCollectionId();
        final Object other$collectionId = other.getCollectionId();
        collectionIdMatches: {
            if (this$collectionId == null) {
                if (other$collectionId == null) {
                    break collectionIdMatches;
                }
            } else if (this$collectionId.equals(other$collectionId)) {
                break collectionIdMatches;
            }
            return false;
        }
        final Object this$designCollectionItems = this.getDesignCollectionItems();
        final Object other$designCollectionItems = other.getDesignCollectionItems();
        // A null item list and an empty one are not equal, because null matches only another null.
        if (this$designCollectionItems == null) {
            if (other$designCollectionItems == null) {
                return true;
            }
        } else if (this$designCollectionItems.equals(other$designCollectionItems)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DesignCollectionVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $designId = this.getDesignId();
        result = result * 59 + (($designId == null) ? 43 : $designId.hashCode());
        final Object $collectionId = this.getCollectionId();
        result = result * 59 + (($collectionId == null) ? 43 : $collectionId.hashCode());
        final Object $designCollectionItems = this.getDesignCollectionItems();
        result = result * 59 + (($designCollectionItems == null) ? 43 : $designCollectionItems.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Items print nested, e.g. designCollectionItems=[DesignCollectionItemVO(designItemId=3,
        // designItemUrl=null)] for a standard list implementation.
        return "DesignCollectionVO(designId=" + this.getDesignId() + ", collectionId=" + this.getCollectionId() + ", designCollectionItems=" + this.getDesignCollectionItems() + ")";
    }
}
