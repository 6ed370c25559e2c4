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

    void delete(Long accountId);

    void batchDelete(List<Long> accountId);

    CollectionGeneratePrintVO generatePrint(CollectionGeneratePrintDTO request);

    Boolean savePrint(CollectionSavePrintDTO request);

    Boolean saveLibraryByCollectionElement(List<CollectionElement> request, String textName);

    ValidateElementVO validateElement(DesignCollectionDTO designCollectionRequest);

    void editSketchBoardsElement(ValidateElementVO request, List<CollectionSketchDTO> accountId);

    void editPrintBoardsElement(ValidateElementVO request, List<DesignCollectionPrintElementDTO> collectionPrintDTOS);

    void relationCollection(List<Long> elementIdList, Long collectionId);

    List<CollectionElementVO> saveColorBoard(List<CollectionColorDTO> collectionColorDTOS, Long collectionId, String accountName);

    List<CollectionElement> getByCollectionId(Long collectionId);

    List<CollectionElement> getByOnlyCollectionId(Long collectionId);

    DesignLibraryModelPointVO calculateTemplatePoint(LibraryModelPoint request, Integer width, Integer length, String type);

    void refreshHistoryData();
}
