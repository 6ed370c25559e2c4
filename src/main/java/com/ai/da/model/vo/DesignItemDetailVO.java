/*
 * Describes one generated design item in detail: its id, image URL and high-design image URL, the
 * single or overall mode and category, and two lists of clothes and other details. This response
 * type carries no validation annotations, so every field may be null. The equals, hashCode and
 * toString methods walk all seven fields in declaration order. The two lists hand element
 * comparison, hashing and printing to DesignItemClothesDetailVO and DesignItemOthersDetailVO.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("designItem detail响应")
public class DesignItemDetailVO {
    @ApiModelProperty(value = "designItemId")
    private Long designItemId;

    @ApiModelProperty(value = "designItem图片")
    private String designItemUrl;

    /**
     * Kept apart from designItemUrl; either may be set or null independently of the other.
     */
    @ApiModelProperty(value = "design高级图片")
    private String highDesignUrl;

    /**
     * A plain string with no check, so any text, not only overall or single, can be stored and
     * returned.
     */
    @ApiModelProperty(value = "控制生成类型的参数，两个选项：“overall”或“single”")
    private String singleOverall;

    /**
     * Not tied to singleOverall in this class; nothing clears it when the mode is overall.
     */
    @ApiModelProperty(value = "single模式下的类别选择参数 选项有outwear,dress,blouse,skirt,trousers")
    private String switchCategory;

    @ApiModelProperty(value = "clothes 数组")
    private List<DesignItemClothesDetailVO> clothes;

    @ApiModelProperty(value = "others 数组")
    private List<DesignItemOthersDetailVO> others;

    public Long getDesignItemId() {
        return designItemId;
    }

    public String getDesignItemUrl() {
        return designItemUrl;
    }

    public String getHighDesignUrl() {
        return highDesignUrl;
    }

    public String getSingleOverall() {
        return singleOverall;
    }

    public String getSwitchCategory() {
        return switchCategory;
    }

    public List<DesignItemClothesDetailVO> getClothes() {
        return clothes;
    }

    public List<DesignItemOthersDetailVO> getOthers() {
        return others;
    }

    public void setDesignItemId(final Long designItemId) {
        this.designItemId = designItemId;
    }

    public void setDesignItemUrl(final String designItemUrl) {
        this.designItemUrl = designItemUrl;
    }

    public void setHighDesignUrl(final String highDesignUrl) {
        this.highDesignUrl = highDesignUrl;
    }

    public void setSingleOverall(final String singleOverall) {
        this.singleOverall = singleOverall;
    }

    public void setSwitchCategory(final String switchCategory) {
        this.switchCategory = switchCategory;
    }

    /**
     * Stores the list reference as given, with no copy, so later edits by the caller are visible
     * here.
     */
    public void setClothes(final List<DesignItemClothesDetailVO> clothes) {
        this.clothes = clothes;
    }

    public void setOthers(final List<DesignItemOthersDetailVO> others) {
        this.others = others;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DesignItemDetailVO)) {
            return false;
        }
        final DesignItemDetailVO other = (DesignItemDetailVO) o;
        // The other object's canEqual must accept this one too, which keeps equality symmetric for
        // subclasses that override it.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$designItemId = this.getDesignItemId();
        final Object other$designItemId = other.getDesignItemId();
        // Each labeled block breaks to the next field when both values are null or equal, and
        // otherwise falls through to return false.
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
        designItemUrlMatches: {
            if (this$designItemUrl == null) {
                if (other$designItemUrl == null) {
                    break designItemUrlMatches;
                }
            } else if (this$designItemUrl.equals(other$designItemUrl)) {
                break designItemUrlMatches;
            }
            return false;
        }
        final Object this$highDesignUrl = this.getHighDesignUrl();
        final Object other$highDesignUrl = other.getHighDesignUrl();
        highDesignUrlMatches: {
            if (this$highDesignUrl == null) {
                if (other$highDesignUrl == null) {
                    break highDesignUrlMatches;
                }
            } else if (this$highDesignUrl.equals(other$highDesignUrl)) {
                break highDesignUrlMatches;
            }
            return false;
        }
        final Object this$singleOverall = this.getSingleOverall();
        final Object other$singleOverall = other.getSingleOverall();
        singleOverallMatches: {
            if (this$singleOverall == null) {
                if (other$singleOverall == null) {
                    break singleOverallMatches;
                }
            } else if (this$singleOverall.equals(other$singleOverall)) {
                break singleOverallMatches;
            }
            return false;
        }
        final Object this$switchCategory = this.getSwitchCategory();
        final Object other$switchCategory = other.getSwitchCategory();
        switchCategoryMatches: {
            if (this$switchCategory == null) {
                if (other$switchCategory == null) {
                    break switchCategoryMatches;
                }
            } else if (this$switchCategory.equals(other$switchCategory)) {
                break switchCategoryMatches;
            }
            return false;
        }
        final Object this$clothes = this.getClothes();
        final Object other$clothes = other.getClothes();
        // The list comparison is order-sensitive: the same clothes in another order make two
        // detail objects unequal.
        clothesMatch: {
            if (this$clothes == null) {
                if (other$clothes == null) {
                    break clothesMatch;
                }
            } else if (this$clothes.equals(other$clothes)) {
                break clothesMatch;
            }
            return false;
        }
        final Object this$others = this.getOthers();
        final Object other$others = other.getOthers();
        // The last field decides the result directly; a null others list equals only another null,
        // not an empty list.
        if (this$others == null) {
            if (other$others == null) {
                return true;
            }
        } else if (this$others.equals(other$others)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DesignItemDetailVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $designItemId = this.getDesignItemId();
        result = result * 59 + (($designItemId == null) ? 43 : $designItemId.hashCode());
        final Object $designItemUrl = this.getDesignItemUrl();
        result = result * 59 + (($designItemUrl == null) ? 43 : $designItemUrl.hashCode());
        final Object $highDesignUrl = this.getHighDesignUrl();
        result = result * 59 + (($highDesignUrl == null) ? 43 : $highDesignUrl.hashCode());
        final Object $singleOverall = this.getSingleOverall();
        result = result * 59 + (($singleOverall == null) ? 43 : $singleOverall.hashCode());
        final Object $switchCategory = this.getSwitchCategory();
        result = result * 59 + (($switchCategory == null) ? 43 : $switchCategory.hashCode());
        final Object $clothes = this.getClothes();
        result = result * 59 + (($clothes == null) ? 43 : $clothes.hashCode());
        final Object $others = this.getOthers();
        result = result * 59 + (($others == null) ? 43 : $others.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Both URLs print in full, and the nested lists print each element through its own
        // toString.
        return "DesignItemDetailVO(designItemId=" + this.getDesignItemId() + ", designItemUrl=" + this.getDesignItemUrl() + ", highDesignUrl=" + this.getHighDesignUrl() + ", singleOverall=" + this.getSingleOverall() + ", switchCategory=" + this.getSwitchCategory() + ", clothes=" + this.getClothes() + ", others=" + this.getOthers() + ")";
    }
}
