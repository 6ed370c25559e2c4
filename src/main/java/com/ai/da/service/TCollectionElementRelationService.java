/*
 * Extends MyBatis-Plus CRUD on TCollectionElementRelation with a delete by collection id and a
 * lookup by collection id.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.TCollectionElementRelation;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface TCollectionElementRelationService extends IService<TCollectionElementRelation> {

    void deleteByCollectionId(Long id);

    /**
     * Returns a list of Long values for the collection, not relation entities.
     */
    List<Long> getByCollectionId(Long collectionId);
}
