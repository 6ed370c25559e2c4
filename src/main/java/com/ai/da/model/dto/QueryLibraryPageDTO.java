/*
 * Carries a paged library search. It extends PageQueryBaseVo for the paging input and adds a
 * required level1Type plus optional level2Type and pictureName filters. Only level1Type is
 * validated, as non-blank; the other two may be null or empty. equals, hashCode and toString read
 * only the three fields declared here.
 */
package com.ai.da.model.dto;

import com.ai.da.model.vo.PageQueryBaseVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * Because equality ignores the inherited paging values, two queries for different pages with the
 * same filters are equal and have the same hash.
 */
@ApiModel(value="Library分页查询")
public class QueryLibraryPageDTO extends PageQueryBaseVo {

    /**一级类型 */
    @NotBlank(message="level1Type cannot be empty!")
    @ApiModelProperty(value = "一级类型")
    private String level1Type;

    /**二级类型 */
    @ApiModelProperty(value = "二级类型")
    private String level2Type;

    /**pictureName */
    @ApiModelProperty(value = "pictureName")
    private String pictureName;

    public String getLevel1Type() {
        return level1Type;
    }

    public String getLevel2Type() {
        return level2Type;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setLevel1Type(String level1Type) {
        this.level1Type = level1Type;
    }

    public void setLevel2Type(String level2Type) {
        this.level2Type = level2Type;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }


    /**
     * Never consults super.equals, so inherited state plays no part; all three filter strings must
     * match, with null matching only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryLibraryPageDTO)) return false;
        final QueryLibraryPageDTO other = (QueryLibraryPageDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$level1Type = this.getLevel1Type();
        final Object other$level1Type = other.getLevel1Type();
        if (this$level1Type == null ? other$level1Type != null : !this$level1Type.equals(other$level1Type))
            return false;
        final Object this$level2Type = this.getLevel2Type();
        final Object other$level2Type = other.getLevel2Type();
        if (this$level2Type == null ? other$level2Type != null : !this$level2Type.equals(other$level2Type))
            return false;
        final Object this$pictureName = this.getPictureName();
        final Object other$pictureName = other.getPictureName();
        if (this$pictureName == null ? other$pictureName != null : !this$pictureName.equals(other$pictureName))
            return false;
        return true;
    }

    /**
     * Narrows the hook declared on PageQueryBaseVo to this type, so a subclass that overrides it
     * again can refuse to equal a plain QueryLibraryPageDTO and keep equality symmetric.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof QueryLibraryPageDTO;
    }

    /**
     * Uses the same 59 multiplier and 43 null value as the other DTOs over the three filters only;
     * changing the page of a stored query therefore does not change its hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $level1Type = this.getLevel1Type();
        result = result * PRIME + ($level1Type == null ? 43 : $level1Type.hashCode());
        final Object $level2Type = this.getLevel2Type();
        result = result * PRIME + ($level2Type == null ? 43 : $level2Type.hashCode());
        final Object $pictureName = this.getPictureName();
        result = result * PRIME + ($pictureName == null ? 43 : $pictureName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the inherited paging values, so a printed query shows only its filters.
        return "QueryLibraryPageDTO(level1Type=" + this.getLevel1Type() + ", level2Type=" + this.getLevel2Type() + ", pictureName=" + this.getPictureName() + ")";
    }
}
