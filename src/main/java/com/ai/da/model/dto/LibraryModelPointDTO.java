/*
 * Carries a request to mark points on a library item. It holds the library id, an optional
 * template id, six lists of numbers for the left and right shoulder, waistband and hand, and the
 * caller's time zone name. The validation annotations mark the required fields, but they are
 * checked only when a bean validator runs on the object. Getters and setters are plain field
 * access. equals, hashCode and toString all read the fields through the getters, in declaration
 * order, so all three must change together when a field is added.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel(value = "template打点入参")
public class LibraryModelPointDTO implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after recompiling, as long as the field
     * types stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @NotNull(message = "libraryId cannot be empty!")
    @ApiModelProperty(value = "libraryId")
    private Long libraryId;

    /**
     * Carries no constraint, so it may be null; equals and hashCode treat two null template ids as
     * matching.
     */
    @ApiModelProperty(value = "templateId")
    private Long templateId;

    @NotEmpty(message = "shoulderLeft cannot be empty!")
    @ApiModelProperty(value = "左肩 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> shoulderLeft;

    @NotEmpty(message = "shoulderRight cannot be empty!")
    @ApiModelProperty(value = "右肩 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> shoulderRight;

    @NotEmpty(message = "waistbandLeft cannot be empty!")
    @ApiModelProperty(value = "左腰 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> waistbandLeft;

    @NotEmpty(message = "waistbandRight cannot be empty!")
    @ApiModelProperty(value = "右腰 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> waistbandRight;

    @NotEmpty(message = "handLeft cannot be empty!")
    @ApiModelProperty(value = "左手 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> handLeft;

    @NotEmpty(message = "handRight cannot be empty!")
    @ApiModelProperty(value = "右手 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> handRight;

    @NotBlank(message = "timeZone cannot be empty!")
    @ApiModelProperty(value = "本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;

    public Long getLibraryId() {
        return this.libraryId;
    }

    public Long getTemplateId() {
        return this.templateId;
    }

    /**
     * Returns the stored list itself, so a caller who changes it also changes this object and its
     * equals and hashCode results.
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

    public String getTimeZone() {
        return this.timeZone;
    }

    public void setLibraryId(final Long libraryId) {
        this.libraryId = libraryId;
    }

    public void setTemplateId(final Long templateId) {
        this.templateId = templateId;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here.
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

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-cut; the instanceof test that follows also returns false for null.
        if (o == this) return true;
        if (!(o instanceof LibraryModelPointDTO)) return false;
        final LibraryModelPointDTO other = (LibraryModelPointDTO) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$libraryId = this.getLibraryId();
        final Object other$libraryId = other.getLibraryId();
        if (this$libraryId == null ? other$libraryId != null : !this$libraryId.equals(other$libraryId)) return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        final Object this$shoulderLeft = this.getShoulderLeft();
        final Object other$shoulderLeft = other.getShoulderLeft();
        // Lists compare element by element with BigDecimal.equals, which counts scale, so [0.2,
        // 0.2] and [0.20, 0.2] are not equal.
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
        if (this$handLeft == null ? other$handLeft != null : !this$handLeft.equals(other$handLeft)) return false;
        final Object this$handRight = this.getHandRight();
        final Object other$handRight = other.getHandRight();
        if (this$handRight == null ? other$handRight != null : !this$handRight.equals(other$handRight)) return false;
        final Object this$timeZone = this.getTimeZone();
        final Object other$timeZone = other.getTimeZone();
        if (this$timeZone == null ? other$timeZone != null : !this$timeZone.equals(other$timeZone)) return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to return false for plain instances of this
     * class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LibraryModelPointDTO;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each field folds in as result*59 plus its hash, or 43 when null; with the
        // first two fields null this gives 102 and then 6061, and int overflow wraps silently
        // after that.
        final int PRIME = 59;
        int result = 1;
        final Object $libraryId = this.getLibraryId();
        result = result * PRIME + ($libraryId == null ? 43 : $libraryId.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $shoulderLeft = this.getShoulderLeft();
        // List.hashCode uses BigDecimal.hashCode, which is also scale-sensitive, so it stays
        // consistent with equals; because the fields are mutable, changing one after adding the
        // object to a hash set hides it from lookup.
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
        final Object $timeZone = this.getTimeZone();
        result = result * PRIME + ($timeZone == null ? 43 : $timeZone.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, for example shoulderLeft=[0.2, 0.2].
        return "LibraryModelPointDTO(libraryId=" + this.getLibraryId() + ", templateId=" + this.getTemplateId() + ", shoulderLeft=" + this.getShoulderLeft() + ", shoulderRight=" + this.getShoulderRight() + ", waistbandLeft=" + this.getWaistbandLeft() + ", waistbandRight=" + this.getWaistbandRight() + ", handLeft=" + this.getHandLeft() + ", handRight=" + this.getHandRight() + ", timeZone=" + this.getTimeZone() + ")";
    }
}
