/*
 * Fetches design history rows whose md5 column matches any hash in a given list, using one IN
 * query through the injected mapper.
 */
package com.ai.da.service.impl;

import com.ai.da.mapper.DesignHistoryMapper;
import com.ai.da.mapper.entity.DesignHistory;
import com.ai.da.service.DesignHistoryService;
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
public class DesignHistoryServiceImpl extends ServiceImpl<DesignHistoryMapper, DesignHistory> implements DesignHistoryService {

    private static final Logger log = LoggerFactory.getLogger(DesignHistoryServiceImpl.class);

    @Resource
    private DesignHistoryMapper designHistoryMapper;

    /**
     * 根据MD5集合查询
     *
     * @param md5List
     * @return
     */
    @Override
    public List<DesignHistory> getByMD5List(List<String> md5List) {
        // The results do not follow the order of md5List, and hashes with no stored row yield
        // nothing, so callers should match rows by md5; if several rows share an md5, all of them
        // are returned.
        QueryWrapper<DesignHistory> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("md5", md5List);
        return designHistoryMapper.selectList(queryWrapper);
    }

}
