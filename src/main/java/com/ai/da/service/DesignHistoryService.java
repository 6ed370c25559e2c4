/*
 * Extends MyBatis-Plus CRUD on DesignHistory with a batch lookup by a list of MD5 strings.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.DesignHistory;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface DesignHistoryService extends IService<DesignHistory> {

    List<DesignHistory> getByMD5List(List<String> md5sum);
}
