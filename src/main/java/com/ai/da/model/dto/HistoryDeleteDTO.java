/*
 * Identifies the history group to delete by its id, which Bean Validation requires to be non-null.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "History删除")
public class HistoryDeleteDTO {

    @NotNull(message = "userGroupId cannot be empty!")
    @ApiModelProperty(value = "history 分组id")
    private Long userGroupId;
}
