/*
 * Names two print files by id to generate a print from, together with the caller's local time
 * zone. All three fields are required.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("生成印花")
public class CollectionGeneratePrintDTO {

    @NotNull(message = "file select2Id cannot be empty!")
    @ApiModelProperty(value = "选择的第一个print文件id")
    private Long select1Id;


    @NotNull(message = "file select2Id cannot be empty!")
    @ApiModelProperty(value = "选择的第一个print文件id")
    private Long select2Id;

    /**
     * Expected as a region id such as Asia/Tokyo; NotBlank only checks that the text is not blank,
     * not that the id is valid.
     */
    @NotBlank(message = "timeZone cannot be empty!")
    @ApiModelProperty(value = "本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;

}
