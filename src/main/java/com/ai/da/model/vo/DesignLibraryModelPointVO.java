/*
 * Holds six lists of BigDecimal values for body points (left and right shoulder, waistband and
 * hand) plus a template URL string, and is Serializable. Getters and setters read and write the
 * fields directly, with no validation of list length, contents or nulls. equals, hashCode and
 * toString all walk the same seven fields in declaration order, so they stay consistent with each
 * other. A null field counts as equal only to another null field.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * DesignLibraryModelPointVO: Design template打点参数
 */
@ApiModel(value="Design template打点参数")
public class DesignLibraryModelPointVO implements Serializable {


    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize
     * against this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The expected length and coordinate order of each point list are not enforced here; whatever
     * list the caller supplies is kept as-is.
     */
    @ApiModelProperty("左肩")
    private List<BigDecimal> shoulderLeft;

    @ApiModelProperty("右肩")
    private List<BigDecimal> shoulderRight;

    @ApiModelProperty("左腰")
    private List<BigDecimal> waistbandLeft;

    @ApiModelProperty("右腰")
    private List<BigDecimal> waistbandRight;

    @ApiModelProperty("左手")
    private List<BigDecimal> handLeft;

    @ApiModelProperty("右手")
    private List<BigDecimal> handRight;

    /**
     * Unlike the six point lists, this field carries no ApiModelProperty annotation.
     */
    private String templateUrl;




    /**
     * Getters return the stored list itself, not a copy, so a caller that mutates it also changes
     * this object's equals and hashCode results.
     */
    public List<BigDecimal> getShoulderLeft() {
        return this.shoulderLeft;
    }

    public List<BigDecimal> getShoulderRight() {
        return this.shoulderRight;
    }

    public List<BigDecimal> getWaistbandLeft() {
        return this.waistbandLeft;
    }

    public List<BigDecimal> getWaistbandRight() {
        return this.waistbandRight;
    }

    public List<BigDecimal> getHandLeft() {
        return this.handLeft;
    }

    public List<BigDecimal> getHandRight() {
        return this.handRight;
    }

    public String getTemplateUrl() {
        return this.templateUrl;
    }

    /**
     * Setters store the given reference unchanged; null is accepted and is later treated by equals
     * as matching only another null.
     */
    public void setShoulderLeft(final List<BigDecimal> shoulderLeft) {
        this.shoulderLeft = shoulderLeft;
    }

    public void setShoulderRight(final List<BigDecimal> shoulderRight) {
        this.shoulderRight = shoulderRight;
    }

    public void setWaistbandLeft(final List<BigDecimal> waistbandLeft) {
        this.waistbandLeft = waistbandLeft;
    }

    public void setWaistbandRight(final List<BigDecimal> waistbandRight) {
        this.waistbandRight = waistbandRight;
    }

    public void setHandLeft(final List<BigDecimal> handLeft) {
        this.handLeft = handLeft;
    }

    public void setHandRight(final List<BigDecimal> handRight) {
        this.handRight = handRight;
    }

    public void setTemplateUrl(final String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /**
     * Value equality: the same instance returns true at once, a non-instance returns false, and
     * then each field is compared null-safely. List.equals compares elements pairwise in order,
     * and BigDecimal.equals also compares scale, so lists holding 1.0 and 1.00 are not equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DesignLibraryModelPointVO)) return false;
        final DesignLibraryModelPointVO other = (DesignLibraryModelPointVO) o;
        // Asking the other object whether it accepts this one lets a subclass that overrides
        // canEqual refuse equality in both directions, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$shoulderLeft = this.getShoulderLeft();
        final Object other$shoulderLeft = other.getShoulderLeft();
        if (this$shoulderLeft == null ? other$shoulderLeft != null : !this$shoulderLeft.equals(other$shoulderLeft))
            return false;
        final Object this$shoulderRight = this.getShoulderRight();
        final Object other$shoulderRight = other.getShoulderRight();
        if (this$shoulderRight == null ? other$shoulderRight != null : !this$shoulderRight.equals(other$shoulderRight))
            return false;
        final Object this$waistbandLeft = this.getWaistbandLeft();
        final Object other$waistbandLeft = other.getWaistbandLeft();
        if (this$waistbandLeft == null ? other$waistbandLeft != null : !this$waistbandLeft.equals(other$waistbandLeft))
            return false;
        final Object this$waistbandRight = this.getWaistbandRight();
        final Object other$waistbandRight = other.getWaistbandRight();
        if (this$waistbandRight == null ? other$waistbandRight != null : !this$waistbandRight.equals(other$waistbandRight))
            return false;
        final Object this$handLeft = this.getHandLeft();
        final Object other$handLeft = other.getHandLeft();
        if (this$handLeft == null ? other$handLeft != null : !this$handLeft.equals(other$handLeft))
            return false;
        final Object this$handRight = this.getHandRight();
        final Object other$handRight = other.getHandRight();
        if (this$handRight == null ? other$handRight != null : !this$handRight.equals(other$handRight))
            return false;
        final Object this$templateUrl = this.getTemplateUrl();
        final Object other$templateUrl = other.getTemplateUrl();
        if (this$templateUrl == null ? other$templateUrl != null : !this$templateUrl.equals(other$templateUrl))
            return false;
        // Reached only when all seven fields matched.
        return true;
    }

    /**
     * A subclass that adds its own fields should override this so it is not equal to a plain
     * instance of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DesignLibraryModelPointVO;
    }

    /**
     * Folds the seven field hashes with multiplier 59, and a null field contributes 43; int
     * overflow wraps silently, which is harmless for hashing.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $shoulderLeft = this.getShoulderLeft();
        // Example with all fields null: 1*59+43 = 102, then 102*59+43 = 6061, and so on for the
        // remaining five fields.
        result = result * PRIME + ($shoulderLeft == null ? 43 : $shoulderLeft.hashCode());
        final Object $shoulderRight = this.getShoulderRight();
        result = result * PRIME + ($shoulderRight == null ? 43 : $shoulderRight.hashCode());
        final Object $waistbandLeft = this.getWaistbandLeft();
        result = result * PRIME + ($waistbandLeft == null ? 43 : $waistbandLeft.hashCode());
        final Object $waistbandRight = this.getWaistbandRight();
        result = result * PRIME + ($waistbandRight == null ? 43 : $waistbandRight.hashCode());
        final Object $handLeft = this.getHandLeft();
        result = result * PRIME + ($handLeft == null ? 43 : $handLeft.hashCode());
        final Object $handRight = this.getHandRight();
        result = result * PRIME + ($handRight == null ? 43 : $handRight.hashCode());
        final Object $templateUrl = this.getTemplateUrl();
        result = result * PRIME + ($templateUrl == null ? 43 : $templateUrl.hashCode());
        return result;
    }

    /**
     * Lists print through List.toString, so every BigDecimal element appears in the output; a null
     * field prints as "null".
     */
    public String toString() {
        return "DesignLibraryModelPointVO(shoulderLeft=" + this.getShoulderLeft() + ", shoulderRight=" + this.getShoulderRight() + ", waistbandLeft=" + this.getWaistbandLeft() + ", waistbandRight=" + this.getWaistbandRight() + ", handLeft=" + this.getHandLeft() + ", handRight=" + this.getHandRight() + ", templateUrl=" + this.getTemplateUrl() + ")";
    }
}
