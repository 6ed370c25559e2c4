/*
 * Carries one file upload for a library: the multipart file, two type levels, a time zone, an md5
 * string and integer height and width. Only the file is constrained, and only when a bean
 * validator runs; the other six fields may be null. The single constructor takes all seven values,
 * so an instance cannot be created empty and filled through the setters alone. equals, hashCode
 * and toString read the seven fields through the getters, in declaration order.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import org.springframework.web.multipart.MultipartFile;

@ApiModel(value = "Library文件上传")
public class LibraryUploadDTO {


    @NotNull(message = "文件不能为空!")
    private MultipartFile file;

    @ApiModelProperty(value = "一级类型")
    private String level1Type;

    @ApiModelProperty(value = "二级类型")
    private String level2Type;

    @ApiModelProperty(value = "时区")
    private String timeZone;

    /**
     * Stored as given; nothing here compares it with the file's content.
     */
    @ApiModelProperty(value = "md5")
    private String md5;

    /**
     * Height and width are boxed, so an absent value stays null rather than zero, and equals
     * treats null and 0 as different.
     */
    private Integer high;

    private Integer width;

    public MultipartFile getFile() {
        return this.file;
    }

    public String getLevel1Type() {
        return this.level1Type;
    }

    public String getLevel2Type() {
        return this.level2Type;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public String getMd5() {
        return this.md5;
    }

    public Integer getHigh() {
        return this.high;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setFile(final MultipartFile file) {
        this.file = file;
    }

    public void setLevel1Type(final String level1Type) {
        this.level1Type = level1Type;
    }

    public void setLevel2Type(final String level2Type) {
        this.level2Type = level2Type;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    public void setMd5(final String md5) {
        this.md5 = md5;
    }

    public void setHigh(final Integer high) {
        this.high = high;
    }

    public void setWidth(final Integer width) {
        this.width = width;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LibraryUploadDTO)) return false;
        final LibraryUploadDTO other = (LibraryUploadDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$file = this.getFile();
        final Object other$file = other.getFile();
        // The file is compared by its own equals, so two uploads with identical bytes but distinct
        // file objects may not be equal.
        if (this$file == null ? other$file != null : !this$file.equals(other$file)) return false;
        final Object this$level1Type = this.getLevel1Type();
        final Object other$level1Type = other.getLevel1Type();
        if (this$level1Type == null ? other$level1Type != null : !this$level1Type.equals(other$level1Type))
            return false;
        final Object this$level2Type = this.getLevel2Type();
        final Object other$level2Type = other.getLevel2Type();
        if (this$level2Type == null ? other$level2Type != null : !this$level2Type.equals(other$level2Type))
            return false;
        final Object this$timeZone = this.getTimeZone();
        final Object other$timeZone = other.getTimeZone();
        if (this$timeZone == null ? other$timeZone != null : !this$timeZone.equals(other$timeZone)) return false;
        final Object this$md5 = this.getMd5();
        final Object other$md5 = other.getMd5();
        if (this$md5 == null ? other$md5 != null : !this$md5.equals(other$md5)) return false;
        final Object this$high = this.getHigh();
        final Object other$high = other.getHigh();
        if (this$high == null ? other$high != null : !this$high.equals(other$high)) return false;
        final Object this$width = this.getWidth();
        final Object other$width = other.getWidth();
        if (this$width == null ? other$width != null : !this$width.equals(other$width)) return false;
        return true;
    }

    /**
     * Works with the canEqual call in equals so that a subclass can refuse equality with plain
     * instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LibraryUploadDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $file = this.getFile();
        // Each field adds its hash, or 43 when null; the file's share comes from the MultipartFile
        // object's own hashCode.
        result = result * PRIME + ($file == null ? 43 : $file.hashCode());
        final Object $level1Type = this.getLevel1Type();
        result = result * PRIME + ($level1Type == null ? 43 : $level1Type.hashCode());
        final Object $level2Type = this.getLevel2Type();
        result = result * PRIME + ($level2Type == null ? 43 : $level2Type.hashCode());
        final Object $timeZone = this.getTimeZone();
        result = result * PRIME + ($timeZone == null ? 43 : $timeZone.hashCode());
        final Object $md5 = this.getMd5();
        result = result * PRIME + ($md5 == null ? 43 : $md5.hashCode());
        final Object $high = this.getHigh();
        result = result * PRIME + ($high == null ? 43 : $high.hashCode());
        final Object $width = this.getWidth();
        result = result * PRIME + ($width == null ? 43 : $width.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The file appears through its own toString, followed by the six plain fields.
        return "LibraryUploadDTO(file=" + this.getFile() + ", level1Type=" + this.getLevel1Type() + ", level2Type=" + this.getLevel2Type() + ", timeZone=" + this.getTimeZone() + ", md5=" + this.getMd5() + ", high=" + this.getHigh() + ", width=" + this.getWidth() + ")";
    }

    /**
     * Arguments go in declaration order, file first and width last; swapping high and width still
     * compiles because both are Integer.
     */
    public LibraryUploadDTO(final MultipartFile file, final String level1Type, final String level2Type, final String timeZone, final String md5, final Integer high, final Integer width) {
        this.file = file;
        this.level1Type = level1Type;
        this.level2Type = level2Type;
        this.timeZone = timeZone;
        this.md5 = md5;
        this.high = high;
        this.width = width;
    }
}
