/*
 * Creates collection records and turns a collection's stored elements into a view object for the
 * client, with the elements split into board lists by their first-level type. saveCollection
 * inserts the header row inside a transaction and returns its id. chooseCollection loads that row
 * and its elements through CollectionElementService, then groups the elements and copies each
 * group into its board list; color elements go through resolveColorBoard, which parses their
 * names. findById is a plain single-row lookup.
 */
package com.ai.da.service.impl;

import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.enums.CollectionLevel1TypeEnum;
import com.ai.da.common.enums.DesignTypeEnum;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.mapper.CollectionMapper;
import com.ai.da.mapper.entity.Collection;
import com.ai.da.mapper.entity.CollectionElement;
import com.ai.da.model.vo.CollectionColorVO;
import com.ai.da.model.vo.CollectionElementVO;
import com.ai.da.model.vo.UserLikeCollectionVO;
import com.ai.da.service.CollectionElementService;
import com.ai.da.service.CollectionService;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import io.netty.util.internal.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * service实现
 * </p>
 *
 */
@Service
public class CollectionServiceImpl extends ServiceImpl<CollectionMapper, Collection> implements CollectionService {

    private static final Logger log = LoggerFactory.getLogger(CollectionServiceImpl.class);

    @Resource
    private CollectionMapper collectionMapper;

    @Resource
    private CollectionElementService collectionElementService;

    @Override
    @Transactional
    public Long saveCollection(Long accountId, String timeZone, String moodTemplateId) {
        Collection collection = new Collection();
        collection.setAccountId(accountId);
        collection.setCreateDate(DateUtil.getByTimeZone(timeZone));
        collection.setMoodTemplateId(moodTemplateId);
        // A row count of zero or less counts as failure; BusinessException must be unchecked to be
        // thrown here undeclared, so Spring rolls the transaction back.
        if (collectionMapper.insert(collection) <= 0) {
            throw new BusinessException("save collection failed!");
        }
        // The id is read back from the entity, which MyBatis-Plus fills in during the insert.
        return collection.getId();
    }

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    @Override
    public Collection findById(Long id) {

        // selectOne returns null when no row matches and throws if more than one row matches.
        QueryWrapper<Collection> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        return collectionMapper.selectOne(queryWrapper);
    }

    @Override
    public UserLikeCollectionVO chooseCollection(Long id) {
        UserLikeCollectionVO response = new UserLikeCollectionVO();
        Collection collection = this.getById(id);
        // A missing collection or one with no elements fails with the given message instead of
        // returning an empty view.
        Assert.notNull(collection, "collection does not exist!");
        List<CollectionElement> collectionElements = collectionElementService.getByCollectionId(id);
        Assert.notEmpty(collectionElements, "collection element does not exist!");
        response.setCollectionId(id);
        response.setMoodTemplateId(collection.getMoodTemplateId());

        // 按一级分类分组
        Map<String, List<CollectionElement>> maps = collectionElements.stream().collect(Collectors.groupingBy(CollectionElement::getLevel1Type));
        // Each distinct level-1 type forms one group, so each board setter runs at most once;
        // groupingBy throws a NullPointerException if any element has a null level1Type.
        maps.forEach(
                (k, v) -> {
                    CollectionLevel1TypeEnum level1TypeEnum = CollectionLevel1TypeEnum.uploadOf(k);
                    // A type string that uploadOf cannot resolve aborts the whole response, not
                    // just that group.
                    Assert.notNull(level1TypeEnum, "unknown level1TypeEnum!");
                    switch (level1TypeEnum) {
                        case MOOD_BOARD:
                            response.setMoodBoards(CopyUtil.copyList(v, CollectionElementVO.class,
                                    (o, d) -> {
                                        d.setDesignType(DesignTypeEnum.COLLECTION.getRealName());
                                    }));
                            break;
                        case PRINT_BOARD:
                            // Print and sketch boards also copy the pin flag from hasPin to isPin;
                            // mood boards and marketing sketches do not.
                            response.setPrintBoards(CopyUtil.copyList(v, CollectionElementVO.class,
                                    (o, d) -> {
                                        d.setIsPin(o.getHasPin());
                                        d.setDesignType(DesignTypeEnum.COLLECTION.getRealName());
                                    }));
                            break;
                        case SKETCH_BOARD:
                            response.setSketchBoards(CopyUtil.copyList(v, CollectionElementVO.class,
                                    (o, d) -> {
                                        d.setIsPin(o.getHasPin());
                                        d.setDesignType(DesignTypeEnum.COLLECTION.getRealName());
                                    }));
                            break;
                        case COLOR_BOARD:
                            response.setColorBoards(resolveColorBoard(v));
                            break;
                        case MARKETING_SKETCH:
                            response.setMarketingSketchs(CopyUtil.copyList(v, CollectionElementVO.class,
                                    (o, d) -> {
                                        d.setDesignType(DesignTypeEnum.COLLECTION.getRealName());
                                    }));
                            break;
                    }
                }
        );
        return response;
    }

    /**
     * Maps color elements to color view objects by splitting the name on underscores into id, name
     * and an optional TCX code. For example "12_Red_19-1664" gives id 12, name "Red" and tcx
     * "19-1664", while "12_Red" leaves tcx null. A blank name clears id and name, and a name with
     * no underscore sets neither here. A non-numeric first part makes Integer.valueOf throw
     * NumberFormatException.
     */
    private List<CollectionColorVO> resolveColorBoard(List<CollectionElement> collectionElements) {
        return CopyUtil.copyList(collectionElements, CollectionColorVO.class,
                (o, d) -> {
                    String name = o.getName();
                    if (StringUtils.isBlank(name)) {
                        d.setId(null);
                        d.setName(null);
                    } else {
                        String[] idName = name.split("_");
                        if (idName.length > 1) {
                            // An empty leading part, as in "_Red", gives a null id rather than a
                            // parse error.
                            d.setId(StringUtil.isNullOrEmpty(idName[0])? null : Integer.valueOf(idName[0]));
                            d.setName(idName[1]);
                            d.setTcx(idName.length > 2 ? idName[2] : null);
                        }
                    }
                    // The RGB value is copied whatever the name holds.
                    d.setRgbValue(o.getColorRgb());
                });
    }
}
