/*
 * Lists the library ids to delete in one request, checked by Bean Validation.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

@Data
@ApiModel(value = "Library删除")
public class LibraryDeleteDTO {

    /**
     * Must hold 1 to 100 ids; duplicates and null elements are not rejected by these constraints.
     */
    @NotEmpty(message = "libraryIds cannot be empty!")
    @Size(max = 100, min = 1)
    @ApiModelProperty(value = "libraryId数组")
    private List<Long> libraryIds;
}
