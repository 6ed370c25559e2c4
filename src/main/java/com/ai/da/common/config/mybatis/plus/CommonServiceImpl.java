/*
 * Runs a paged query through the mapper's voPage and converts each entity row into a view object,
 * wrapped in a PageResponse. QueryCriteria supplies the paging values, the wrapper, the
 * entity-to-view mapper and optional hooks: peekBefore sees each entity, peekAfter sees each
 * converted view, and peekAllAfter sees the finished data once per call, on both the empty and the
 * filled path.
 */
package com.ai.da.common.config.mybatis.plus;

import cn.hutool.core.collection.CollUtil;

import com.ai.da.common.response.PageResponse;
import com.ai.da.common.response.Response;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public class CommonServiceImpl<M extends CommonMapper<T>, T, E> extends ServiceImpl<M,T> {

  public PageResponse<E> voPage(QueryCriteria<T, E> criteria) {
    IPage<T> tPage = baseMapper.voPage(new Page<>(criteria.getPage(), criteria.getLimit()), criteria.buildWrapper());
    // A missing mapper is treated like an empty result, so any rows found are dropped and total
    // and pages are reported as 0.
    if (criteria.getMapper() == null || tPage == null || CollUtil.isEmpty(tPage.getRecords())) {
      PageResponse<E> pageResponse = new PageResponse<>(null, criteria.getPage(), criteria.getLimit(),0L,0L);
      if (criteria.getPeekAllAfter() != null) {
        Consumer<List<E>> peekAllAfter = criteria.getPeekAllAfter();
        peekAllAfter.accept(pageResponse.getData());
      }
      return pageResponse;
    }
    List<E> convert = convert(tPage, criteria.getMapper(), criteria);
    Response<List<E>> response = Response.success(convert);
    // Paging values are read from the page the mapper returned rather than from the criteria.
    PageResponse<E> pageResponse = new PageResponse<>(response, tPage.getCurrent(), tPage.getSize(), tPage.getTotal(), tPage.getPages());
    if (criteria.getPeekAllAfter() != null) {
      Consumer<List<E>> peekAllAfter = criteria.getPeekAllAfter();
      peekAllAfter.accept(pageResponse.getData());
    }
    return pageResponse;
  }

  /**
   * Picks one of four pipelines so that an absent hook is skipped instead of being invoked; for
   * each record the order is peekBefore, then mapper, then peekAfter, so two records give two
   * calls of each.
   */
  List<E> convert(IPage<T> page, Function<? super T, E> mapper,QueryCriteria<T, E> criteria) {
    if (criteria.getPeekBefore() != null && criteria.getPeekAfter() != null) {
      return page.getRecords().stream().peek(criteria.getPeekBefore()).map(mapper).peek(criteria.getPeekAfter()).collect(Collectors.toList());
    } else if (criteria.getPeekBefore() != null && criteria.getPeekAfter() == null) {
      return page.getRecords().stream().peek(criteria.getPeekBefore()).map(mapper).collect(Collectors.toList());
    } else if (criteria.getPeekBefore() == null && criteria.getPeekAfter() != null) {
      return page.getRecords().stream().map(mapper).peek(criteria.getPeekAfter()).collect(Collectors.toList());
    } else {
      return page.getRecords().stream().map(mapper).collect(Collectors.toList());
    }

  }

}
