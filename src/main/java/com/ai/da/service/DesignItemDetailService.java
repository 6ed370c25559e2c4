/*
 * Extends MyBatis-Plus CRUD on DesignItemDetail with deletes keyed by a design id or a design item
 * id, each returning an int, and a select by design item id.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.DesignItemDetail;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface DesignItemDetailService extends IService<DesignItemDetail> {

    int deleteByDesignId(Long designId);
    int deleteByDesignItemId(Long designItemId);

    List<DesignItemDetail> selectByDesignItemId(Long designItemId);
}
