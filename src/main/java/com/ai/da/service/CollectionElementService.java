/*
 * Declares the collection element operations on top of MyBatis-Plus IService, so the standard CRUD
 * calls on CollectionElement come with it. Besides upload, single and batch delete, the methods
 * cover print generation and saving, color boards, linking elements to a collection and template
 * point calculation. validateElement checks a DesignCollectionDTO and returns a ValidateElementVO,
 * the same type the two edit methods take together with sketch or print board lists.
 */
package com.ai.da.service;

import com.ai.da.mapper.entity.CollectionElement;
import com.ai.da.mapper.entity.LibraryModelPoint;
import com.ai.da.model.dto.CollectionColorDTO;
import com.ai.da.model.dto.CollectionElementUploadDTO;
import com.ai.da.model.dto.CollectionGeneratePrintDTO;
import com.ai.da.model.dto.CollectionSavePrintDTO;
import com.ai.da.model.dto.CollectionSketchDTO;
import com.ai.da.model.dto.DesignCollectionDTO;
import com.ai.da.model.dto.DesignCollectionPrintElementDTO;
import com.ai.da.model.vo.CollectionElementVO;
import com.ai.da.model.vo.CollectionGeneratePrintVO;
import com.ai.da.model.vo.DesignLibraryModelPointVO;
import com.ai.da.model.vo.ValidateElementVO;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CollectionElementService extends IService<CollectionElement> {

    CollectionElementVO upload(CollectionElementUploadDTO collectionElementUploadDTO);

    void delete(Long id);

    void batchDelete(List<Long> ids);

    CollectionGeneratePrintVO generatePrint(CollectionGeneratePrintDTO request);

    Boolean savePrint(CollectionSavePrintDTO request);

    /**
     * Saves elements into the library with a time zone string; the Boolean result is the caller's
     * success signal.
     */
    Boolean saveLibraryByCollectionElement(List<CollectionElement> elements, String timeZone);

    ValidateElementVO validateElement(DesignCollectionDTO designCollectionRequest);

    void editSketchBoardsElement(ValidateElementVO elementVO, List<CollectionSketchDTO> sketchBoards);

    void editPrintBoardsElement(ValidateElementVO elementVO, List<DesignCollectionPrintElementDTO> printBoards);

    void relationCollection(List<Long> elementIdList, Long collectionId);

    List<CollectionElementVO> saveColorBoard(List<CollectionColorDTO> colorBoards, Long collectionId, String timeZone);

    /**
     * The two lookups by collection id, getByCollectionId and getByOnlyCollectionId, share one
     * parameter and return type, so a caller must pick between them by name.
     */
    List<CollectionElement> getByCollectionId(Long collectionId);

    List<CollectionElement> getByOnlyCollectionId(Long collectionId);

    /**
     * high and width are boxed Integers, so a null can reach the implementation along with the
     * model point and template URL.
     */
    DesignLibraryModelPointVO calculateTemplatePoint(LibraryModelPoint modelPoint, Integer high, Integer width, String templateUrl);

    void refreshHistoryData();
}
