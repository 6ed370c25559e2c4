/*
 * Request body naming the collection element file to delete; @NotNull rejects a missing id, but
 * any numeric value passes.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel("element文件删除")
public class CollectionDeleteFileDTO {

    @NotNull(message = "id cannot be empty!")
    @ApiModelProperty(value = "element文件id")
    private Long id;
}
