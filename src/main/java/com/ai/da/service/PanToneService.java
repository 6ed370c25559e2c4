/*
 * Declares PanTone color lookups over MyBatis-Plus IService<PanTone>, each answering with
 * PantoneVO: by hue, saturation and value, by colorTcx, by red, green and blue, and a batch form
 * taking a list of HSV DTOs.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.PanTone;
import com.ai.da.model.dto.GetRgbByHsvBatchDTO;
import com.ai.da.model.vo.PantoneVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PanToneService extends IService<PanTone> {

    PantoneVO getByHSV(Integer hue, Integer saturation, Integer value);
    PantoneVO getByTCX(String colorTcx);
    PantoneVO getByRGB(Integer red, Integer green, Integer blue);
    List<PantoneVO> getRgbByHsvBatch(List<GetRgbByHsvBatchDTO> getRgbByHsvBatchDTOList);
}
