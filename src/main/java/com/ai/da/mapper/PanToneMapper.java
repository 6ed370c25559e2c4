/*
 * Mapper for the color table that adds a batch lookup by HSV values to CommonMapper.
 */
package com.ai.da.mapper;

import com.ai.da.common.config.mybatis.plus.CommonMapper;
import com.ai.da.mapper.entity.PanTone;
import com.ai.da.model.dto.GetRgbByHsvBatchDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 潘通颜色表 Mapper 接口
 * </p>
 *
 */
public interface PanToneMapper extends CommonMapper<PanTone> {

    /**
     * The list is bound under the name rgbByHsvBatch, and the mapping statement refers to it by
     * that name.
     */
    List<PanTone> getRgbByHsvBatch(@Param("rgbByHsvBatch") List<GetRgbByHsvBatchDTO> rgbByHsvBatch);
}
