/*
 * Extends MyBatis-Plus CRUD on ColorLookupTable with lookups by Integer color value, either one
 * value or a whole list.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.ColorLookupTable;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ColorLoopUpTableService extends IService<ColorLookupTable> {

    ColorLookupTable getByColorValue(Integer colorValue);

    List<ColorLookupTable> getByColorValueList(List<Integer> colorList);
}
