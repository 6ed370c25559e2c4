/*
 * Request body for generating a collection design, grouping mood, print, color, sketch and
 * marketing-sketch board entries with generation settings. Only colorBoards, systemScale,
 * singleOverall and timeZone carry constraints. Nested entries are not checked by validation,
 * because no list field is marked @Valid.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 设计Collection 入参
 */
@ApiModel("设计Collection 入参")
@Data
public class DesignCollectionDTO {

    @ApiModelProperty("情绪板图片 数组")
    private List<DesignCollectionElementDTO> moodBoards;

    @ApiModelProperty("印花板图片 数组")
    private List<DesignCollectionPrintElementDTO> printBoards;

    @NotEmpty(message = "colorBoardRgbValues cannot be empty!")
    @ApiModelProperty("颜色板RGB值 数组")
    private List<CollectionColorDTO> colorBoards;

    @ApiModelProperty("手稿板图片id  数组")
    private List<CollectionSketchDTO> sketchBoards;

    @ApiModelProperty("市场手稿板图片id  数组")
    private List<DesignCollectionElementDTO> marketingSketchs;

    /**
     * Only null is rejected, so a zero or negative scale passes validation.
     */
    @NotNull(message = "systemScale cannot be empty!")
    @ApiModelProperty("系统取图比列")
    private BigDecimal systemScale;

    @ApiModelProperty("templateId")
    private Long templateId;

    @ApiModelProperty("mood版本id 没有传null")
    private String moodTemplateId;

    @NotBlank(message = "singleOverall cannot be empty!")
    @ApiModelProperty("控制生成类型的参数，两个选项：outfit时候传 single , 另外一个传 overall")
    private String singleOverall;

    @ApiModelProperty("single模式下的类别选择参数 选项有outwear,dress,blouse,skirt,trousers")
    private String switchCategory;

    @NotBlank(message = "timeZone cannot be empty!")
    @ApiModelProperty("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
    private String timeZone;
}
