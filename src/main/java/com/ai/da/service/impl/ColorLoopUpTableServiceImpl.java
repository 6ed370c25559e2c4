/*
 * Looks up color lookup table rows by their color_value column through the injected mapper, either
 * for one value or for a batch of values in a single IN query.
 */
package com.ai.da.service.impl;

import com.ai.da.mapper.ColorLoopUpTableMapper;
import com.ai.da.mapper.entity.ColorLookupTable;
import com.ai.da.service.ColorLoopUpTableService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * service实现
 * </p>
 *
 */
@Service
public class ColorLoopUpTableServiceImpl extends ServiceImpl<ColorLoopUpTableMapper, ColorLookupTable> implements ColorLoopUpTableService {

    @Resource
    private ColorLoopUpTableMapper colorLoopUpTableMapper;

    /**
     * 根据颜色值查询
     * @param colorValue
     * @return
     */
    @Override
    public ColorLookupTable getByColorValue(Integer colorValue) {
        // Returns null when no row has this value; selectOne throws if more than one row matches.
        QueryWrapper<ColorLookupTable> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("color_value", colorValue);
        return colorLoopUpTableMapper.selectOne(queryWrapper);
    }

    /**
     * 根据颜色值集合查询
     * @param colorValues
     * @return
     */
    @Override
    public List<ColorLookupTable> getByColorValueList(List<Integer> colorValues) {
        // Rows come back in database order, not input order, and values with no row are simply
        // absent, so callers should match results to their inputs by color value.
        QueryWrapper<ColorLookupTable> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("color_value", colorValues);
        return colorLoopUpTableMapper.selectList(queryWrapper);
    }
}
