/*
 * Holds a height (field high) and a width as nullable Integers, set once through the constructor
 * and changeable through setters. equals, hashCode and toString all use both fields.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * FileVO: 登入-响应
 */
@ApiModel(value="登入-响应")
public class FileVO {

    @ApiModelProperty("高度")
    private Integer high;

    @ApiModelProperty("宽度")
    private Integer width;

    /**
     * The only constructor, so each instance must be built with both values, though either may be
     * null.
     */
    public FileVO(Integer high, Integer width) {
        this.high = high;
        this.width = width;
    }

    public Integer getHigh() {
        return this.high;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setHigh(final Integer high) {
        this.high = high;
    }

    public void setWidth(final Integer width) {
        this.width = width;
    }

    /**
     * Integer.equals compares values, so a null height matches only another null height, and the
     * same holds for width.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FileVO)) return false;
        final FileVO other = (FileVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$high = this.getHigh();
        final Object other$high = other.getHigh();
        if (this$high == null ? other$high != null : !this$high.equals(other$high)) return false;
        final Object this$width = this.getWidth();
        final Object other$width = other.getWidth();
        if (this$width == null ? other$width != null : !this$width.equals(other$width)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FileVO;
    }

    /**
     * Example: high 100 and width 200 give 1*59+100 = 159, then 159*59+200 = 9581.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $high = this.getHigh();
        result = result * PRIME + ($high == null ? 43 : $high.hashCode());
        final Object $width = this.getWidth();
        result = result * PRIME + ($width == null ? 43 : $width.hashCode());
        return result;
    }

    /**
     * A null dimension prints as "null".
     */
    public String toString() {
        return "FileVO(high=" + this.getHigh() + ", width=" + this.getWidth() + ")";
    }
}
