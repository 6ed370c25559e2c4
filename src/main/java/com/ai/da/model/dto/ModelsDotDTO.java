/*
 * Carries the input for a template preview request: six landmark point lists (shoulders, waistband
 * and hands, left and right), a client time zone, optional library and template ids, and three
 * fields with no annotations (high, width, templateUrl). The validation constraints on the
 * landmark lists and the time zone apply only when a caller validates the instance; the setters
 * accept any value, including null. equals, hashCode and toString each read all twelve fields
 * through the getters. A new field must be added to all three, or equal objects may print or hash
 * differently.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * A mutable bean with the implicit no-argument constructor, so a framework can create it from a
 * request body and fill it through the setters.
 */
@ApiModel(value="template 预览入参")
public class ModelsDotDTO implements Serializable {


    /**
     * Fixed at 1 so the serialized form stays readable across rebuilds while the fields stay the
     * same; the list fields serialize only if the list objects given to the setters are
     * serializable themselves.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No constraint is placed on either id, so null is valid here, and equals treats two null ids
     * as equal.
     */
    @ApiModelProperty(value = "libraryId 编辑时预览用")
    private Long libraryId;

    @ApiModelProperty(value = "templateId 编辑时预览用")
    private Long templateId;



    /**左肩 */
    @NotEmpty(message = "shoulderLeft cannot be empty!")
    @ApiModelProperty(value = "左肩 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> shoulderLeft;

    /**右肩 */
    @NotEmpty(message = "shoulderRight cannot be empty!")
    @ApiModelProperty(value = "右肩 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> shoulderRight;

    /**左腰  */
    @NotEmpty(message = "waistbandLeft cannot be empty!")
    @ApiModelProperty(value = "左腰 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> waistbandLeft;

    /**右腰  */
    @NotEmpty(message = "waistbandRight cannot be empty!")
    @ApiModelProperty(value = "右腰 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> waistbandRight;

    /**左手  */
    @NotEmpty(message = "handLeft cannot be empty!")
    @ApiModelProperty(value = "左手 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> handLeft;

    /**右手  */
    @NotEmpty(message = "handRight cannot be empty!")
    @ApiModelProperty(value = "右手 数组传类似 [0.2, 0.2]")
    private List<BigDecimal> handRight;


    /**本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取 */
    @NotBlank(message = "timeZone cannot be empty!")
    @ApiModelProperty(value = "本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;



    /**
     * high, width and templateUrl have no validation and no API description, so each may be null;
     * they still take part in equals, hashCode and toString.
     */
    private Integer high;

    private Integer width;

    private String templateUrl;

    public Long getLibraryId() {
        return libraryId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * object's equals and hashCode results.
     */
    public List<BigDecimal> getShoulderLeft() {
        return shoulderLeft;
    }

    public List<BigDecimal> getShoulderRight() {
        return shoulderRight;
    }

    public List<BigDecimal> getWaistbandLeft() {
        return waistbandLeft;
    }

    public List<BigDecimal> getWaistbandRight() {
        return waistbandRight;
    }

    public List<BigDecimal> getHandLeft() {
        return handLeft;
    }

    public List<BigDecimal> getHandRight() {
        return handRight;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Integer getHigh() {
        return high;
    }

    public Integer getWidth() {
        return width;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setLibraryId(Long libraryId) {
        this.libraryId = libraryId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setShoulderLeft(List<BigDecimal> shoulderLeft) {
        this.shoulderLeft = shoulderLeft;
    }

    public void setShoulderRight(List<BigDecimal> shoulderRight) {
        this.shoulderRight = shoulderRight;
    }

    public void setWaistbandLeft(List<BigDecimal> waistbandLeft) {
        this.waistbandLeft = waistbandLeft;
    }

    public void setWaistbandRight(List<BigDecimal> waistbandRight) {
        this.waistbandRight = waistbandRight;
    }

    public void setHandLeft(List<BigDecimal> handLeft) {
        this.handLeft = handLeft;
    }

    public void setHandRight(List<BigDecimal> handRight) {
        this.handRight = handRight;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /**
     * Equal only when every field matches, with null matching only null. Lists are compared
     * element by element with BigDecimal.equals, which also compares scale, so [0.2, 0.2] and
     * [0.20, 0.2] are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ModelsDotDTO)) return false;
        final ModelsDotDTO other = (ModelsDotDTO) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // cannot end up equal to a plain ModelsDotDTO in one direction only.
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
        final Object this$high = this.getHigh();
        final Object other$high = other.getHigh();
        if (this$high == null ? other$high != null : !this$high.equals(other$high)) return false;
        final Object this$width = this.getWidth();
        final Object other$width = other.getWidth();
        if (this$width == null ? other$width != null : !this$width.equals(other$width)) return false;
        final Object this$templateUrl = this.getTemplateUrl();
        final Object other$templateUrl = other.getTemplateUrl();
        if (this$templateUrl == null ? other$templateUrl != null : !this$templateUrl.equals(other$templateUrl))
            return false;
        return true;
    }

    /**
     * A hook that equals calls on the other object; a subclass that adds fields can override it to
     * keep equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ModelsDotDTO;
    }

    /**
     * Starts at 1 and folds each field in declaration order as result * 59 + fieldHash, using 43
     * for null; int overflow simply wraps. It hashes the same fields that equals compares, so
     * equal objects get equal hashes. Because BigDecimal hashes depend on scale, 0.2 and 0.20 also
     * hash apart.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $libraryId = this.getLibraryId();
        result = result * PRIME + ($libraryId == null ? 43 : $libraryId.hashCode());
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $shoulderLeft = this.getShoulderLeft();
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
        final Object $high = this.getHigh();
        result = result * PRIME + ($high == null ? 43 : $high.hashCode());
        final Object $width = this.getWidth();
        result = result * PRIME + ($width == null ? 43 : $width.hashCode());
        final Object $templateUrl = this.getTemplateUrl();
        result = result * PRIME + ($templateUrl == null ? 43 : $templateUrl.hashCode());
        return result;
    }

    /**
     * Prints every field, with each list shown through its own toString; a null field appears as
     * the text null.
     */
    @Override
    public String toString() {
        return "ModelsDotDTO(libraryId=" + this.getLibraryId() + ", templateId=" + this.getTemplateId() + ", shoulderLeft=" + this.getShoulderLeft() + ", shoulderRight=" + this.getShoulderRight() + ", waistbandLeft=" + this.getWaistbandLeft() + ", waistbandRight=" + this.getWaistbandRight() + ", handLeft=" + this.getHandLeft() + ", handRight=" + this.getHandRight() + ", timeZone=" + this.getTimeZone() + ", high=" + this.getHigh() + ", width=" + this.getWidth() + ", templateUrl=" + this.getTemplateUrl() + ")";
    }
}
