/*
 * Bundles an uploaded multipart file with its first-level type, time zone and md5 value for one
 * upload request.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;

import javax.validation.constraints.NotNull;

import org.springframework.web.multipart.MultipartFile;

@ApiModel("文件上传")
@AllArgsConstructor
@Data
public class CollectionElementUploadDTO {

    /**
     * Only the file is required; the other three may be null.
     */
    @NotNull(message = "文件不能为空!")
    private MultipartFile file;

    @ApiModelProperty(value = "一级类型")
    private String level1Type;

    @ApiModelProperty(value = "时区")
    private String timeZone;

    @ApiModelProperty(value = "md5")
    private String md5;

}
