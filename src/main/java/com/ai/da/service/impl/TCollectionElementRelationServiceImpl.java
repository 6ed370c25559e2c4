/*
 * Manages the link rows between a collection and its elements: one method removes every link row
 * for a collection id, and the other reads the element ids linked to it. Both build the same
 * equality filter on the collection_id column and pass it to the injected mapper, so the only
 * state they share is that mapper.
 */
package com.ai.da.service.impl;

import com.ai.da.mapper.TCollectionElementRelationMapper;
import com.ai.da.mapper.entity.TCollectionElementRelation;
import com.ai.da.service.TCollectionElementRelationService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * collection_element_relation 服务实现类
 *
 */
@Service
public class TCollectionElementRelationServiceImpl extends ServiceImpl<TCollectionElementRelationMapper, TCollectionElementRelation> implements TCollectionElementRelationService {

    @Resource
    private TCollectionElementRelationMapper tCollectionElementRelationMapper;

    @Override
    public void deleteByCollectionId(Long collectionId){
        QueryWrapper<TCollectionElementRelation> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("collection_id", collectionId);
        tCollectionElementRelationMapper.delete(queryWrapper);
    }

    @Override
    public List<Long> getByCollectionId(Long collectionId){
        QueryWrapper<TCollectionElementRelation> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("collection_id", collectionId);
        List<TCollectionElementRelation> tCollectionElementRelations = tCollectionElementRelationMapper.selectList(queryWrapper);
        // An empty result gives null, not an empty list, so callers must null-check it; otherwise
        // element ids keep the order the rows came back in, duplicates included.
        return CollectionUtils.isEmpty(tCollectionElementRelations) ? null :
                tCollectionElementRelations.stream().map(TCollectionElementRelation::getElementId)
                                .collect(Collectors.toList());
    }

}
