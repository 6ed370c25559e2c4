/*
 * Declares design item operations over MyBatis-Plus IService: saving one item, deleting by
 * collection id with an int result, listing by design id, updating like status and highUrl,
 * stepping to the next system element by level2Type and operateType, and designSingle and
 * printDot, both driven by one DesignSingleDTO.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.DesignItem;
import com.ai.da.model.dto.DesignSingleDTO;
import com.ai.da.model.vo.DesignCollectionItemVO;
import com.ai.da.model.vo.GetNextSysElementVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface DesignItemService extends IService<DesignItem> {
    Long saveOne(DesignItem designItem);

    int deleteByCollectionId(Long collectionId);

    List<DesignItem> getByDesignId(Long designId);

    void updateLikeStatus(Long designItemId, Byte likeStatus);

    void updateDesignHighUrl(Long designItemId, String highUrl, String timeZone);

    GetNextSysElementVO getNextSysElement(Long id, String level2Type, String operateType);

    DesignCollectionItemVO designSingle(DesignSingleDTO request);

    String printDot(DesignSingleDTO request);

}
