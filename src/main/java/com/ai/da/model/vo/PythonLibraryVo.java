/*
 * Reduced library record for the python service, carrying only the second-level type and the file
 * URL.
 */
package com.ai.da.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * python服务获取的用户library
 */
@Data
@ApiModel("python服务Library数据")
public class PythonLibraryVo {

    @ApiModelProperty("二级类型")
    private String level2Type;

    @ApiModelProperty("文件地址")
    private String url;
}
