/*
 * Runs the design workflow for a user's collection. designCollection and reDesignCollection both
 * validate the chosen elements, attach them to a collection, insert a Design row, pass converted
 * parameters to PythonService for generation, and store one DesignItem with its DesignItemDetail
 * rows per generated object. A single ValidateElementVO is threaded through these steps, and
 * several private helpers add to its element and id lists, so later steps see what earlier ones
 * added. While a design is produced, its expected output file names are cached per user in
 * LocalCacheUtils, and countDesignProcess checks the disk for them. The remaining methods like a
 * design item into a like group or undo that, produce or remove the high design image, and
 * assemble an item's detail view.
 */
package com.ai.da.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.ai.da.common.config.FileProperties;
import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.context.UserContext;
import com.ai.da.common.enums.CollectionLevel1TypeEnum;
import com.ai.da.common.enums.SysFileLevel2TypeEnum;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.common.utils.FileUtil;
import com.ai.da.common.utils.LocalCacheUtils;
import com.ai.da.mapper.DesignMapper;
import com.ai.da.mapper.entity.Collection;
import com.ai.da.mapper.entity.CollectionElement;
import com.ai.da.mapper.entity.Design;
import com.ai.da.mapper.entity.DesignItem;
import com.ai.da.mapper.entity.DesignItemDetail;
import com.ai.da.mapper.entity.TCollectionElementRelation;
import com.ai.da.mapper.entity.UserLike;
import com.ai.da.mapper.entity.UserLikeGroup;
import com.ai.da.model.dto.DesignAttributeRetrievalDTO;
import com.ai.da.model.dto.DesignCollectionDTO;
import com.ai.da.model.dto.DesignLikeDTO;
import com.ai.da.model.dto.DisDesignLikeDTO;
import com.ai.da.model.dto.GenerateHighDesignDTO;
import com.ai.da.model.dto.ReDesignCollectionDTO;
import com.ai.da.model.vo.AuthPrincipalVo;
import com.ai.da.model.vo.DesignCollectionItemVO;
import com.ai.da.model.vo.DesignCollectionVO;
import com.ai.da.model.vo.DesignItemClothesDetailVO;
import com.ai.da.model.vo.DesignItemDetailVO;
import com.ai.da.model.vo.DesignItemOthersDetailVO;
import com.ai.da.model.vo.DesignLikeVO;
import com.ai.da.model.vo.LibraryVo;
import com.ai.da.model.vo.SysFileVO;
import com.ai.da.model.vo.UserLikeVO;
import com.ai.da.model.vo.ValidateElementVO;
import com.ai.da.python.PythonService;
import com.ai.da.python.vo.DesignPythonItem;
import com.ai.da.python.vo.DesignPythonItemPrint;
import com.ai.da.python.vo.DesignPythonObjects;
import com.ai.da.service.CollectionElementService;
import com.ai.da.service.CollectionService;
import com.ai.da.service.DesignItemDetailService;
import com.ai.da.service.DesignItemService;
import com.ai.da.service.DesignService;
import com.ai.da.service.LibraryService;
import com.ai.da.service.SysFileService;
import com.ai.da.service.TCollectionElementRelationService;
import com.ai.da.service.UserLikeGroupService;
import com.ai.da.service.UserLikeService;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class DesignServiceImpl extends ServiceImpl<DesignMapper, Design> implements DesignService {

  private static final Logger log = LoggerFactory.getLogger(DesignServiceImpl.class);
  /**
   * Used directly for the collection_id queries and for the insert in saveOne, alongside the
   * mapper that ServiceImpl already provides.
   */
  @Resource
  private DesignMapper designMapper;
  @Resource
  private CollectionElementService collectionElementService;
  @Resource
  private CollectionService collectionService;
  @Resource
  private PythonService pythonService;
  @Resource
  private LibraryService libraryService;
  @Resource
  private DesignItemService designItemService;
  @Resource
  private DesignItemDetailService designItemDetailService;
  @Resource
  private FileProperties fileProperties;
  @Resource
  private UserLikeGroupService userLikeGroupService;
  @Resource
  private UserLikeService userLikeService;
  @Resource
  private SysFileService sysFileService;

  /**
   * Writes the explicit collection-to-element link rows in handleCollectionElementRelation.
   */
  @Resource
  private TCollectionElementRelationService tCollectionElementRelationService;


  @Override
  public DesignCollectionVO designCollection(DesignCollectionDTO designDTO) {
    AuthPrincipalVo userInfo = UserContext.getUserHolder();
    ValidateElementVO elementVO = collectionElementService.validateElement(designDTO);
    return designOrRedesignOperate(designDTO, userInfo, null, elementVO);
  }

  /**
   * When sketch boards are supplied, the URLs of the validated sketch elements go to attribute
   * retrieval, and the returned library and system file URLs are resolved for the user. Without
   * sketch boards, all of the user's sketch-board library entries are used, and the system files
   * on elementVO are left as they are. Both results are written onto elementVO, which is then
   * passed to convertDesignParam, so this must run before that call.
   */
  private void calculateLibraryAndSysFile(DesignCollectionDTO designDTO,
      ValidateElementVO elementVO, AuthPrincipalVo userInfo) {
    List<LibraryVo> libraryVos;
    if (CollectionUtil.isNotEmpty(designDTO.getSketchBoards())) {
      List<String> sketchUrlList = elementVO.getSketchBoardElements().stream()
          .map(CollectionElement::getUrl).collect(Collectors.toList());
      DesignAttributeRetrievalDTO designAttributeRetrievalDTO = pythonService
          .generateAttributeRetrieval(sketchUrlList, userInfo.getId());
      // An empty library URL list stores null library entries instead of querying with an empty
      // list.
      if (CollectionUtils.isEmpty(designAttributeRetrievalDTO.getLibraryUrls())) {
        libraryVos = null;
      } else {
        libraryVos = libraryService.getByUrlList(designAttributeRetrievalDTO.getLibraryUrls(),
            userInfo.getId());
      }
      List<SysFileVO> sysFileVOS = sysFileService
          .getByUrlList(designAttributeRetrievalDTO.getSysFileUrlS());
      elementVO.setSysFileVo(sysFileVOS);
    } else {
      libraryVos = libraryService.selectByAccountIdAnd1TypeList(userInfo.getId(),
          Collections.singletonList(CollectionLevel1TypeEnum.SKETCH_BOARD.getRealName()));
    }
    elementVO.setLibraryVos(libraryVos);
    validateRatio(designDTO, libraryVos);
  }

  private void validateRatio(DesignCollectionDTO designDTO, List<LibraryVo> libraryVos) {
  }

  /**
   * Inserts the library-sourced elements into the collection as new rows. Each gets the collection
   * id, a pin flag of 0 when unset, and a cleared id. The ids filled in by saveBatch are appended
   * to usedElementIds, and the new sketch and print elements are appended to their lists, so the
   * later generation and generateLibrary steps include them.
   */
  private void saveCollectionElementsByLibrarys(ValidateElementVO elementVO,
      Long collectionId) {
    if (CollectionUtils.isEmpty(elementVO.getLibraryCollectionElements())) {
      return;
    }
    elementVO.getLibraryCollectionElements().forEach(element -> {
      element.setCollectionId(collectionId);
      // hasPin defaults to 0 when not set
      Byte hasPin = element.getHasPin();
      if (Objects.isNull(hasPin)) {
        element.setHasPin((byte) 0);
      }
      // Clearing the id makes saveBatch insert a fresh row instead of targeting an existing row
      // with that id.
      element.setId(null);
    });
    List<CollectionElement> saveElements = elementVO.getLibraryCollectionElements();
    collectionElementService.saveBatch(saveElements);
    elementVO.getUsedElementIds().addAll(
        saveElements.stream().map(CollectionElement::getId).collect(Collectors.toList()));
    // Every saved element needs a non-null level 1 type, because equals is called on it here and
    // in the print filter below.
    List<CollectionElement> newSketchBoards =
        saveElements.stream()
            .filter(f -> f.getLevel1Type().equals(CollectionLevel1TypeEnum.SKETCH_BOARD.getRealName()))
            .collect(Collectors.toList());
    if (!CollectionUtils.isEmpty(newSketchBoards)) {
      elementVO.getSketchBoardElements().addAll(newSketchBoards);
    }
    List<CollectionElement> newPrintBoards =
        saveElements.stream().filter(
                f -> f.getLevel1Type().equals(CollectionLevel1TypeEnum.PRINT_BOARD.getRealName()))
            .collect(Collectors.toList());
    if (!CollectionUtils.isEmpty(newPrintBoards)) {
      elementVO.getPrintBoardElements().addAll(newPrintBoards);
    }
  }

  /**
   * The order of steps matters. Element edits are applied first, then the collection is resolved,
   * elements are linked and saved, and the Design row is inserted. Only after that are the library
   * and system files computed and the design generated. Finally the generated elements go into the
   * library, relation rows are rebuilt, and items are stored.
   */
  private DesignCollectionVO designOrRedesignOperate(DesignCollectionDTO designDTO,
      AuthPrincipalVo userInfo, Long collectionIdParam, ValidateElementVO elementVO) {
    if (CollectionUtil.isNotEmpty(designDTO.getSketchBoards())) {
      collectionElementService.editSketchBoardsElement(elementVO, designDTO.getSketchBoards());
    }
    if (CollectionUtil.isNotEmpty(designDTO.getPrintBoards())) {
      collectionElementService.editPrintBoardsElement(elementVO, designDTO.getPrintBoards());
    }

    // A null collection id means a fresh design, so a collection is created with the time zone and
    // mood template. A redesign passes its existing collection id.
    Long collectionId =
        null == collectionIdParam ? collectionService.saveCollection(userInfo.getId(),
            designDTO.getTimeZone(), designDTO.getMoodTemplateId()) : collectionIdParam;
    // These ids are collected before saveCollectionElementsByLibrarys runs, so they cover only
    // already-existing elements. The library copies get the collection id when they are inserted.
    List<Long> elementIds = getElementId(elementVO);
    collectionElementService.relationCollection(elementIds, collectionId);
    saveCollectionElementsByLibrarys(elementVO, collectionId);
    collectionElementService.saveColorBoard(designDTO.getColorBoards(), collectionId,
        designDTO.getTimeZone());
    Long designId = saveOne(designDTO, collectionId, userInfo.getId());

    // Runs after the library copies are saved, so sketch boards added from the library are part of
    // the URL list sent to attribute retrieval.
    calculateLibraryAndSysFile(designDTO, elementVO, userInfo);

    DesignPythonObjects pythonObjects = pythonService.convertDesignParam(designDTO.getSystemScale(),
        designDTO.getSingleOverall(), designDTO.getSwitchCategory(), elementVO);
    // 设置进度
    this.setDesignProcess(userInfo.getId(), pythonObjects);
    // The save names were cached just before this call, so a separate countDesignProcess request
    // can check for their files.
    pythonService.design(pythonObjects);
    generateLibrary(elementVO, designDTO.getTimeZone());

    //保存collection<->element关联关系
    List<CollectionElement> relationElements = collectionElementService.getByOnlyCollectionId(collectionId);
    // Relation rows are built from every element now carrying this collection id, library copies
    // included. A redesign (non-null collectionIdParam) deletes the existing rows first.
    List<Long> relationElementIds = relationElements.stream().map(CollectionElement::getId).collect(Collectors.toList());
    this.handleCollectionElementRelation(collectionId, null != collectionIdParam, relationElementIds);

    return saveDesignItemAndDetail(pythonObjects, designId, collectionId, userInfo,
        designDTO.getTimeZone());
  }

  /**
   * Writes one relation row per element id, stamped with the current date. When isEdit is true,
   * every existing row for the collection is deleted first, so the set is replaced rather than
   * appended to. An empty id list or a null collection returns before anything happens, and that
   * includes the delete.
   */
  private void handleCollectionElementRelation(Long collectionId, Boolean isEdit, List<Long> elementIds) {
    if (CollectionUtils.isEmpty(elementIds) || collectionId == null) {
      return;
    }

    //重设置 保存collection<->element关联关系
    if (isEdit) {
      tCollectionElementRelationService.deleteByCollectionId(collectionId);
    }

    tCollectionElementRelationService.saveBatch(elementIds.stream().map(elementId -> TCollectionElementRelation.builder()
        .collectionId(collectionId).elementId(elementId).createDate(new Date()).build()).collect(
        Collectors.toList()));

  }


  /**
   * Gathers the mood, print, sketch and marketing sketch elements into one list, skipping null or
   * empty lists, and saves them to the library with the time zone. Color boards are not part of
   * this list.
   */
  private void generateLibrary(ValidateElementVO elementVO, String timeZone) {
    List<CollectionElement> elements = Lists.newArrayList();
    if (!CollectionUtils.isEmpty(elementVO.getMoodBoardElements())) {
      elements.addAll(elementVO.getMoodBoardElements());
    }
    if (!CollectionUtils.isEmpty(elementVO.getPrintBoardElements())) {
      elements.addAll(elementVO.getPrintBoardElements());
    }
    if (!CollectionUtils.isEmpty(elementVO.getSketchBoardElements())) {
      elements.addAll(elementVO.getSketchBoardElements());
    }
    if (!CollectionUtils.isEmpty(elementVO.getMarketingSketchElements())) {
      elements.addAll(elementVO.getMarketingSketchElements());
    }
    collectionElementService.saveLibraryByCollectionElement(elements, timeZone);
  }

  /**
   * Progress is the count of cached output files that exist on local disk, divided by a fixed 8
   * and rounded half-up to three decimals. For example, 3 existing files give 3/8 = 0.375. With no
   * cache entry the result is 0. Dividing an integer by 8 always terminates, so the divide without
   * a scale cannot throw.
   */
  @Override
  public BigDecimal countDesignProcess() {
    AuthPrincipalVo userInfo = UserContext.getUserHolder();
    List<String> saveNames = LocalCacheUtils.getDesignProcessCache(userInfo.getId());
    if (CollectionUtils.isEmpty(saveNames)) {
      return BigDecimal.ZERO;
    }
    int totalProcess = 0;
    log.info("design 统计进度###totalProcess1{}",totalProcess);
    for (String saveName : saveNames) {
      // Each cached save name is resolved to a local path and counts once its file exists, so the
      // count grows as outputs are written.
      File file = new File(fileProperties.toLocalPath(saveName));
      if (file.exists()) {
        totalProcess++;
        log.info("design 统计进度++###totalProcess+++{}",totalProcess);
      }
    }
    log.info("design 统计进度###totalProcess2{}",totalProcess);
    BigDecimal result =
        BigDecimal.valueOf(totalProcess).divide(BigDecimal.valueOf(8)).setScale(3, BigDecimal.ROUND_HALF_UP);
    // compareTo is needed because the result has scale 3. BigDecimal.equals would treat 1.000 and
    // ONE as different. Clearing the cache at exactly 1 makes later calls return 0 until a new
    // design caches names.
    if (result.compareTo(BigDecimal.ONE) == 0) {
      LocalCacheUtils.delDesignProcessCache(userInfo.getId());
    }
    return result;
  }

  /**
   * Caches the expected output file names of the design so that progress can be counted.
   *
   * @param userId 登录用户
   * @param pythonObjects design objects holding the output file names
   */
  private void setDesignProcess(Long userId, DesignPythonObjects pythonObjects) {
    // Collects one save name per python object, taken from its basic section, in the order of
    // getObjects().
    List<String> saveNames = pythonObjects.getObjects().stream()
        .map(object -> object.getBasic().getSave_name()).collect(Collectors.toList());
    LocalCacheUtils.setDesignProcessCache(userId, saveNames);
  }

  /**
   * For each python object, inserts a DesignItem marked as not liked, whose design URL is the
   * object's save name. It then adds the item's id and URL to the response and batch-saves the
   * item's non-null details, each linked to the design, the item and its collection element.
   * Response items follow the order of getObjects().
   */
  private DesignCollectionVO saveDesignItemAndDetail(DesignPythonObjects pythonObjects,
      Long designId, Long collectionId, AuthPrincipalVo userInfo, String timeZone) {
    DesignCollectionVO response = new DesignCollectionVO();
    response.setDesignId(designId);
    response.setCollectionId(collectionId);
    List<DesignCollectionItemVO> designCollectionItems = Lists.newArrayList();
    response.setDesignCollectionItems(designCollectionItems);
    pythonObjects.getObjects().forEach(item -> {
      DesignItem designItem = new DesignItem();
      designItem.setAccountId(userInfo.getId());
      designItem.setCollectionId(collectionId);
      designItem.setDesignId(designId);
      designItem.setCreateDate(DateUtil.getByTimeZone(timeZone));
      designItem.setDesignUrl(item.getBasic().getSave_name());
      designItem.setHasLike((byte) 0);
      Long designItemId = designItemService.saveOne(designItem);
      designCollectionItems.add(new DesignCollectionItemVO(designItemId, designItem.getDesignUrl()));
      List<DesignItemDetail> designItemDetails = Lists.newArrayList();
      item.getItems().forEach(detail -> {
        // Returning from the lambda skips just this null detail, like continue in a loop.
        if (null == detail) {
          return;
        }
        DesignItemDetail designItemDetail = CopyUtil.copyObject(detail, DesignItemDetail.class);
        designItemDetail.setAccountId(userInfo.getId());
        designItemDetail.setDesignId(designId);
        designItemDetail.setDesignItemId(designItemId);
        designItemDetail.setCollectionElementId(detail.getElementId());
        designItemDetail.setCreateDate(DateUtil.getByTimeZone(timeZone));
        // Only body-type details take body_path as their path and a business id of 0. Other types
        // keep whatever CopyUtil copied.
        if (SysFileLevel2TypeEnum.BODY.getRealName().equals(detail.getType())) {
          designItemDetail.setPath(detail.getBody_path());
          designItemDetail.setBusinessId(0L);
        }
        designItemDetail.setIconPath(detail.getIcon());
        DesignPythonItemPrint printObject = detail.getPrint();
        designItemDetail
            .setPrintPath(Objects.isNull(printObject) ? "" : printObject.getPath());
        designItemDetails.add(designItemDetail);
      });
      designItemDetailService.saveBatch(designItemDetails);
    });
    return response;
  }

  /**
   * Concatenates the ids of the sketch, mood, print and marketing sketch elements in that order.
   * Null or empty lists are skipped, and ids repeated across lists are kept.
   */
  private List<Long> getElementId(ValidateElementVO elementVO) {
    List<Long> elementIds = Lists.newArrayList();
    if (CollectionUtil.isNotEmpty(elementVO.getSketchBoardElements())) {
      elementIds.addAll(elementVO.getSketchBoardElements().stream().map(CollectionElement::getId)
          .collect(Collectors.toList()));
    }
    if (CollectionUtil.isNotEmpty(elementVO.getMoodBoardElements())) {
      elementIds.addAll(elementVO.getMoodBoardElements().stream().map(CollectionElement::getId)
          .collect(Collectors.toList()));
    }
    if (CollectionUtil.isNotEmpty(elementVO.getPrintBoardElements())) {
      elementIds.addAll(elementVO.getPrintBoardElements().stream().map(CollectionElement::getId)
          .collect(Collectors.toList()));
    }
    if (CollectionUtil.isNotEmpty(elementVO.getMarketingSketchElements())) {
      elementIds.addAll(elementVO.getMarketingSketchElements().stream().map(CollectionElement::getId)
          .collect(Collectors.toList()));
    }
    return elementIds;
  }

  @Override
  public DesignCollectionVO reDesignCollection(ReDesignCollectionDTO reDesignDTO) {
    // The collection must exist. Its elements that are not in usedElementIds are deleted, the old
    // Design is detached, and its items and details are deleted. The shared flow then runs with
    // the existing collection id, so no collection is created and the relation rows are replaced.
    Collection collection = collectionService.findById(reDesignDTO.getCollectionId());
    Assert.notNull(collection, "Collection does not exist!");
    AuthPrincipalVo userInfo = UserContext.getUserHolder();
    libraryService.selectByAccountIdAnd1TypeList(userInfo.getId(),
        Arrays.asList(CollectionLevel1TypeEnum.PRINT_BOARD.getRealName(),
            CollectionLevel1TypeEnum.SKETCH_BOARD.getRealName()));
    ValidateElementVO elementVO = collectionElementService
        .validateElement(CopyUtil.copyObject(reDesignDTO, DesignCollectionDTO.class));
    // We will insert new element if not used element,so please delete no relation element
    collectionElementService.batchDelete(calculateNoRelationElement(reDesignDTO.getCollectionId(),
        elementVO.getUsedElementIds()));
    // deactive original design item
    Design oldDesign = selectByCollectionId(reDesignDTO.getCollectionId());
    deleteByCollectionId(reDesignDTO.getCollectionId());
    designItemService.deleteByCollectionId(reDesignDTO.getCollectionId());
    designItemDetailService.deleteByDesignId(oldDesign.getId());
    // Passing the existing collection id makes the shared flow reuse the collection and set isEdit
    // for the relation rows.
    return designOrRedesignOperate(CopyUtil.copyObject(reDesignDTO, DesignCollectionDTO.class),
        userInfo, reDesignDTO.getCollectionId(), elementVO);
  }

  /**
   * Returns the ids of the collection's elements that are absent from usedElementIds. For example,
   * elements 1, 2 and 3 with used [2] give [1, 3]. An empty used list returns every id. A
   * collection with no elements throws BusinessException, so a redesign needs at least one
   * element.
   */
  private List<Long> calculateNoRelationElement(Long collectionId, List<Long> usedElementIds) {
    List<CollectionElement> collectionElements =
        collectionElementService.getByCollectionId(collectionId);
    if (CollectionUtils.isEmpty(collectionElements)) {
      throw new BusinessException("get collection elements cannot be empty");
    }
    if (CollectionUtils.isEmpty(usedElementIds)) {
      return collectionElements.stream().map(CollectionElement::getId)
          .collect(Collectors.toList());
    }
    return collectionElements.stream().filter(filter -> !usedElementIds.contains(filter.getId()))
        .map(CollectionElement::getId).collect(Collectors.toList());
  }

  @Override
  public DesignCollectionVO designItemList(Long designId) {
    Design design = this.getById(designId);
    Assert.notNull(design, "design does not exist!");
    List<DesignItem> designItems = designItemService.getByDesignId(designId);
    if (CollectionUtils.isEmpty(designItems)) {
      return new DesignCollectionVO(designId, design.getCollectionId(), null);
    }
    return new DesignCollectionVO(designId, design.getCollectionId(),
        convertDesignItemToVO(designItems));
  }

  private List<DesignCollectionItemVO> convertDesignItemToVO(List<DesignItem> designItems) {
    List<DesignCollectionItemVO> response = Lists.newArrayList();
    designItems.forEach(designItem -> {
      response.add(new DesignCollectionItemVO(designItem.getId(), designItem.getDesignUrl()));
    });
    return response;
  }

  @Override
  public DesignLikeVO like(DesignLikeDTO designLikeDTO) {
    Long userGroupId = null;
    Long groupDetailId = null;
    AuthPrincipalVo userInfo = UserContext.getUserHolder();
    // check designItem existing
    DesignItem designItem = designItemService.getById(designLikeDTO.getDesignItemId());
    Assert.notNull(designItem, "designItem does not exist!");
    if (Objects.nonNull(designLikeDTO.getUserGroupId())) {
      userGroupId = designLikeDTO.getUserGroupId();
      UserLikeGroup userLikeGroup = userLikeGroupService.getById(designLikeDTO.getUserGroupId());
      Assert.notNull(userLikeGroup, "History does not exist!");
      //check element count per type does not exceed 15
      List<CollectionElement> oldElements =
          collectionElementService.getByCollectionId(userLikeGroup.getCollectionId());
      Assert.notEmpty(oldElements, "old elements does not exist!");
      List<DesignItemDetail> designItemDetails =
          designItemDetailService.selectByDesignItemId(designLikeDTO.getDesignItemId());
      Assert.notEmpty(designItemDetails, "new designItemDetails does not exist!");
      // Returns null when nothing is new, in which case handleCollectionElementRelation returns
      // without writing. It throws if any type would go over 15 elements.
      List<Long> newElementIds = validateMergeElement(oldElements, designItemDetails);
      // update collection_element
      collectionElementService.relationCollection(newElementIds, userLikeGroup.getCollectionId());

      //保存collection<->element关联关系 collection_element_relation
      this.handleCollectionElementRelation(userLikeGroup.getCollectionId(), false, newElementIds);
      // save user_like
      UserLike userLike =
          resolveUserLike(designLikeDTO.getUserGroupId(), designItem.getDesignId(),
              designLikeDTO.getDesignItemId(), designItem.getDesignUrl(),
              designLikeDTO.getTimeZone());
      userLikeService.save(userLike);
      // The id assigned to the UserLike on save becomes the group detail id in the response.
      groupDetailId = userLike.getId();
    } else {
      userGroupId = userLikeGroupService.insertUserGroup(userInfo.getId(),
          designItem.getCollectionId(), designLikeDTO.getTimeZone());
      UserLike userLike =
          resolveUserLike(userGroupId, designItem.getDesignId(), designLikeDTO.getDesignItemId(),
              designItem.getDesignUrl(), designLikeDTO.getTimeZone());
      userLikeService.save(userLike);
      groupDetailId = userLike.getId();
    }
    designItemService.updateLikeStatus(designLikeDTO.getDesignItemId(), (byte) 1);

    return new DesignLikeVO(userGroupId, groupDetailId);
  }

  /**
   * Worked example: old elements 1 and 2 are both sketch boards, and the details reference
   * elements 2, 5 and none. Then hasCollections refers to [2, 5] and adds is [5]. If 5 is a sketch
   * board, the sketch count becomes 2 + 1 = 3, which is within the limit. Only types that already
   * occur among the old elements are counted against the limit.
   */
  private List<Long> validateMergeElement(List<CollectionElement> oldElements,
      List<DesignItemDetail> designItemDetails) {
    List<DesignItemDetail> hasCollections =
        designItemDetails.stream().filter(f -> Objects.nonNull(f.getCollectionElementId()))
            .collect(Collectors.toList());
    if (CollectionUtils.isEmpty(hasCollections)) {
      return null;
    }
    List<Long> oldIds =
        oldElements.stream().map(CollectionElement::getId).collect(Collectors.toList());
    List<Long> elementIds = hasCollections.stream().map(DesignItemDetail::getCollectionElementId)
        .collect(Collectors.toList());
    List<Long> adds =
        elementIds.stream().filter(id -> !oldIds.contains(id)).collect(Collectors.toList());
    if (CollectionUtils.isEmpty(adds)) {
      return null;
    }
    List<CollectionElement> addElements = collectionElementService.listByIds(adds);
    // groupingBy rejects a null key, so every old element needs a non-null level 1 type.
    Map<String, List<CollectionElement>> group =
        oldElements.stream().collect(Collectors.groupingBy(CollectionElement::getLevel1Type));
    group.forEach((k, thisElement) -> {
      int groupNum = calculateGroupNum(k, thisElement, addElements);
      // The limit is inclusive: 15 elements of a type pass, and 16 throw.
      if (groupNum > 15) {
        throw new BusinessException("The size of element type" + k + "exceeds 15");
      }
    });
    return adds;
  }

  /**
   * Adds the number of added elements with the same level 1 type to the existing count for that
   * type. Added elements with a null type never match.
   */
  private int calculateGroupNum(String level1Type, List<CollectionElement> thisElement,
      List<CollectionElement> adds) {
    int num = 0;
    for (CollectionElement add : adds) {
      if (level1Type.equals(add.getLevel1Type())) {
        num++;
      }
    }
    return num + thisElement.size();
  }

  /**
   * Builds an unsaved UserLike whose create date is computed in the caller's time zone.
   */
  private UserLike resolveUserLike(Long userGroupId, Long designId, Long designItemId,
      String designUrl, String timeZone) {
    UserLike userLike = new UserLike();
    userLike.setCreateDate(DateUtil.getByTimeZone(timeZone));
    userLike.setDesignId(designId);
    userLike.setUserLikeGroupId(userGroupId);
    userLike.setDesignItemId(designItemId);
    userLike.setUrl(designUrl);
    return userLike;
  }

  @Override
  public Boolean dislike(DisDesignLikeDTO disDesignLikeDTO) {
    AuthPrincipalVo userInfo = UserContext.getUserHolder();
    UserLike userLike = userLikeService.getById(disDesignLikeDTO.getGroupDetailId());
    Assert.notNull(userLike, "History detail does not exist!");
    Design design = this.getById(disDesignLikeDTO.getDesignId());
    Assert.notNull(design, "design does not exist!");
    // A design owned by another account gets the same message as a nonexistent one, so the two
    // cases look alike to the caller.
    Assert.isTrue(userInfo.getId().equals(design.getAccountId()), "design does not exist!");

    // A like that belongs to a different design is left untouched, yet TRUE is still returned.
    if (!userLike.getDesignId().equals(disDesignLikeDTO.getDesignId())) {
      return Boolean.TRUE;
    }

    designItemService.updateLikeStatus(userLike.getDesignItemId(), (byte) 0);
    userLikeService.removeById(disDesignLikeDTO.getGroupDetailId());
    List<UserLikeVO> userLikeVOS = userLikeService.getGroupDetail(userLike.getUserLikeGroupId());
    // Once the group has no remaining details, the group row itself is removed.
    if (CollectionUtils.isEmpty(userLikeVOS)) {
      userLikeGroupService.removeById(userLike.getUserLikeGroupId());
    }
    return Boolean.TRUE;
  }

  @Override
  public String generateHighDesign(GenerateHighDesignDTO generateHighDesignDTO) {
    DesignItem designItem = designItemService.getById(generateHighDesignDTO.getDesignItemId());
    Assert.notNull(designItem, "design item does not exist!");
    Assert.isTrue(UserContext.getUserHolder().getId().equals(designItem.getAccountId()), "design item does not exist!");
    String highUrl = pythonService.generateHighDesign(designItem.getDesignUrl());
    designItemService.updateDesignHighUrl(designItem.getId(), highUrl,
        generateHighDesignDTO.getTimeZone());
    return highUrl;
  }

  @Override
  public Boolean deleteHighDesign(GenerateHighDesignDTO generateHighDesignDTO) {
    DesignItem designItem = designItemService.getById(generateHighDesignDTO.getDesignItemId());
    Assert.notNull(designItem, "design item does not exist!");
    Assert.isTrue(UserContext.getUserHolder().getId().equals(designItem.getAccountId()), "design item does not exist!");
    // With no stored URL there is nothing to remove, so TRUE is returned without an update.
    if (StringUtils.isEmpty(designItem.getHighDesignUrl())) {
      return Boolean.TRUE;
    }
    // The URL is cleared in the database first. The file is then deleted using the URL read before
    // the update, which designItem still holds.
    designItemService.updateDesignHighUrl(designItem.getId(), "",
        generateHighDesignDTO.getTimeZone());
    FileUtil.delete(designItem.getHighDesignUrl());
    return Boolean.TRUE;
  }

  @Override
  public DesignItemDetailVO detail(Long designItemId) {
    DesignItem designItem = designItemService.getById(designItemId);
    Assert.notNull(designItem, "design item does not exist!");
    Design design = this.getById(designItem.getDesignId());
    Assert.notNull(design, "design does not exist!");
    List<DesignItemDetail> designItemDetails =
        designItemDetailService.selectByDesignItemId(designItemId);
    Assert.notEmpty(designItemDetails, "designItemDetails does not exist!");
    DesignItemDetailVO response = new DesignItemDetailVO();
    response.setSingleOverall(design.getSingleOverall());
    response.setSwitchCategory(design.getSwitchCategory());
    response.setDesignItemId(designItemId);
    response.setDesignItemUrl(designItem.getDesignUrl());
    response.setHighDesignUrl(designItem.getHighDesignUrl());
    List<DesignItemDetail> clothesDetails =
        designItemDetails.stream()
            .filter(f -> DesignPythonItem.OUTWEAR_DRESS_BLOUSE.contains(f.getType())
                || DesignPythonItem.SKIRT_TROUSERS.contains(f.getType()))
            .collect(Collectors.toList());
    response.setClothes(
        CopyUtil.copyList(clothesDetails, DesignItemClothesDetailVO.class, (source, target) -> {
          target.setId(source.getBusinessId());
          target.setLevel1Type(convertTypeToLevel1(source.getType()));
          String printJson = source.getPrintJson();
          // Without stored print JSON, a print object is built from the print path with the
          // print-board type, 0.3f and FALSE. Otherwise the JSON is parsed with fastjson.
          if (StringUtils.isEmpty(printJson)) {
            target.setPrintObject(new DesignPythonItemPrint(source.getPrintPath(),
                CollectionLevel1TypeEnum.PRINT_BOARD.getRealName(), 0.3f, Boolean.FALSE));
          } else {
            target.setPrintObject(
                JSON.parseObject(printJson, DesignPythonItemPrint.class));
          }
        }));
    List<DesignItemDetail> otherDetails =
        designItemDetails.stream()
            .filter(f -> DesignPythonItem.SYS_HAIRSTYLE_SHOES.contains(f.getType()))
            .collect(Collectors.toList());
    response.setOthers(
        CopyUtil.copyList(otherDetails, DesignItemOthersDetailVO.class, (source, target) -> {
          target.setId(source.getBusinessId());
          // Other details always get an empty print object.
          target.setPrintObject(new DesignPythonItemPrint());
        }));
    return response;
  }

  /**
   * An empty type, or a type that is not a SysFileLevel2TypeEnum real name, gives null. A clothing
   * type from the two clothes lists gives the sketch-board real name, and any other known type
   * gives null.
   */
  private String convertTypeToLevel1(String type) {
    if (StringUtils.isEmpty(type)) {
      return null;
    }
    SysFileLevel2TypeEnum sysFileLevel2TypeEnum = SysFileLevel2TypeEnum.realNameOf(type);
    if (Objects.isNull(sysFileLevel2TypeEnum)) {
      return null;
    }
    if (DesignPythonItem.OUTWEAR_DRESS_BLOUSE.contains(type) || DesignPythonItem.SKIRT_TROUSERS
        .contains(type)) {
      return CollectionLevel1TypeEnum.SKETCH_BOARD.getRealName();
    } else {
      return null;
    }
  }

  /**
   * Expects at most one Design per collection id, because MyBatis-Plus selectOne fails when
   * several rows match.
   */
  private Design selectByCollectionId(Long collectionId) {
    QueryWrapper<Design> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("collection_id", collectionId);
    return designMapper.selectOne(queryWrapper);
  }

  /**
   * Does not delete rows. It sets collection_id to 0 on the matching designs, which detaches them
   * so selectByCollectionId no longer returns them, and returns the number of rows updated.
   */
  private int deleteByCollectionId(Long collectionId) {
    QueryWrapper<Design> queryWrapper = new QueryWrapper<>();
    queryWrapper.eq("collection_id", collectionId);
    Design design = new Design();
    design.setCollectionId(0L);
    return designMapper.update(design, queryWrapper);
  }

  /**
   * Copies the DTO's fields onto a new Design, then sets the create date, collection and account.
   * An insert count of zero or less throws BusinessException. Otherwise the id filled in by the
   * insert is returned.
   */
  private Long saveOne(DesignCollectionDTO designDTO, Long collectionId, Long accountId) {
    Design design = CopyUtil.copyObject(designDTO, Design.class);
    design.setCreateDate(DateUtil.getByTimeZone(designDTO.getTimeZone()));
    design.setCollectionId(collectionId);
    design.setAccountId(accountId);
    if (designMapper.insert(design) <= 0) {
      throw new BusinessException("save design failed!");
    }
    return design.getId();
  }
}
