/*
 * Carries the request for redesigning an existing collection: the collection id, lists of mood,
 * print, color, sketch and marketing-sketch board entries, a system scale, an optional template
 * id, the single/overall mode with its category, and the caller's time zone. Bean-validation
 * annotations mark the fields that must be present once a validator checks the object, and the
 * other fields may stay null. Getters and setters only read and store fields. The equals, hashCode
 * and toString methods each walk the same eleven fields in declaration order, so a new field has
 * to be added to all three to keep them in step.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel("重新设计Collection 入参")
public class ReDesignCollectionDTO {
    @NotNull(message = "collectionId id cannot be empty!")
    @ApiModelProperty("collectionId")
    private Long collectionId;

    /**
     * No constraint, so null and an empty list both pass validation; in equals these lists are
     * compared element by element through the element type's own equals.
     */
    @ApiModelProperty("情绪板图片 数组")
    private List<DesignCollectionElementDTO> moodBoards;

    @ApiModelProperty("印花板图片 数组")
    private List<DesignCollectionPrintElementDTO> printBoards;

    @NotEmpty(message = "colorBoardRgbValues cannot be empty!")
    @ApiModelProperty("颜色板RGB值 数组")
    private List<CollectionColorDTO> colorBoards;

    /**
     * Typed as CollectionSketchDTO, unlike marketingSketchs, which reuses the element type of
     * moodBoards; it has no constraint and may be null.
     */
    @ApiModelProperty("手稿板图片id  数组")
    private List<CollectionSketchDTO> sketchBoards;

    @ApiModelProperty("市场手稿板图片id  数组")
    private List<DesignCollectionElementDTO> marketingSketchs;

    /**
     * Only presence is checked; no range is enforced here, so zero or a negative scale passes
     * validation. BigDecimal keeps its scale, which matters for equals below.
     */
    @NotNull(message = "systemScale cannot be empty!")
    @ApiModelProperty("系统取图比列")
    private BigDecimal systemScale;

    /**
     * Optional with no constraint; null means no template id was sent.
     */
    @ApiModelProperty("templateId")
    private Long templateId;

    @NotBlank(message = "singleOverall cannot be empty!")
    @ApiModelProperty("控制生成类型的参数，两个选项：outfit时候传 single , 另外一个传 overall")
    private String singleOverall;

    /**
     * Not validated and not tied to singleOverall in this class, so it may be set or null in
     * either mode.
     */
    @ApiModelProperty("single模式下的类别选择参数 选项有outwear,dress,blouse,skirt,trousers")
    private String switchCategory;

    @NotBlank(message = "timeZone cannot be empty!")
    @ApiModelProperty("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;

    public Long getCollectionId() {
        return collectionId;
    }

    public List<DesignCollectionElementDTO> getMoodBoards() {
        return moodBoards;
    }

    public List<DesignCollectionPrintElementDTO> getPrintBoards() {
        return printBoards;
    }

    public List<CollectionColorDTO> getColorBoards() {
        return colorBoards;
    }

    public List<CollectionSketchDTO> getSketchBoards() {
        return sketchBoards;
    }

    public List<DesignCollectionElementDTO> getMarketingSketchs() {
        return marketingSketchs;
    }

    public BigDecimal getSystemScale() {
        return systemScale;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public String getSingleOverall() {
        return singleOverall;
    }

    public String getSwitchCategory() {
        return switchCategory;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setCollectionId(final Long collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this object and also change its hashCode.
     */
    public void setMoodBoards(final List<DesignCollectionElementDTO> moodBoards) {
        this.moodBoards = moodBoards;
    }

    public void setPrintBoards(final List<DesignCollectionPrintElementDTO> printBoards) {
        this.printBoards = printBoards;
    }

    public void setColorBoards(final List<CollectionColorDTO> colorBoards) {
        this.colorBoards = colorBoards;
    }

    public void setSketchBoards(final List<CollectionSketchDTO> sketchBoards) {
        this.sketchBoards = sketchBoards;
    }

    public void setMarketingSketchs(final List<DesignCollectionElementDTO> marketingSketchs) {
        this.marketingSketchs = marketingSketchs;
    }

    public void setSystemScale(final BigDecimal systemScale) {
        this.systemScale = systemScale;
    }

    public void setTemplateId(final Long templateId) {
        this.templateId = templateId;
    }

    public void setSingleOverall(final String singleOverall) {
        this.singleOverall = singleOverall;
    }

    public void setSwitchCategory(final String switchCategory) {
        this.switchCategory = switchCategory;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReDesignCollectionDTO)) {
            return false;
        }
        final ReDesignCollectionDTO other = (ReDesignCollectionDTO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse instances of this base class.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$collectionId = this.getCollectionId();
        final Object other$collectionId = other.getCollectionId();
        // Each labeled block breaks out to the next field on a match, meaning both values are null
        // or equals returns true, and otherwise falls through to return false.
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
        // List.equals is order-sensitive, so the same mood boards in a different order make two
        // requests unequal.
        final Object this$moodBoards = this.getMoodBoards();
        final Object other$moodBoards = other.getMoodBoards();
        moodBoardsMatch: {
            if (this$moodBoards == null) {
                if (other$moodBoards == null) {
                    break moodBoardsMatch;
                }
            } else if (this$moodBoards.equals(other$moodBoards)) {
                break moodBoardsMatch;
            }
            return false;
        }
        final Object this$printBoards = this.getPrintBoards();
        final Object other$printBoards = other.getPrintBoards();
        printBoardsMatch: {
            if (this$printBoards == null) {
                if (other$printBoards == null) {
                    break printBoardsMatch;
                }
            } else if (this$printBoards.equals(other$printBoards)) {
                break printBoardsMatch;
            }
            return false;
        }
        final Object this$colorBoards = this.getColorBoards();
        final Object other$colorBoards = other.getColorBoards();
        colorBoardsMatch: {
            if (this$colorBoards == null) {
                if (other$colorBoards == null) {
                    break colorBoardsMatch;
                }
            } else if (this$colorBoards.equals(other$colorBoards)) {
                break colorBoardsMatch;
            }
            return false;
        }
        final Object this$sketchBoards = this.getSketchBoards();
        final Object other$sketchBoards = other.getSketchBoards();
        sketchBoardsMatch: {
            if (this$sketchBoards == null) {
                if (other$sketchBoards == null) {
                    break sketchBoardsMatch;
                }
            } else if (this$sketchBoards.equals(other$sketchBoards)) {
                break sketchBoardsMatch;
            }
            return false;
        }
        final Object this$marketingSketchs = this.getMarketingSketchs();
        final Object other$marketingSketchs = other.getMarketingSketchs();
        marketingSketchsMatch: {
            if (this$marketingSketchs == null) {
                if (other$marketingSketchs == null) {
                    break marketingSketchsMatch;
                }
            } else if (this$marketingSketchs.equals(other$marketingSketchs)) {
                break marketingSketchsMatch;
            }
            return false;
        }
        // BigDecimal.equals compares scale as well as value, so a scale of 1.0 in one request and
        // 1.00 in another make otherwise identical requests unequal.
        final Object this$systemScale = this.getSystemScale();
        final Object other$systemScale = other.getSystemScale();
        systemScaleMatches: {
            if (this$systemScale == null) {
                if (other$systemScale == null) {
                    break systemScaleMatches;
                }
            } else if (this$systemScale.equals(other$systemScale)) {
                break systemScaleMatches;
            }
            return false;
        }
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        templateIdMatches: {
            if (this$templateId == null) {
                if (other$templateId == null) {
                    break templateIdMatches;
                }
            } else if (this$templateId.equals(other$templateId)) {
                break templateIdMatches;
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
        // The last field needs no label: its comparison decides the result of the whole method,
        // and a null here matches only another null.
        final Object this$timeZone = this.getTimeZone();
        final Object other$timeZone = other.getTimeZone();
        if (this$timeZone == null) {
            if (other$timeZone == null) {
                return true;
            }
        } else if (this$timeZone.equals(other$timeZone)) {
            return true;
        }
        return false;
    }

    /**
     * Checked from the other object's side in equals; a subclass that adds fields should override
     * both this and equals so the two sides agree.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReDesignCollectionDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $collectionId = this.getCollectionId();
        result = result * 59 + (($collectionId == null) ? 43 : $collectionId.hashCode());
        final Object $moodBoards = this.getMoodBoards();
        result = result * 59 + (($moodBoards == null) ? 43 : $moodBoards.hashCode());
        final Object $printBoards = this.getPrintBoards();
        result = result * 59 + (($printBoards == null) ? 43 : $printBoards.hashCode());
        final Object $colorBoards = this.getColorBoards();
        result = result * 59 + (($colorBoards == null) ? 43 : $colorBoards.hashCode());
        final Object $sketchBoards = this.getSketchBoards();
        result = result * 59 + (($sketchBoards == null) ? 43 : $sketchBoards.hashCode());
        final Object $marketingSketchs = this.getMarketingSketchs();
        result = result * 59 + (($marketingSketchs == null) ? 43 : $marketingSketchs.hashCode());
        final Object $systemScale = this.getSystemScale();
        result = result * 59 + (($systemScale == null) ? 43 : $systemScale.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * 59 + (($templateId == null) ? 43 : $templateId.hashCode());
        final Object $singleOverall = this.getSingleOverall();
        result = result * 59 + (($singleOverall == null) ? 43 : $singleOverall.hashCode());
        final Object $switchCategory = this.getSwitchCategory();
        result = result * 59 + (($switchCategory == null) ? 43 : $switchCategory.hashCode());
        final Object $timeZone = this.getTimeZone();
        result = result * 59 + (($timeZone == null) ? 43 : $timeZone.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists print through their elements' own toString and null fields print as the text null,
        // e.g. collectionId=null, so output length grows with the number of board entries.
        return "ReDesignCollectionDTO(collectionId=" + this.getCollectionId() + ", moodBoards=" + this.getMoodBoards() + ", printBoards=" + this.getPrintBoards() + ", colorBoards=" + this.getColorBoards() + ", sketchBoards=" + this.getSketchBoards() + ", marketingSketchs=" + this.getMarketingSketchs() + ", systemScale=" + this.getSystemScale() + ", templateId=" + this.getTemplateId() + ", singleOverall=" + this.getSingleOverall() + ", switchCategory=" + this.getSwitchCategory() + ", timeZone=" + this.getTimeZone() + ")";
    }
}
