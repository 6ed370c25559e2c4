/*
 * Holds one generated design image as its id and absolute URL, used as an element of a collection
 * design response. The equals, hashCode and toString methods are all built from these two fields.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("设计ConllectionItem响应")
public class DesignCollectionItemVO {
    @ApiModelProperty("design生成的图片id")
    private Long designItemId;
    @ApiModelProperty("design生成的图片地址 绝对路径")
    private String designItemUrl;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public DesignCollectionItemVO() {
    }

    public DesignCollectionItemVO(final Long designItemId, final String designItemUrl) {
        this.designItemId = designItemId;
        this.designItemUrl = designItemUrl;
    }

    public Long getDesignItemId() {
        return designItemId;
    }

    public String getDesignItemUrl() {
        return designItemUrl;
    }

    public void setDesignItemId(final Long designItemId) {
        this.designItemId = designItemId;
    }

    public void setDesignItemUrl(final String designItemUrl) {
        this.designItemUrl = designItemUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DesignCollectionItemVO)) {
            return false;
        }
        final DesignCollectionItemVO other = (DesignCollectionItemVO) o;
        // Asking the other side's canEqual keeps equality symmetric with subclasses that override
        // it.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$designItemId = this.getDesignItemId();
        final Object other$designItemId = other.getDesignItemId();
        designItemIdMatches: {
            if (this$designItemId == null) {
                if (other$designItemId == null) {
                    break designItemIdMatches;
                }
            } else if (this$designItemId.equals(other$designItemId)) {
                break designItemIdMatches;
            }
            return false;
        }
        final Object this$designItemUrl = this.getDesignItemUrl();
        final Object other$designItemUrl = other.getDesignItemUrl();
        // Both URLs null counts as a match, so two items whose fields are all null are equal.
        if (this$designItemUrl == null) {
            if (other$designItemUrl == null) {
                return true;
            }
        } else if (this$designItemUrl.equals(other$designItemUrl)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DesignCollectionItemVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $designItemId = this.getDesignItemId();
        result = result * 59 + (($designItemId == null) ? 43 : $designItemId.hashCode());
        final Object $designItemUrl = this.getDesignItemUrl();
        result = result * 59 + (($designItemUrl == null) ? 43 : $designItemUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields in full, and a null prints as the text null.
        return "DesignCollectionItemVO(designItemId=" + this.getDesignItemId() + ", designItemUrl=" + this.getDesignItemUrl() + ")";
    }
}
