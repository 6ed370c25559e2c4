/*
 * Resolves Pantone records from an HSV triple, a TCX code or an RGB triple. For HSV, the three
 * values are packed into one integer, h*101*101 + s*101 + v. A color lookup table maps that
 * integer to a pantone_index, and the index selects the PanTone row. Matches are copied into
 * PantoneVO with the pantone index as id. getRgbByHsvBatch does the same for up to 15 triples with
 * two list queries. It returns one result per non-null input, in input order, with a fixed
 * placeholder where nothing matched.
 */
package com.ai.da.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.mapper.PanToneMapper;
import com.ai.da.mapper.entity.ColorLookupTable;
import com.ai.da.mapper.entity.PanTone;
import com.ai.da.model.dto.GetRgbByHsvBatchDTO;
import com.ai.da.model.vo.PantoneVO;
import com.ai.da.service.ColorLoopUpTableService;
import com.ai.da.service.PanToneService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PanToneServiceImpl extends ServiceImpl<PanToneMapper, PanTone> implements PanToneService {

    @Resource
    private PanToneMapper panToneMapper;

    @Resource
    private ColorLoopUpTableService colorLoopUpTableService;

    @Override
    public PantoneVO getByHSV(Integer h, Integer s, Integer v) {
        // Base-101 packing keeps values distinct while s and v stay within 0..100. For example,
        // h=10, s=20, v=30 gives 102010 + 2020 + 30 = 104060.
        int value = (h * 101 * 101) + (s * 101) + v;
        ColorLookupTable colorLookupTable = colorLoopUpTableService.getByColorValue(value);
        // A missing lookup entry gives an empty VO, while a lookup hit without a PanTone row
        // throws BusinessException.
        if (Objects.isNull(colorLookupTable)) {
            return new PantoneVO();
        }
        QueryWrapper<PanTone> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("pantone_index", colorLookupTable.getColorIndex());
        // MyBatis-Plus selectOne fails if more than one row has this index.
        PanTone panTone = panToneMapper.selectOne(queryWrapper);
        if (Objects.isNull(panTone)) {
            throw new BusinessException("Pantone value does not exist !");
        }
        return convertPanToneToVo(panTone);
    }

    @Override
    public PantoneVO getByTCX(String tcx) {
        QueryWrapper<PanTone> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("tcx", tcx);
        List<PanTone> panTones = panToneMapper.selectList(queryWrapper);
        if (CollectionUtil.isEmpty(panTones)){
            throw new BusinessException("Pantone value does not exist !");
        }
        return convertPanToneToVo(panTones.get(0));
    }

    @Override
    public PantoneVO getByRGB(Integer r, Integer g, Integer b) {
        QueryWrapper<PanTone> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("r", r);
        queryWrapper.eq("g", g);
        queryWrapper.eq("b", b);
        PanTone panTone = panToneMapper.selectOne(queryWrapper);
        return convertPanToneToVo(panTone);
    }

    @Override
    public List<PantoneVO> getRgbByHsvBatch(List<GetRgbByHsvBatchDTO> hsvBatch) {
        // The limit counts null entries too, although they are skipped below.
        if (hsvBatch.size() > 15){
            throw new BusinessException("hsv value cannot exceed the maximum of 15");
        }
        List<Integer> colorValues = Lists.newArrayList();
        hsvBatch.forEach(hsv -> {
            if (Objects.isNull(hsv)){
                return;
            }
            Integer h = hsv.getH();
            Integer s = hsv.getS();
            Integer v = hsv.getV();
            int value = (h * 101 * 101) + (s * 101) + v;
            colorValues.add(value);
        });
        // When every entry was null, no query runs and the result is empty.
        List<ColorLookupTable> colorLookupTables = colorValues.isEmpty() ? null : colorLoopUpTableService.getByColorValueList(colorValues);
        // When no lookup entries exist, the result is an empty list rather than one placeholder
        // per input.
        if (CollectionUtil.isEmpty(colorLookupTables)){
            return Lists.newArrayList();
        }
        Map<Integer, Integer> valueToIndex = colorLookupTables.stream()
                .collect(Collectors.toMap(ColorLookupTable::getColorValue, ColorLookupTable::getColorIndex ,(value1, value2) -> value1));
        QueryWrapper<PanTone> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("pantone_index", colorLookupTables.stream().map(ColorLookupTable::getColorIndex).collect(Collectors.toList()));
        return convertPanToneToVoList(panToneMapper.selectList(queryWrapper), valueToIndex, hsvBatch);
    }

    /**
     * Maps null to null. Otherwise r, g, b and id are set explicitly after the copy, with id
     * taking the pantone index rather than the row id.
     */
    private PantoneVO convertPanToneToVo(PanTone panTone){
        if (Objects.isNull(panTone)){
            return null;
        }
        PantoneVO pantoneVO = CopyUtil.copyObject(panTone, PantoneVO.class);
        pantoneVO.setR(panTone.getR());
        pantoneVO.setG(panTone.getG());
        pantoneVO.setB(panTone.getB());
        pantoneVO.setId(panTone.getPantoneIndex());
        return pantoneVO;
    }

    /**
     * Recomputes each input's packed value and follows value to index to PanTone. An input with no
     * lookup entry or no PanTone row adds the placeholder VO instead, so the output keeps one
     * entry per non-null input. Found entries also carry the input's h, s and v.
     */
    private List<PantoneVO> convertPanToneToVoList(List<PanTone> panTones, Map<Integer, Integer> valueToIndex,
                                                   List<GetRgbByHsvBatchDTO> hsvBatch){
        if (Objects.isNull(panTones)){
            throw new BusinessException("Pantone value does not exist !");
        }
        // When rows share a pantone index, the first one is kept.
        Map<Integer, PanTone> indexToPanTone = panTones.stream().collect(Collectors.toMap(PanTone::getPantoneIndex, Function.identity(), (value1, value2) -> value1));
        List<PantoneVO> response = Lists.newArrayList();
        hsvBatch.forEach(hsv -> {
            if (Objects.isNull(hsv)){
                return;
            }
            int value = (hsv.getH() * 101 * 101) + (hsv.getS() * 101) + hsv.getV();
            PantoneVO pantoneVO = convertPanToneToVo(indexToPanTone.get(valueToIndex.get(value)));
            if (Objects.isNull(pantoneVO)){
                response.add(new PantoneVO("None", "11-1111"));
                return;
            }
            pantoneVO.setH(hsv.getH());
            pantoneVO.setS(hsv.getS());
            pantoneVO.setV(hsv.getV());
            response.add(pantoneVO);
        });
        return response;
    }

}
