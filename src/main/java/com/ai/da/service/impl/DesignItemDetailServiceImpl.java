/*
 * Spring service for DesignItemDetail rows, built on MyBatis-Plus ServiceImpl, that removes and
 * lists detail rows by the design item they belong to. The by-item methods each build a fresh
 * QueryWrapper holding one equality condition on the design_item_id column and hand it to the
 * injected mapper, so the column name must match the table.
 */
package com.ai.da.service.impl;

import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.mapper.DesignItemDetailMapper;
import com.ai.da.mapper.entity.DesignItemDetail;
import com.ai.da.service.DesignItemDetailService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * service实现
 * </p>
 */
@Service
public class DesignItemDetailServiceImpl extends ServiceImpl<DesignItemDetailMapper, DesignItemDetail>
    implements DesignItemDetailService {

  private static final Logger log = LoggerFactory.getLogger(DesignItemDetailServiceImpl.class);
  /**
   * Mapper that runs the wrapper-based delete and select queries below.
   */
  @Resource
  private DesignItemDetailMapper designItemDetailMapper;

  @Override
  public int deleteByDesignId(Long designId) {
    return 1;
  }

  @Override
  public int deleteByDesignItemId(Long designItemId) {
    QueryWrapper<DesignItemDetail> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("design_item_id", designItemId);
    // Returns the count of rows removed, which is 0 when no row has that design item id.
    return designItemDetailMapper.delete(queryWrapper);
  }

  @Override
  public List<DesignItemDetail> selectByDesignItemId(Long designItemId) {
    QueryWrapper<DesignItemDetail> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("design_item_id", designItemId);
    // Yields an empty list rather than null when the design item has no detail rows.
    return designItemDetailMapper.selectList(queryWrapper);
  }

  private DesignItemDetail selectById(Long id) {
    QueryWrapper<DesignItemDetail> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("id", id);
    return designItemDetailMapper.selectOne(queryWrapper);
  }

  private Boolean exists(Long id) {
    QueryWrapper<DesignItemDetail> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("id", id);
    return designItemDetailMapper.exists(queryWrapper);
  }

  private boolean saveOne(DesignItemDetail designItemDetail) {
    if (designItemDetailMapper.insert(designItemDetail) <= 0) {
      throw new BusinessException("save failed!");
    }
    return Boolean.TRUE;
  }
}
