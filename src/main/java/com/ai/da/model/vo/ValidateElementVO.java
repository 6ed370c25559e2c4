/*
 * Carries the result of validating a design's elements: board element lists, library entries,
 * color boards, pin-data and file ids, print layout types and related flags. Lombok generates the
 * getters, setters, equals, hashCode and toString, and Swagger registers the class as an API
 * model. Callers fill the fields and read them back; the class itself holds no logic.
 */
package com.ai.da.model.vo;

import com.ai.da.mapper.entity.CollectionElement;
import com.ai.da.model.dto.CollectionColorDTO;
import com.ai.da.python.vo.DesignPythonItemPrint;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Five id and element lists start as empty mutable lists, so callers can add to them without null
 * checks. Every other field stays null until set. Generated equality compares all fields,
 * including list contents.
 */
@ApiModel("校验element响应")
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class ValidateElementVO {

    /**
     * 情绪板集合
     */
    List<CollectionElement> moodBoardElements;
    /**
     * 印花板
     */
    List<CollectionElement> printBoardElements;
    /**
     * 手稿板
     */
    List<CollectionElement> sketchBoardElements;
    /**
     * 市场手稿板
     */
    List<CollectionElement> marketingSketchElements;
    /**
     * library 图素库集合
     */
    List<LibraryVo> libraryVos;

    /**
     * 颜色板
     */
    List<CollectionColorDTO> colorBoards;

    /**
     * 单款类型
     */
    String singleOverall;

    /**
     * 是否切换品类
     */
    String switchCategory;

    /**
     * 端两边存在的PinData
     */
    List<Long> existPinDataIds = Lists.newArrayList();

    /**
     * 当前端正在使用的ElementId
     */
    List<Long> usedElementIds = Lists.newArrayList();

    /**
     * 灵感板库传入的Element
     */
    List<CollectionElement> libraryCollectionElements = Lists.newArrayList();
    /**
     * 组件库模型点数据
     */
    DesignLibraryModelPointVO designLibraryModelPoint = null;

    /**
     * 已经使用的校验id
     */
    List<String> hasUseMd5List = Lists.newArrayList();

    /**
     * 图片Id
     */
    List<Long> sysFileIds = Lists.newArrayList();

    /**
     * 未拼版的单位个数
     */
    Long noPinPrintNum;

    /**
     * 获取前端板房存在的纹样
     */
    DesignPythonItemPrint designPythonItemPrint;

    /**
     * 印花排版的类型
     */
    List<String> designPrintPictureTypeLayoutList;

    /**
     * 所有的印花
     */
    List<SysFileVO> sysFileVo;
}
