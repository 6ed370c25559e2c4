/*
 * Carries a request to rename libraries: up to 100 library ids, the new name and the caller's time
 * zone name. The constraints are checked only when a bean validator runs. equals, hashCode and
 * toString compare, hash and print the three fields through their getters, in declaration order.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

@ApiModel(value = "Library编辑")
public class LibraryUpdateDTO {


    @NotEmpty(message = "libraryIds cannot be empty!")
    @Size(max = 100, min = 1)
    @ApiModelProperty(value = "libraryId数组")
    private List<Long> libraryIds;

    @NotBlank(message = "libraryName cannot be empty!")
    @ApiModelProperty(value = "library名字")
    private String libraryName;

    /**
     * Only blankness is checked; the string is not parsed as a time zone here.
     */
    @NotBlank(message = "timeZone cannot be empty!")
    @ApiModelProperty(value = "本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;

    public List<Long> getLibraryIds() {
        return this.libraryIds;
    }

    public String getLibraryName() {
        return this.libraryName;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public void setLibraryIds(final List<Long> libraryIds) {
        this.libraryIds = libraryIds;
    }

    public void setLibraryName(final String libraryName) {
        this.libraryName = libraryName;
    }

    public void setTimeZone(final String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LibraryUpdateDTO)) return false;
        final LibraryUpdateDTO other = (LibraryUpdateDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$libraryIds = this.getLibraryIds();
        final Object other$libraryIds = other.getLibraryIds();
        // List.equals compares ids in order, so [1, 2] and [2, 1] are different requests.
        if (this$libraryIds == null ? other$libraryIds != null : !this$libraryIds.equals(other$libraryIds)) return false;
        final Object this$libraryName = this.getLibraryName();
        final Object other$libraryName = other.getLibraryName();
        if (this$libraryName == null ? other$libraryName != null : !this$libraryName.equals(other$libraryName))
            return false;
        final Object this$timeZone = this.getTimeZone();
        final Object other$timeZone = other.getTimeZone();
        if (this$timeZone == null ? other$timeZone != null : !this$timeZone.equals(other$timeZone)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LibraryUpdateDTO;
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is 1*59+43 = 102, then 102*59+43 = 6061, then
        // 6061*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $libraryIds = this.getLibraryIds();
        result = result * PRIME + ($libraryIds == null ? 43 : $libraryIds.hashCode());
        final Object $libraryName = this.getLibraryName();
        result = result * PRIME + ($libraryName == null ? 43 : $libraryName.hashCode());
        final Object $timeZone = this.getTimeZone();
        result = result * PRIME + ($timeZone == null ? 43 : $timeZone.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LibraryUpdateDTO(libraryIds=" + this.getLibraryIds() + ", libraryName=" + this.getLibraryName() + ", timeZone=" + this.getTimeZone() + ")";
    }
}
