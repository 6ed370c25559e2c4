/*
 * Declares library operations over MyBatis-Plus IService<Library>: listing by account and a list
 * of library types, paged queries wrapped in PageBaseResponse, upload, renaming, and three batch
 * lookups by id, by MD5 sum and by URL.
 */
package com.ai.da.service;

import com.ai.da.common.response.PageBaseResponse;
import com.ai.da.mapper.entity.Library;
import com.ai.da.model.dto.LibraryUpdateDTO;
import com.ai.da.model.dto.LibraryUploadDTO;
import com.ai.da.model.dto.QueryLibraryPageServiceDTO;
import com.ai.da.model.vo.LibraryUpdateVo;
import com.ai.da.model.vo.LibraryVo;
import com.ai.da.model.vo.QueryLibraryPageVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface LibraryService extends IService<Library> {

    List<LibraryVo> selectByAccountIdAnd1TypeList(Long accountId, List<String> libraryTypeList);

    PageBaseResponse<QueryLibraryPageVO> queryLibraryPage(QueryLibraryPageServiceDTO request);

    LibraryUpdateVo upload(LibraryUploadDTO libraryUploadDTO);

    void updateLibraryName(LibraryUpdateDTO libraryUpdateDTO);

    List<Library> getByIds(List<Long> ids);

    List<Library> getByMD5List(List<String> md5sum);

    /**
     * Unlike the batch lookups by id and by MD5, the URL lookup is scoped by an account id as well
     * as the list, and returns LibraryVo instead of entities.
     */
    List<LibraryVo> getByUrlList(List<String> processedUrlList, Long accountId);
}
