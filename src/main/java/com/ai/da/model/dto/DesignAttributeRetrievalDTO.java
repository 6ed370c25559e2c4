/*
 * Request body holding two lists of image URL strings. Each list starts as an empty Guava-built
 * list, so an omitted field reads as empty rather than null.
 */
package com.ai.da.model.dto;

import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("DesignAttributeRetrievalDTO 入参")
@Data
public class DesignAttributeRetrievalDTO {

    @ApiModelProperty("library图片 数组")
    private List<String> libraryUrls = Lists.newArrayList();

    @ApiModelProperty("sysFile图片 数组")
    private List<String> sysFileUrlS = Lists.newArrayList();
}
