/*
 * Declares collection operations over MyBatis-Plus IService: saving a new collection for an
 * account with a time zone and mood template id, which returns a Long, finding one by id, and
 * choosing one for an account.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.Collection;
import com.ai.da.model.vo.UserLikeCollectionVO;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CollectionService extends IService<Collection> {
    Long saveCollection(Long accountId, String timeZone, String moodTemplateId);

    Collection findById(Long collectionId);
    UserLikeCollectionVO chooseCollection(Long accountId);

}
