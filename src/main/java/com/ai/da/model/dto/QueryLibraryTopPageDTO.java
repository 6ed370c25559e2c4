/*
 * Carries a paged search over library items split by type. It extends PageQueryBaseVo for the
 * paging input and adds a required type plus optional level2Type and pictureName filters.
 * Validation checks only that type is non-blank. equals, hashCode and toString read just these
 * three fields, not the inherited ones.
 */
package com.ai.da.model.dto;

import com.ai.da.model.vo.PageQueryBaseVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(value="LibraryTop分页查询")
public class QueryLibraryTopPageDTO extends PageQueryBaseVo {


    /**类型 Top , Bottom ,Print */
    @NotBlank(message="type cannot be empty!")
    @ApiModelProperty(value = "类型 Top , Bottom ,Print ")
    private String type;

    /**二级类型 */
    @ApiModelProperty(value = "二级类型")
    private String level2Type;

    /**pictureName */
    @ApiModelProperty(value = "pictureName")
    private String pictureName;

    /**
     * Free text. The documented values Top, Bottom and Print are not enforced, and the case is not
     * normalised, so "top" is not equal to "Top" and any non-blank value passes validation.
     */
    public String getType() {
        return type;
    }

    public String getLevel2Type() {
        return level2Type;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLevel2Type(String level2Type) {
        this.level2Type = level2Type;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }


    /**
     * Does not call super.equals, so two queries that differ only in inherited paging values are
     * equal; each filter must match exactly, with null matching only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryLibraryTopPageDTO)) return false;
        final QueryLibraryTopPageDTO other = (QueryLibraryTopPageDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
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
     * Narrows the inherited hook to this type, so a subclass can override it again to keep
     * equality symmetric.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof QueryLibraryTopPageDTO;
    }

    /**
     * Folds type, level2Type and pictureName as result * 59 + hash, with 43 for null, matching the
     * fields used by equals so equal queries hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $level2Type = this.getLevel2Type();
        result = result * PRIME + ($level2Type == null ? 43 : $level2Type.hashCode());
        final Object $pictureName = this.getPictureName();
        result = result * PRIME + ($pictureName == null ? 43 : $pictureName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the three filters; the inherited paging values do not appear.
        return "QueryLibraryTopPageDTO(type=" + this.getType() + ", level2Type=" + this.getLevel2Type() + ", pictureName=" + this.getPictureName() + ")";
    }
}
