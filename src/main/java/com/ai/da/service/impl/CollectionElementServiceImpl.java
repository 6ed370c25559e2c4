/*
 * Manages collection elements: the rows for uploaded files, generated prints and color boards that
 * a collection is built from, with files kept on local disk. Uploads write the file under a
 * per-month, per-type, per-user folder and insert a row. Generated prints come from the Python
 * service and are inserted the same way, and savePrint copies elements into the shared library
 * table, skipping MD5s already there. validateElement turns the ids in a design request into
 * element rows or library-derived copies; the edit methods write pin and type changes back and
 * reload rows into the same ValidateElementVO. Collection membership is held both in the
 * collectionId column (relationCollection, batchDelete) and in a relation table
 * (getByCollectionId, refreshHistoryData).
 */
package com.ai.da.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.ai.da.common.config.FileProperties;
import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.context.UserContext;
import com.ai.da.common.enums.CollectionLevel1TypeEnum;
import com.ai.da.common.enums.DesignTypeEnum;
import com.ai.da.common.enums.SingleOverallEnum;
import com.ai.da.common.enums.SwitchCategoryEnum;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.common.utils.FileUtil;
import com.ai.da.common.utils.MD5Utils;
import com.ai.da.mapper.CollectionElementMapper;
import com.ai.da.mapper.entity.CollectionElement;
import com.ai.da.mapper.entity.Library;
import com.ai.da.mapper.entity.LibraryModelPoint;
import com.ai.da.mapper.entity.TCollectionElementRelation;
import com.ai.da.model.dto.CollectionColorDTO;
import com.ai.da.model.dto.CollectionElementUploadDTO;
import com.ai.da.model.dto.CollectionGeneratePrintDTO;
import com.ai.da.model.dto.CollectionSavePrintDTO;
import com.ai.da.model.dto.CollectionSketchDTO;
import com.ai.da.model.dto.DesignCollectionDTO;
import com.ai.da.model.dto.DesignCollectionElementDTO;
import com.ai.da.model.dto.DesignCollectionPrintElementDTO;
import com.ai.da.model.vo.AuthPrincipalVo;
import com.ai.da.model.vo.CollectionElementVO;
import com.ai.da.model.vo.CollectionGeneratePrintVO;
import com.ai.da.model.vo.DesignLibraryModelPointVO;
import com.ai.da.model.vo.PageQueryBaseVo;
import com.ai.da.model.vo.ValidateElementVO;
import com.ai.da.python.PythonService;
import com.ai.da.python.vo.DesignPythonItem;
import com.ai.da.service.CollectionElementService;
import com.ai.da.service.LibraryModelPointService;
import com.ai.da.service.LibraryService;
import com.ai.da.service.PanToneService;
import com.ai.da.service.TCollectionElementRelationService;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 采集元素 服务实现类
 * </p>
 *
 */
@Service
public class CollectionElementServiceImpl extends ServiceImpl<CollectionElementMapper, CollectionElement>
        implements CollectionElementService {

    /**
     * Used only by refreshHistoryData to report paging progress.
     */
    private final static Logger log = LoggerFactory.getLogger(CollectionElementServiceImpl.class);

    /**
     * Used directly for id lookups, wrapper-based updates and inserts, next to the save, saveBatch
     * and listByIds methods inherited from ServiceImpl.
     */
    @Resource
    private CollectionElementMapper collectionElementMapper;

    /**
     * Supplies the storage root, the optional linuxDomain that replaces that root in stored URLs,
     * and toLocalPath, which delete uses to turn a stored URL back into a disk path.
     */
    @Resource
    private FileProperties fileProperties;

    @Resource
    private PanToneService panToneService;

    /**
     * Takes the two source file URLs chosen in generatePrint and returns the path of the generated
     * print, or an empty value on failure.
     */
    @Resource
    private PythonService pythonService;

    /**
     * Library is the shared table that saveLibraryByCollectionElement copies elements into, and
     * that generatePrint and validateElement read when an id is not a usable element id.
     */
    @Resource
    private LibraryService libraryService;

    /**
     * Holds the template points read by validateElement when the request has a templateId.
     */
    @Resource
    private LibraryModelPointService libraryModelPointService;

    /**
     * Relation table that getByCollectionId reads and refreshHistoryData bulk-fills.
     */
    @Resource
    private TCollectionElementRelationService tCollectionElementRelationService;


    /**
     * The type is resolved first, so an unknown level1Type fails the assertion before anything is
     * written to disk. The file is then stored under a fresh folder from calculateFileUrl, turned
     * into a row by resolveData and inserted by saveOne, which throws when no row is inserted. The
     * returned VO is tagged with the COLLECTION design type, the tag validateElement matches to
     * treat an id as an element id rather than a library id.
     */
    @Override
    @Transactional
    public CollectionElementVO upload(CollectionElementUploadDTO uploadDTO) {
        AuthPrincipalVo userInfo = UserContext.getUserHolder();
        CollectionLevel1TypeEnum level1TypeEnum = CollectionLevel1TypeEnum.uploadOf(uploadDTO.getLevel1Type());
        Assert.notNull(level1TypeEnum, "unknown parameter level1Type!");
        String path = calculateFileUrl(level1TypeEnum, userInfo.getId());
        File file = FileUtil.upload(uploadDTO.getFile(), path);
        CollectionElement collectionElement = resolveData(uploadDTO, userInfo, file);
        saveOne(collectionElement);
        CollectionElementVO collectionElementVO = CopyUtil.copyObject(collectionElement, CollectionElementVO.class);
        collectionElementVO.setDesignType(DesignTypeEnum.COLLECTION.getRealName());
        return collectionElementVO;
    }

    /**
     * Builds root + yyyyMM + /userFile/collection/<type>/<userId>/<random UUID>. No separator is
     * added after the root, so the configured path must end with one: root "/data/" and user 7
     * give "/data/<yyyyMM>/userFile/collection/<type>/7/<uuid>". The UUID folder gives each upload
     * its own directory, so two uploads with the same file name by one user never share a path.
     */
    private String calculateFileUrl(CollectionLevel1TypeEnum level1TypeEnum, Long userId) {
        String rootPath = fileProperties.getSys().getPath();
        String day = DateUtil.dateToStr(new Date(), "yyyyMM");
        return rootPath + day + File.separator + "userFile" +
                File.separator + "collection" + File.separator+ level1TypeEnum.getRealName() +
                File.separator + userId +  File.separator + UUID.randomUUID().toString();
    }

    private CollectionElement resolveData(CollectionElementUploadDTO uploadDTO, AuthPrincipalVo userInfo, File file) {
        // Fields with matching names come from the DTO. Owner, hasPin 0 and collectionId 0 are
        // then fixed; 0 is also the value batchDelete writes to unlink an element.
        CollectionElement element = CopyUtil.copyObject(uploadDTO, CollectionElement.class);
        element.setAccountId(userInfo.getId());
        element.setCollectionId(0L);
        element.setHasPin((byte)0);
        String pictureName = file.getName();
        String pictureSuffix = pictureName.substring(pictureName.lastIndexOf("."));
        String pictName = pictureName.substring(0, pictureName.lastIndexOf("."));
        // The element name is the upload day as yyyyMMdd, not the file name.
        element.setName(DateUtil.dateToStr(new Date(), "yyyyMMdd"));
        element.setUrl(file.getAbsolutePath());
        // Creation time is taken in the time zone sent with the upload.
        element.setCreateDate(DateUtil.getByTimeZone(uploadDTO.getTimeZone()));
        // When linuxDomain is configured, the stored URL swaps the storage root for it: root
        // "/data/" and domain "D/" turn "/data/x/a.png" into "D/x/a.png". Otherwise the absolute
        // disk path is stored. String.replace swaps every occurrence of the root, not only the
        // prefix.
        String linuxDomain = fileProperties.getLinuxDomain();
        if(!StringUtils.isEmpty(linuxDomain)) {
            String oldPath = fileProperties.getSys().getPath();
            element.setUrl(file.getAbsolutePath().replace(oldPath, linuxDomain));
        }
        return element;
    }

    /**
     * Loads the row first so its URL is still known after the row is deleted; a missing id fails
     * the assertion. The row delete is issued before the file removal, and a false result from the
     * file removal throws BusinessException.
     */
    @Override
    public void delete(Long id) {
        CollectionElement collectionElement = this.selectById(id);
        Assert.notNull(collectionElement, "file does not exist!");
        collectionElementMapper.deleteById(id);
        if(!FileUtil.delete(fileProperties.toLocalPath(collectionElement.getUrl()))) {
            throw new BusinessException("file deletion failed! ");
        }
    }

    /**
     * Takes elements out of their collections rather than deleting them: one update sets
     * collectionId to 0 for every listed id, and rows and files stay in place. A null or empty
     * list returns without touching the database. Only collectionId is set on the template entity,
     * so that is the column being changed.
     */
    @Override
    public void batchDelete(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)){
            return;
        }
        QueryWrapper<CollectionElement> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id",ids);
        CollectionElement collectionElement = new CollectionElement();
        collectionElement.setCollectionId(0L);
        collectionElementMapper.update(collectionElement,queryWrapper);
    }

    /**
     * Each selected id is first tried as a collection element owned by the current user. If there
     * is no such row, or it belongs to another account, the same id is looked up in the library
     * table and must exist there; for example, select1Id 5 naming another user's element resolves
     * to library row 5. Both URLs go to the Python service in select1, select2 order, and an empty
     * returned path fails the assertion. The result is saved as a new PRINT_BOARD element through
     * the inherited save.
     */
    @Override
    public CollectionGeneratePrintVO generatePrint(CollectionGeneratePrintDTO generatePrintDTO) {
        String url1 = null, url2 = null;
        CollectionElement element1 = this.selectById(generatePrintDTO.getSelect1Id());
        if (Objects.isNull(element1) || !UserContext.getUserHolder().getId().equals(element1.getAccountId())) {
            Library library1 = libraryService.getById(generatePrintDTO.getSelect1Id());
            Assert.notNull(library1, "select1 file does not exist!");
            url1 = library1.getUrl();
        } else {
            url1 = element1.getUrl();
        }
        CollectionElement element2 = this.selectById(generatePrintDTO.getSelect2Id());
        if (Objects.isNull(element2) || !UserContext.getUserHolder().getId().equals(element2.getAccountId())) {
            Library library2 = libraryService.getById(generatePrintDTO.getSelect2Id());
            Assert.notNull(library2, "select2 file does not exist!");
            url2 = library2.getUrl();
        }else {
            url2 = element2.getUrl();
        }
        List<String> printPath = Arrays.asList(url1, url2);
        String generateUrl = pythonService.generatePrint(printPath);
        Assert.isTrue(!StringUtils.isEmpty(generateUrl), "generate print exception!");
        AuthPrincipalVo userInfo = UserContext.getUserHolder();
        CollectionElement element = resolveData(generateUrl, generatePrintDTO.getTimeZone(), userInfo);
        if(!this.save(element)){
            throw new BusinessException("generate print failed !");
        }
        CollectionGeneratePrintVO collectionGeneratePrint = CopyUtil.copyObject(element, CollectionGeneratePrintVO.class);
        collectionGeneratePrint.setDesignType(DesignTypeEnum.COLLECTION.getRealName());
        return collectionGeneratePrint;
    }

    /**
     * Assertion fails only when none of the ids match a row; ids without a row simply drop out of
     * the list.
     */
    @Override
    public Boolean savePrint(CollectionSavePrintDTO savePrintDTO) {
        List<CollectionElement> elements = this.listByIds(savePrintDTO.getPrintId());
        Assert.notEmpty(elements, "print file does not exist!");
        return saveLibraryByCollectionElement(elements, savePrintDTO.getTimeZone());
    }

    /**
     * Copies elements into the library table, skipping any whose MD5 already has a library row. A
     * null or empty input, or one whose MD5s all exist already, returns TRUE without saving. For
     * example, elements with MD5s a, b and c, where a library row has b, leave a and c to copy.
     * Only existing library rows are checked, so two input elements sharing one MD5 are both
     * copied.
     */
    @Override
    public Boolean saveLibraryByCollectionElement(List<CollectionElement> elements, String timeZone) {
        if (CollectionUtils.isEmpty(elements)){
            return Boolean.TRUE;
        }
        List<String> md5List = elements.stream().map(CollectionElement::getMd5).collect(Collectors.toList());
        //查询Library是否已经存在
        List<Library> existsLibrarys = libraryService.getByMD5List(md5List);
        if (!CollectionUtils.isEmpty(existsLibrarys)){
            List<String> existsMd5Lists = existsLibrarys.stream().map(Library::getMd5).collect(Collectors.toList());
            elements = elements.stream().filter(element -> !existsMd5Lists.contains(element.getMd5())).collect(Collectors.toList());
        }
        if (CollectionUtils.isEmpty(elements)){
            return Boolean.TRUE;
        }
        //同步一份到library表中
        String name = DateUtil.dateToStr(new Date(), "yyyyMMdd");
        List<Library> libraryList = CopyUtil.copyList(elements, Library.class, (CollectionElement o, Library d) -> {
            d.setCreateDate(DateUtil.getByTimeZone(timeZone));
            d.setName(name);
            // Clearing the id makes each library row a new insert instead of carrying over the
            // element's id.
            d.setId(null);
        });
        //batch add
        if (!libraryService.saveBatch(libraryList)) {
            // A false result from saveBatch becomes BusinessException; otherwise the method
            // returns TRUE.
            throw new BusinessException("Batch saving failed !");
        }
        return Boolean.TRUE;
    }

    /**
     * Builds the row for a generated print: owned by the current user, collectionId 0, named after
     * the generated file, typed PRINT_BOARD, and given an MD5 from MD5Utils, which savePrint later
     * matches against library rows. Unlike upload, the URL is the path exactly as returned by the
     * Python service, with no linuxDomain substitution.
     */
    private CollectionElement resolveData(String path, String timeZone, AuthPrincipalVo userInfo) {
        File file = new File(path);
        CollectionElement element = new CollectionElement();
        element.setAccountId(userInfo.getId());
        element.setCollectionId(0L);
        element.setName(file.getName());
        element.setLevel1Type(CollectionLevel1TypeEnum.PRINT_BOARD.getRealName());
        element.setUrl(path);
        element.setHasPin((byte)0);
        element.setMd5(MD5Utils.encryptFile(path, Boolean.FALSE));
        element.setCreateDate(DateUtil.getByTimeZone(timeZone));

        return element;
    }

    /**
     * Checks a design request and gathers what it references into a ValidateElementVO copied from
     * the request. In each board list, COLLECTION items are loaded from this table and must all be
     * found, and LIBRARY items are loaded from the library table and converted into unsaved
     * CollectionElement copies. Found element ids go into usedElementIds and library copies into
     * libraryCollectionElements, so both lists must be non-null after the copy. The enum fields
     * and the optional template are checked last.
     */
    @Override
    public ValidateElementVO validateElement(DesignCollectionDTO designDTO) {

        ValidateElementVO elementVO = CopyUtil.copyObject(designDTO, ValidateElementVO.class);
        List<Long> usedElementIds = elementVO.getUsedElementIds();
        List<CollectionElement> libraryCollectionElements = elementVO.getLibraryCollectionElements();
        if (CollectionUtil.isNotEmpty(designDTO.getMoodBoards())) {
            // Empty designType is rejected before filtering, because the filters below call equals
            // on designType and would throw on null.
            this.validateDesignType(designDTO.getMoodBoards(), "moodBoards");
            List<Long> moodBoardIds = designDTO.getMoodBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.COLLECTION.getRealName())).map(DesignCollectionElementDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(moodBoardIds)) {
                List<CollectionElement> moodBoardElements = collectionElementMapper.selectBatchIds(moodBoardIds);
                // The count check makes any unknown id fail. A repeated id also fails, because the
                // batch select returns one row per distinct id: ids [4,4] give one row against a
                // count of 2.
                Assert.isTrue(CollectionUtil.isNotEmpty(moodBoardElements) && moodBoardElements.size() == moodBoardIds.size(), "get moodboard data is mismatch");
                elementVO.setMoodBoardElements(moodBoardElements);
                usedElementIds.addAll(moodBoardIds);
            }

            List<Long> libraryIds = designDTO.getMoodBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.LIBRARY.getRealName())).map(DesignCollectionElementDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(libraryIds)){
                // Library ids that are not found are dropped without an error, unlike element ids.
                List<Library> librarys = libraryService.getByIds(libraryIds);
                if (CollectionUtil.isNotEmpty(librarys)) {
                    libraryCollectionElements.addAll(this.convertLibrarysToCollections(librarys, null));
                }
            }
        }
        //对printBoards
        if (CollectionUtil.isNotEmpty(designDTO.getPrintBoards())) {
            // Print items are copied to the plain element DTO type so the shared designType check
            // can be reused.
            this.validateDesignType(CopyUtil.copyList(designDTO.getPrintBoards(), DesignCollectionElementDTO.class), "printBoards");
            List<Long> printBoardIds = designDTO.getPrintBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.COLLECTION.getRealName())).map(DesignCollectionPrintElementDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(printBoardIds)) {
                List<CollectionElement> printBoardElements = collectionElementMapper.selectBatchIds(printBoardIds);
                Assert.isTrue(CollectionUtil.isNotEmpty(printBoardElements) && printBoardElements.size() == printBoardIds.size(), "get printboard data is mismatch");
                elementVO.setPrintBoardElements(printBoardElements);
                usedElementIds.addAll(printBoardIds);
            }

            List<Long> libraryIds = designDTO.getPrintBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.LIBRARY.getRealName())).map(DesignCollectionPrintElementDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(libraryIds)){
                List<Library> librarys = libraryService.getByIds(libraryIds);
                if (CollectionUtil.isNotEmpty(librarys)) {
                    // Maps each library id to its request item so the pin flag can be carried onto
                    // the copy; a repeated id keeps its first item.
                    Map<Long, DesignCollectionPrintElementDTO> idToMap = designDTO.getPrintBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.LIBRARY.getRealName())).collect(Collectors.toMap(DesignCollectionPrintElementDTO::getId, v -> v, (a, b) -> a));
                    libraryCollectionElements.addAll(this.convertLibrarysToPrintCollections(librarys, idToMap));
                }
            }
        }
        //for sketch
        if (CollectionUtil.isNotEmpty(designDTO.getSketchBoards())) {
            //判断PIN数量是否超过8的限制
            long topNum = designDTO.getSketchBoards().stream().filter(sketch -> sketch.getIsPin() == 1 && DesignPythonItem.OUTWEAR_DRESS_BLOUSE.contains(sketch.getLevel2Type())).count();
            // Pinned sketches in DesignPythonItem.OUTWEAR_DRESS_BLOUSE and in SKIRT_TROUSERS are
            // counted separately, so 8 pinned in each group passes but 9 in one group fails. An
            // item counts only when isPin is 1.
            Assert.isTrue(topNum <= 8, "The number of PIN sketch cannot be greater than 8!");
            long bottomNum = designDTO.getSketchBoards().stream().filter(sketch -> sketch.getIsPin() == 1 && DesignPythonItem.SKIRT_TROUSERS.contains(sketch.getLevel2Type())).count();
            Assert.isTrue(bottomNum <= 8, "The number of PIN sketch cannot be greater than 8!");
            // This empty-designType check runs after the pin counts but before the designType
            // filters, which call equals on it.
            Boolean result = designDTO.getSketchBoards().stream().filter(sketch -> StringUtils.isEmpty(sketch.getDesignType())).findFirst().isPresent();
            if (result){
                throw new BusinessException("sketchBoards designType cannot be empty!");
            }
            // Sketch items are identified by sketchBoardId, not by an id field.
            List<Long> sketchBoardIds = designDTO.getSketchBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.COLLECTION.getRealName())).map(CollectionSketchDTO::getSketchBoardId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(sketchBoardIds)) {
                List<CollectionElement> sketchBoardElements = collectionElementMapper.selectBatchIds(sketchBoardIds);
                Assert.isTrue(CollectionUtil.isNotEmpty(sketchBoardElements) && sketchBoardElements.size() == sketchBoardIds.size(), "get sketchboard data is mismatch");
                elementVO.setSketchBoardElements(sketchBoardElements);
                usedElementIds.addAll(sketchBoardIds);
            }

            List<Long> libraryIds = designDTO.getSketchBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.LIBRARY.getRealName())).map(CollectionSketchDTO::getSketchBoardId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(libraryIds)){
                List<Library> librarys = libraryService.getByIds(libraryIds);
                if (CollectionUtil.isNotEmpty(librarys)) {
                    // Carries level2Type and isPin from the request item onto each library copy; a
                    // repeated id keeps its first item.
                    Map<Long, CollectionSketchDTO> idToMap = designDTO.getSketchBoards().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.LIBRARY.getRealName())).collect(Collectors.toMap(CollectionSketchDTO::getSketchBoardId, v -> v, (a, b) -> a));
                    libraryCollectionElements.addAll(this.convertLibrarysToCollections(librarys, idToMap));
                }
            }
        }
        //for marketingSketchs
        if (CollectionUtil.isNotEmpty(designDTO.getMarketingSketchs())) {
            this.validateDesignType(designDTO.getMarketingSketchs(), "marketingSketchs");
            List<Long> marketingSketchIds = designDTO.getMarketingSketchs().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.COLLECTION.getRealName())).map(DesignCollectionElementDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(marketingSketchIds)) {
                List<CollectionElement> marketingSketchElements = collectionElementMapper.selectBatchIds(marketingSketchIds);
                Assert.isTrue(CollectionUtil.isNotEmpty(marketingSketchElements) && marketingSketchElements.size() == marketingSketchIds.size(), "get marketingSketch data is mismatch");
                elementVO.setMarketingSketchElements(marketingSketchElements);
                usedElementIds.addAll(marketingSketchIds);
            }

            List<Long> libraryIds = designDTO.getMarketingSketchs().stream().filter(f -> f.getDesignType().equals(DesignTypeEnum.LIBRARY.getRealName())).map(DesignCollectionElementDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(libraryIds)){
                List<Library> librarys = libraryService.getByIds(libraryIds);
                if (CollectionUtil.isNotEmpty(librarys)) {
                    libraryCollectionElements.addAll(this.convertLibrarysToCollections(librarys, null));
                }
            }
        }
        // singleOverall must map to a known value. switchCategory is checked only in the SINGLE
        // case and is not validated otherwise.
        SingleOverallEnum singleOverall = SingleOverallEnum.of(designDTO.getSingleOverall());
        Assert.notNull(singleOverall, "unknown parameter singleOverall!");
        if (SingleOverallEnum.SINGLE.equals(singleOverall)) {
            SwitchCategoryEnum switchCategory = SwitchCategoryEnum.of(designDTO.getSwitchCategory());
            Assert.notNull(switchCategory, "unknown parameter switchCategory!");
        }
        // A template id must resolve to a model point and then to that point's library row. The
        // library row's height, width and URL turn the stored ratios into pixel points.
        if(Objects.nonNull(designDTO.getTemplateId())){
            LibraryModelPoint modelPoint = libraryModelPointService.getById(designDTO.getTemplateId());
            Assert.notNull(modelPoint, "template cannot by empty!");
            Library library = libraryService.getById(modelPoint.getLibraryId());
            Assert.notNull(library, "template library cannot by empty!");
            elementVO.setDesignLibraryModelPoint(this.calculateTemplatePoint(modelPoint, library.getHigh(), library.getWidth(), library.getUrl()));
        }
        return elementVO;
    }

    /**
     * Scales the six stored points (left and right for hand, shoulder and waistband) by the
     * template image's size and attaches the template URL. Each point is converted independently
     * by calculateTemplatePointOne.
     */
    @Override
    public DesignLibraryModelPointVO calculateTemplatePoint(LibraryModelPoint modelPoint, Integer high, Integer width, String templateUrl) {
        DesignLibraryModelPointVO libraryModelPoint = new DesignLibraryModelPointVO();
        libraryModelPoint.setHandLeft(calculateTemplatePointOne(modelPoint.getHandLeft(), high, width));
        libraryModelPoint.setHandRight(calculateTemplatePointOne(modelPoint.getHandRight(), high, width));
        libraryModelPoint.setShoulderLeft(calculateTemplatePointOne(modelPoint.getShoulderLeft(), high, width));
        libraryModelPoint.setShoulderRight(calculateTemplatePointOne(modelPoint.getShoulderRight(), high, width));
        libraryModelPoint.setWaistbandLeft(calculateTemplatePointOne(modelPoint.getWaistbandLeft(), high, width));
        libraryModelPoint.setWaistbandRight(calculateTemplatePointOne(modelPoint.getWaistbandRight(), high, width));
        libraryModelPoint.setTemplateUrl(templateUrl);
        return libraryModelPoint;
    }

    /**
     * Parses the stored JSON array, then multiplies the first entry by width and the second by
     * high, in place; any further entries come back unchanged. For example, "[0.25,0.5]" with
     * width 800 and high 1200 gives [200.00, 600.0]. The array needs at least two decimal entries.
     */
    private List<BigDecimal> calculateTemplatePointOne(String template, Integer high, Integer width) {
        List<BigDecimal> originRatioList = JSON.parseObject(template, List.class);
        originRatioList.set(0, originRatioList.get(0).multiply(BigDecimal.valueOf(width)));
        originRatioList.set(1, originRatioList.get(1).multiply(BigDecimal.valueOf(high)));
        return originRatioList;
    }

    /**
     * Copies library rows into unsaved CollectionElement objects for the VO. With a map, each copy
     * takes level2Type and hasPin from the request item with the same id. A null map, as passed
     * for mood boards and marketing sketches, leaves only the copied fields.
     */
    private List<CollectionElement> convertLibrarysToCollections(List<Library> libraries, Map<Long, CollectionSketchDTO> idToMap) {
        return CopyUtil.copyList(libraries, CollectionElement.class, (Library o, CollectionElement d) -> {
            if(null != idToMap) {
                CollectionSketchDTO sketchDTO = idToMap.get(o.getId());
                d.setLevel2Type(sketchDTO.getLevel2Type());
                d.setHasPin(sketchDTO.getIsPin());
            }
        });
    }

    /**
     * Works like the sketch conversion but carries only the pin flag from the print request item.
     */
    private List<CollectionElement> convertLibrarysToPrintCollections(List<Library> libraries, Map<Long, DesignCollectionPrintElementDTO> idToMap) {
        return CopyUtil.copyList(libraries, CollectionElement.class, (Library o, CollectionElement d) -> {
            if(null != idToMap) {
                DesignCollectionPrintElementDTO printDTO = idToMap.get(o.getId());
                d.setHasPin(printDTO.getIsPin());
            }
        });
    }

    /**
     * Throws BusinessException naming the list, e.g. "moodBoards designType cannot be empty!",
     * when any item has a null or empty designType.
     */
    private void validateDesignType(List<DesignCollectionElementDTO> collectionElements,String msg){
        Boolean result = collectionElements.stream().filter(mood -> StringUtils.isEmpty(mood.getDesignType())).findFirst().isPresent();
        if (result) {
            throw new BusinessException(msg +" designType cannot be empty!");
        }
    }

    /**
     * Writes each sketch item's fields back to its row by sketchBoardId, storing isPin as hasPin.
     * It then reloads all those rows and replaces sketchBoardElements in the VO, so the VO shows
     * the saved values. Updates run one row at a time; a null or empty list leaves the VO
     * unchanged.
     */
    @Override
    public void editSketchBoardsElement(ValidateElementVO elementVO, List<CollectionSketchDTO> sketchBoards) {
        if (CollectionUtil.isNotEmpty(sketchBoards)) {
            sketchBoards.forEach(sketchBoard -> {
                CollectionElement collectionElement = CopyUtil.copyObject(sketchBoard, CollectionElement.class);
                //1值保存到数据库、
                collectionElement.setHasPin(sketchBoard.getIsPin());
                collectionElement.setId(sketchBoard.getSketchBoardId());
                collectionElementMapper.updateById(collectionElement);
            });
            //2再set到elementVO
            List<Long> sketchBoardIds = sketchBoards.stream().map(CollectionSketchDTO::getSketchBoardId).collect(Collectors.toList());
            List<CollectionElement> sketchBoardElements = collectionElementMapper.selectBatchIds(sketchBoardIds);
            elementVO.setSketchBoardElements(sketchBoardElements);
        }
    }

    /**
     * Same write-back-then-reload for print boards, keyed by id. A null isPin is stored as 0
     * rather than passed through.
     */
    @Override
    public void editPrintBoardsElement(ValidateElementVO elementVO, List<DesignCollectionPrintElementDTO> printBoards) {
        if (CollectionUtil.isNotEmpty(printBoards)) {
            printBoards.forEach(printBoard -> {
                CollectionElement collectionElement = CopyUtil.copyObject(printBoard, CollectionElement.class);
                //1值保存到数据库
                collectionElement.setHasPin(Objects.isNull(printBoard.getIsPin())?(byte)0:printBoard.getIsPin());
                collectionElement.setId(printBoard.getId());
                collectionElementMapper.updateById(collectionElement);
            });
            //2再set到elementVO
            List<Long> printBoardIds = printBoards.stream().map(DesignCollectionPrintElementDTO::getId).collect(Collectors.toList());
            List<CollectionElement> printBoardElements = collectionElementMapper.selectBatchIds(printBoardIds);
            elementVO.setPrintBoardElements(printBoardElements);
        }
    }

    /**
     * Puts every listed element into the collection with one update of collectionId. An empty list
     * or a null collectionId returns without change. Only the column is written, not the relation
     * table that getByCollectionId reads.
     */
    @Override
    @Transactional
    public void relationCollection(List<Long> elementIds, Long collectionId) {
        if (CollectionUtils.isEmpty(elementIds) || null == collectionId) {
            return;
        }
        QueryWrapper<CollectionElement> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id", elementIds);
        CollectionElement element = new CollectionElement();
        element.setCollectionId(collectionId);
        collectionElementMapper.update(element, queryWrapper);
    }

    /**
     * Builds one COLOR_BOARD element per input color for the current user and the given
     * collection, saves them in one batch, and returns them as VOs. A false batch result becomes
     * BusinessException.
     */
    @Override
    @Transactional
    public List<CollectionElementVO> saveColorBoard(List<CollectionColorDTO> colorBoards, Long collectionId, String timeZone) {
        AuthPrincipalVo userInfo = UserContext.getUserHolder();
        //保存颜色
        List<CollectionElement> colorElements = resolveColorData(colorBoards, userInfo, collectionId, timeZone);
        if(!this.saveBatch(colorElements)){
            throw new BusinessException("Batch saving color board failed !");
        }
        return CopyUtil.copyList(colorElements, CollectionElementVO.class);
    }

    /**
     * Copies every element's id and collectionId into the relation table, 200 rows per page in
     * ascending id order. Each relation is dated with the current time, not the element's creation
     * date. It returns at once when the relation table already lists elements for collection id
     * 1083. Paging stops at the first empty page: 450 rows fill pages 1 to 3, and page 4 comes
     * back empty.
     */
    @Override
    public void refreshHistoryData() {
        List<Long> relationElementIds = tCollectionElementRelationService.getByCollectionId(1083L);
        if(!CollectionUtils.isEmpty(relationElementIds)){
            return;
        }
        QueryWrapper<CollectionElement> queryWrapper = new QueryWrapper<>();
        queryWrapper.orderByAsc("id");
        PageQueryBaseVo pageQuery = new PageQueryBaseVo();
        pageQuery.setPage(1);
        pageQuery.setSize(200);
        while(true){
            IPage<CollectionElement> page = this.getBaseMapper().selectPage(new Page<CollectionElement>(pageQuery.getPage(), pageQuery.getSize()), queryWrapper);
            List<CollectionElement> list = page.getRecords();
            if(CollectionUtils.isEmpty(list)) {
                break;
            }
            List<TCollectionElementRelation> relations = list.stream().map(m -> TCollectionElementRelation.builder()
                        .elementId(m.getId())
                        .collectionId(m.getCollectionId())
                        .createDate(new Date()).build()).collect(Collectors.toList());
            tCollectionElementRelationService.saveBatch(relations);
            // Advancing the page after each save is what ends the loop once the last page has been
            // read.
            pageQuery.setPage(pageQuery.getPage() + 1);
            log.info("refreshHistoryData###process###page###"+pageQuery.getPage());
        }
    }

    /**
     * Builds unsaved rows from color DTOs; a null entry fails the assertion. The name joins id,
     * name and tcx with underscores, so id 12, name "Red" and tcx "X" give "12_Red_X"; it stays
     * null when the color name is empty. md5 is the fixed string "0", colorRgb takes the DTO's
     * rgbValue, and no URL is set.
     */
    private List<CollectionElement> resolveColorData(List<CollectionColorDTO> colorBoards, AuthPrincipalVo userInfo, Long collectionId, String timeZone) {
        List<CollectionElement> elements = Lists.newArrayList();
        colorBoards.forEach(color -> {
            Assert.isTrue(!StringUtils.isEmpty(color), "The elements of the saved color cannot be empty!");
            CollectionElement element = new CollectionElement();
            element.setAccountId(userInfo.getId());
            element.setCollectionId(collectionId);
            if(StringUtils.isEmpty(color.getName())){
                element.setName(null);
            }else {
                element.setName(color.getId() + "_" + color.getName() + "_" + color.getTcx());
            }
            element.setLevel1Type(CollectionLevel1TypeEnum.COLOR_BOARD.getRealName());
            element.setHasPin((byte)0);
            element.setMd5("0");
            element.setColorRgb(color.getRgbValue());
            element.setCreateDate(DateUtil.getByTimeZone(timeZone));
            elements.add(element);
        });
        return elements;
    }


    /**
     * Finds members through the relation table, not the collectionId column. Returns null, not an
     * empty list, when the collection has no relations.
     */
    @Override
    public List<CollectionElement> getByCollectionId(Long collectionId) {
        List<Long> elementIds = tCollectionElementRelationService.getByCollectionId(collectionId);
        if(CollectionUtils.isEmpty(elementIds)){
            return null;
        }
        QueryWrapper<CollectionElement> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id", elementIds);
        return collectionElementMapper.selectList(queryWrapper);
    }

    /**
     * Finds members by the collection_id column alone, so its result can differ from
     * getByCollectionId when the column and the relation table disagree.
     */
    @Override
    public List<CollectionElement> getByOnlyCollectionId(Long collectionId) {
        QueryWrapper<CollectionElement> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("collection_id", collectionId);
        return collectionElementMapper.selectList(queryWrapper);
    }

    /**
     * Looks up one row by id; a missing id gives null, which delete and generatePrint check.
     */
    private CollectionElement selectById(Long id){
        QueryWrapper<CollectionElement> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        return collectionElementMapper.selectOne(queryWrapper);
    }

    private Boolean exists(Long id){
        QueryWrapper<CollectionElement> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        return collectionElementMapper.exists(queryWrapper);
    }

    /**
     * Inserts through the mapper and turns an insert count of zero or less into BusinessException,
     * so callers only ever receive TRUE.
     */
    private boolean saveOne(CollectionElement collectionElement){
        if(collectionElementMapper.insert(collectionElement)<=0) {
            throw new BusinessException("save failed!");
        }
        return Boolean.TRUE;
    }
}
