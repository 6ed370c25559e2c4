/*
 * Declares design operations over MyBatis-Plus IService<Design>. Designing and re-designing a
 * collection and listing the items of a design all return the same DesignCollectionVO shape.
 * Liking and disliking take separate DTOs, generating and deleting a high design share one
 * GenerateHighDesignDTO, and detail reads one item by id.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.Design;
import com.ai.da.model.dto.DesignCollectionDTO;
import com.ai.da.model.dto.DesignLikeDTO;
import com.ai.da.model.dto.DisDesignLikeDTO;
import com.ai.da.model.dto.GenerateHighDesignDTO;
import com.ai.da.model.dto.ReDesignCollectionDTO;
import com.ai.da.model.vo.DesignCollectionVO;
import com.ai.da.model.vo.DesignItemDetailVO;
import com.ai.da.model.vo.DesignLikeVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.math.BigDecimal;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface DesignService extends IService<Design> {

    DesignCollectionVO designCollection(DesignCollectionDTO designCollectionRequest);

    DesignCollectionVO reDesignCollection(ReDesignCollectionDTO reDesignCollectionDTO);

    DesignCollectionVO designItemList(Long designId);

    /**
     * Takes no arguments, so the BigDecimal progress it returns comes from state the
     * implementation reads itself rather than from the caller.
     */
    BigDecimal countDesignProcess();

    DesignLikeVO like(DesignLikeDTO designLikeDTO);

    Boolean dislike(DisDesignLikeDTO disDesignLikeDTO);

    String generateHighDesign(GenerateHighDesignDTO generateHighDesignDTO);

    Boolean deleteHighDesign(GenerateHighDesignDTO generateHighDesignDTO);

    DesignItemDetailVO detail(Long designItemId);
}
