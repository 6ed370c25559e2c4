package com.ai.da.python;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.ai.da.common.config.FileProperties;
import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.common.enums.CollectionLevel1TypeEnum;
import com.ai.da.common.enums.CollectionLevel2TypeEnum;
import com.ai.da.common.enums.PythonToJavaApiOperationTypeEnum;
import com.ai.da.common.enums.SingleOverallEnum;
import com.ai.da.common.enums.SysFileLevel2TypeEnum;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.common.utils.FileUtil;
import com.ai.da.mapper.SysFileMapper;
import com.ai.da.mapper.entity.CollectionElement;
import com.ai.da.mapper.entity.SysFile;
import com.ai.da.model.dto.DesignAttributeRetrievalDTO;
import com.ai.da.model.dto.DesignSingleDTO;
import com.ai.da.model.dto.DesignSingleItemDTO;
import com.ai.da.model.dto.ModelsDotDTO;
import com.ai.da.model.vo.DesignLibraryModelPointVO;
import com.ai.da.model.vo.LibraryVo;
import com.ai.da.model.vo.SysFileVO;
import com.ai.da.model.vo.ValidateElementVO;
import com.ai.da.python.vo.DesignPythonBasic;
import com.ai.da.python.vo.DesignPythonItem;
import com.ai.da.python.vo.DesignPythonItemPrint;
import com.ai.da.python.vo.DesignPythonObject;
import com.ai.da.python.vo.DesignPythonObjects;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Lists;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * python AI 服务的客户端: 生成参数、调用 design / print / 高级design / 属性检索, 保存 python 回传的图片
 */
@Service
public class PythonService {

    private static final Logger log = LoggerFactory.getLogger(PythonService.class);

    /**
     * 一次 design 生成的 outfit 数
     */
    private static final int DESIGN_NUM = 8;

    /**
     * python 服务生成图片的超时时间
     */
    private static final int TIMEOUT_MILLIS = 10 * 60 * 1000;

    /**
     * 每套 outfit 搭配的系统配件类型
     */
    private static final List<String> SYS_OTHERS = DesignPythonItem.SYS_HAIRSTYLE_SHOES_BODY;

    @Value("${python.service.url}")
    private String pythonUrl;

    @Resource
    private FileProperties fileProperties;

    @Resource
    private SysFileMapper sysFileMapper;

    /**
     * 保存 python 服务回传的图片
     */
    public String upload(MultipartFile file, String operateType) {
        PythonToJavaApiOperationTypeEnum operateTypeEnum = PythonToJavaApiOperationTypeEnum.uploadOf(operateType);
        // An unknown operateType fails here with IllegalArgumentException, before anything is
        // written.
        Assert.notNull(operateTypeEnum, "unknown parameter operateType!");
        // Layout is root/yyyyMM/python/type/uuid. The root is concatenated directly, so sys.path
        // must end with a separator. The random UUID keeps each upload's path distinct.
        String path = fileProperties.getSys().getPath() + DateUtil.dateToStr(new Date(), "yyyyMM") + File.separator
                + "python" + File.separator + operateTypeEnum.getRealName() + File.separator + UUID.randomUUID();
        // Returns the linux-domain form that python reads, not the local path.
        return toUrl(FileUtil.upload(file, path).getAbsolutePath());
    }

    /**
     * 属性检索: 找出与手稿相似的 library 图片和系统图片
     */
    public DesignAttributeRetrievalDTO generateAttributeRetrieval(List<String> sketchUrls, Long userId) {
        JSONObject param = new JSONObject();
        param.put("sketch_urls", sketchUrls);
        param.put("user_id", userId);
        // The body is mapped straight onto the DTO; a non-2xx answer has already thrown in post.
        return JSON.parseObject(post("/attributeRetrieval", param), DesignAttributeRetrievalDTO.class);
    }

    /**
     * 生成 8 套 outfit 的 design 参数
     */
    public DesignPythonObjects convertDesignParam(BigDecimal systemScale, String singleOverall, String switchCategory,
                                                  ValidateElementVO elementVO) {
        List<DesignPythonItem> sketches = Lists.newArrayList();
        List<CollectionElement> sketchElements = elementVO.getSketchBoardElements() == null
                ? Lists.newArrayList() : elementVO.getSketchBoardElements();
        // Pinned sketches go first, so pick() reaches them in the user slots before any unpinned
        // ones. pinNum counts them.
        sketchElements.stream().filter(e -> isPin(e.getHasPin()))
                .forEach(e -> sketches.add(clothes(e.getLevel2Type(), e.getUrl(), e.getId(), e.getId())));
        int pinNum = sketches.size();
        sketchElements.stream().filter(e -> !isPin(e.getHasPin()))
                .forEach(e -> sketches.add(clothes(e.getLevel2Type(), e.getUrl(), e.getId(), e.getId())));
        if (!CollectionUtils.isEmpty(elementVO.getLibraryVos())) {
            for (LibraryVo library : elementVO.getLibraryVos()) {
                // Library items have no element id, but keep their own id as businessId.
                sketches.add(clothes(library.getLevel2Type(), library.getUrl(), null, library.getId()));
            }
        }
        List<DesignPythonItem> sysFiles = Lists.newArrayList();
        if (!CollectionUtils.isEmpty(elementVO.getSysFileVo())) {
            for (SysFileVO sysFile : elementVO.getSysFileVo()) {
                sysFiles.add(clothes(sysFile.getLevel2Type(), sysFile.getUrl(), null, sysFile.getId()));
            }
        }
        // systemScale is the share of the 8 outfits filled from system images, rounded half-up:
        // 0.3 * 8 = 2.4 -> 2, and 0.45 * 8 = 3.6 -> 4.
        int sysNum = systemScale == null ? 0 : systemScale.multiply(BigDecimal.valueOf(DESIGN_NUM)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        // Pinned sketches are never pushed out. With 5 pins and sysNum 4, userNum = max(4, 5) = 5,
        // leaving only 3 system slots.
        int userNum = Math.max(DESIGN_NUM - sysNum, pinNum);
        List<DesignPythonItem> tops;
        List<DesignPythonItem> bottoms;
        // Single mode draws only the chosen category and no bottoms. Otherwise tops are outerwear,
        // dress or blouse, and bottoms are skirt or trousers.
        if (SingleOverallEnum.SINGLE.getRealName().equals(singleOverall)) {
            tops = pick(sketches, sysFiles, userNum, type -> type.equals(switchCategory));
            bottoms = Lists.newArrayList();
        } else {
            tops = pick(sketches, sysFiles, userNum, DesignPythonItem.OUTWEAR_DRESS_BLOUSE::contains);
            bottoms = pick(sketches, sysFiles, userNum, DesignPythonItem.SKIRT_TROUSERS::contains);
        }
        Map<String, List<SysFile>> others = sysOthers();
        List<String> colors = CollectionUtils.isEmpty(elementVO.getColorBoards()) ? Lists.newArrayList()
                : elementVO.getColorBoards().stream().map(color -> color.getRgbValue()).collect(Collectors.toList());
        List<CollectionElement> prints = elementVO.getPrintBoardElements() == null
                ? Lists.newArrayList() : elementVO.getPrintBoardElements();
        int clothesNum = 0;
        int bottomNum = 0;
        DesignPythonObjects objects = new DesignPythonObjects();
        objects.setObjects(Lists.newArrayList());
        for (int i = 0; i < DESIGN_NUM; i++) {
            List<DesignPythonItem> items = Lists.newArrayList();
            // Dress outfits skip a bottom, so bottomNum can lag behind i. Jumping to userNum keeps
            // system outfits from reusing user bottoms, and bottomNum never passes i, so get()
            // stays within the 8 entries.
            if (i == userNum) {
                // the system share takes its bottoms from where pick() laid them, in turn
                bottomNum = userNum;
            }
            // When not empty, tops always has 8 entries. The copy matters because pick repeats the
            // same item, and setColor below would otherwise change every outfit sharing it.
            DesignPythonItem top = tops.isEmpty() ? null : copy(tops.get(i));
            // A dress stands alone and takes no bottom; an outfit without a top still gets one.
            if (!bottoms.isEmpty() && (top == null || !CollectionLevel2TypeEnum.DRESS.getRealName().equals(top.getType()))) {
                items.add(copy(bottoms.get(bottomNum++)));
            }
            if (top != null) {
                items.add(top);
            }
            // clothesNum runs across all outfits, so colors and prints rotate over every garment
            // rather than restarting per outfit. With 3 colors, the 4th garment gets the first
            // again.
            for (DesignPythonItem item : items) {
                if (!colors.isEmpty()) {
                    item.setColor(colors.get(clothesNum % colors.size()));
                }
                if (!prints.isEmpty()) {
                    item.setPrint(new DesignPythonItemPrint(prints.get(clothesNum % prints.size()).getUrl(),
                            CollectionLevel1TypeEnum.PRINT_BOARD.getRealName(), 0.3f, Boolean.FALSE));
                }
                clothesNum++;
            }
            // priority holds garment types only, bottom before top, and is taken before
            // accessories are appended.
            List<String> priority = items.stream().map(DesignPythonItem::getType).collect(Collectors.toList());
            // Each accessory type rotates by outfit index over its files, ordered by id; types
            // with no files are skipped.
            for (String type : SYS_OTHERS) {
                List<SysFile> files = others.get(type);
                if (!CollectionUtils.isEmpty(files)) {
                    SysFile file = files.get(i % files.size());
                    items.add(other(type, file.getUrl(), file.getId()));
                }
            }
            objects.getObjects().add(object(singleOverall, switchCategory, priority, items, elementVO.getDesignLibraryModelPoint()));
        }
        return objects;
    }

    /**
     * 单个 design 重新生成 / print 打点预览的参数
     */
    public DesignPythonObjects convertDesignSingleParam(DesignSingleDTO designSingleDTO, String singleOverall,
                                                        String switchCategory, DesignLibraryModelPointVO modelPoint) {
        List<DesignPythonItem> items = Lists.newArrayList();
        // Copies clothes so that adding others leaves the DTO list untouched. A null clothes list
        // throws here.
        List<DesignSingleItemDTO> singleItems = Lists.newArrayList(designSingleDTO.getClothes());
        if (!CollectionUtils.isEmpty(designSingleDTO.getOthers())) {
            singleItems.addAll(designSingleDTO.getOthers());
        }
        for (DesignSingleItemDTO singleItem : singleItems) {
            DesignPythonItem item;
            // SYS_OTHERS types are accessories and take no color or print.
            if (SYS_OTHERS.contains(singleItem.getType())) {
                item = other(singleItem.getType(), singleItem.getPath(), singleItem.getId());
            } else {
                // collectionElementId becomes elementId and id becomes businessId.
                item = clothes(singleItem.getType(), singleItem.getPath(), singleItem.getCollectionElementId(), singleItem.getId());
                item.setColor(singleItem.getColor());
                item.setPrint(singleItem.getPrintObject());
            }
            items.add(item);
        }
        DesignPythonObjects objects = new DesignPythonObjects();
        objects.setObjects(Lists.newArrayList(object(singleOverall, switchCategory, designSingleDTO.getPriority(), items, modelPoint)));
        return objects;
    }

    /**
     * Models 打点预览的参数: 模特图和打点位置
     */
    public DesignPythonObjects convertModelsDotParam(ModelsDotDTO modelsDotDTO, String singleOverall, String switchCategory) {
        DesignLibraryModelPointVO modelPoint = new DesignLibraryModelPointVO();
        // Each point is an [x, y] ratio scaled by the image size: [0.5, 0.25] on 400x800 gives
        // [200, 200].
        modelPoint.setShoulderLeft(scale(modelsDotDTO.getShoulderLeft(), modelsDotDTO));
        modelPoint.setShoulderRight(scale(modelsDotDTO.getShoulderRight(), modelsDotDTO));
        modelPoint.setWaistbandLeft(scale(modelsDotDTO.getWaistbandLeft(), modelsDotDTO));
        modelPoint.setWaistbandRight(scale(modelsDotDTO.getWaistbandRight(), modelsDotDTO));
        modelPoint.setHandLeft(scale(modelsDotDTO.getHandLeft(), modelsDotDTO));
        modelPoint.setHandRight(scale(modelsDotDTO.getHandRight(), modelsDotDTO));
        modelPoint.setTemplateUrl(modelsDotDTO.getTemplateUrl());
        DesignPythonObjects objects = new DesignPythonObjects();
        // Items start empty, so object() adds only the body template and the preview carries the
        // model alone.
        objects.setObjects(Lists.newArrayList(object(singleOverall, switchCategory, Lists.newArrayList(), Lists.newArrayList(), modelPoint)));
        return objects;
    }

    /**
     * 调用 python 生成图片, 返回时每个 save_name 都已生成
     */
    public void design(DesignPythonObjects objects) {
        JSONObject param = new JSONObject();
        param.put("objects", objects.getObjects());
        // The response body is ignored; failure shows only as the exception from post.
        post("/design", param);
    }

    /**
     * 由两张图片生成印花, 返回印花地址
     */
    public String generatePrint(List<String> paths) {
        JSONObject param = new JSONObject();
        param.put("paths", paths);
        // A response without url yields null, not an error.
        return JSON.parseObject(post("/generatePrint", param)).getString("url");
    }

    /**
     * 生成高级design图片, 返回地址
     */
    public String generateHighDesign(String designUrl) {
        JSONObject param = new JSONObject();
        param.put("design_url", designUrl);
        return JSON.parseObject(post("/generateHighDesign", param)).getString("url");
    }

    /**
     * POST 一个 JSON 请求到 python 服务, 返回响应体
     */
    public String post(String api, Object param) {
        String body = JSON.toJSONString(param);
        log.info("python服务请求###{}###{}", api, body);
        // Every python call shares the 10-minute timeout, and the full request body is logged
        // above. Connection errors and timeouts become "python service unavailable!".
        try (HttpResponse response = HttpRequest.post(pythonUrl + api).body(body).timeout(TIMEOUT_MILLIS).execute()) {
            if (!response.isOk()) {
                log.error("python服务异常###{}###{}###{}", api, response.getStatus(), response.body());
                throw new BusinessException("python service exception!");
            }
            return response.body();
        } catch (BusinessException e) {
            throw e;
        } catch (Exception e) {
            log.error("python服务调用失败###{}", api, e);
            throw new BusinessException("python service unavailable!");
        }
    }

    /**
     * 按顺序取 outfit 用的服装: 先用户图片(pin 在前), 系统图片占 systemScale 的份额; 一方没有时用另一方补足
     */
    private List<DesignPythonItem> pick(List<DesignPythonItem> sketches, List<DesignPythonItem> sysFiles, int userNum,
                                        Predicate<String> typeFilter) {
        // Null types are dropped first because the single-mode predicate calls type.equals and
        // would throw on them.
        List<DesignPythonItem> user = sketches.stream().filter(item -> item.getType() != null && typeFilter.test(item.getType())).collect(Collectors.toList());
        List<DesignPythonItem> sys = sysFiles.stream().filter(item -> item.getType() != null && typeFilter.test(item.getType())).collect(Collectors.toList());
        List<DesignPythonItem> picked = Lists.newArrayList();
        // An empty result means that part is absent; callers test isEmpty before indexing.
        if (user.isEmpty() && sys.isEmpty()) {
            return picked;
        }
        int sysIndex = 0;
        // Returns 8 items whenever either side has any. User items fill slots below userNum,
        // cycling by i; system items fill the rest from their own start. With userNum 6, tops A
        // and B, and system S, the result is A B A B A B S S. If one side is empty, the other
        // fills all 8.
        for (int i = 0; i < DESIGN_NUM; i++) {
            boolean useUser = !user.isEmpty() && (i < userNum || sys.isEmpty());
            picked.add(useUser ? user.get(i % user.size()) : sys.get(sysIndex++ % sys.size()));
        }
        return picked;
    }

    /**
     * Accessory files grouped by type, each group ordered by id so the per-outfit rotation is the
     * same on every call.
     */
    private Map<String, List<SysFile>> sysOthers() {
        QueryWrapper<SysFile> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("level2_type", SYS_OTHERS);
        queryWrapper.orderByAsc("id");
        return sysFileMapper.selectList(queryWrapper).stream()
                .collect(Collectors.groupingBy(SysFile::getLevel2Type, LinkedHashMap::new, Collectors.toList()));
    }

    /**
     * Mutates items, so callers must pass a mutable list. With a model point, any body item is
     * replaced by one built from the template url. Each outfit gets a fresh save_name.
     */
    private DesignPythonObject object(String singleOverall, String switchCategory, List<String> priority,
                                      List<DesignPythonItem> items, DesignLibraryModelPointVO modelPoint) {
        DesignPythonBasic basic = new DesignPythonBasic();
        basic.setSave_name(newSaveName());
        basic.setSingle_overall(singleOverall);
        basic.setSwitch_category(switchCategory);
        basic.setPriority(priority);
        // True exactly when a model point is given.
        basic.setSelf_template(Objects.nonNull(modelPoint));
        if (Objects.nonNull(modelPoint)) {
            // Coordinates are truncated toward zero: 200.9 becomes 200.
            basic.getBody_point_test().put("shoulder_left", toInt(modelPoint.getShoulderLeft()));
            basic.getBody_point_test().put("shoulder_right", toInt(modelPoint.getShoulderRight()));
            basic.getBody_point_test().put("waistband_left", toInt(modelPoint.getWaistbandLeft()));
            basic.getBody_point_test().put("waistband_right", toInt(modelPoint.getWaistbandRight()));
            basic.getBody_point_test().put("hand_left", toInt(modelPoint.getHandLeft()));
            basic.getBody_point_test().put("hand_right", toInt(modelPoint.getHandRight()));
            items.removeIf(item -> SysFileLevel2TypeEnum.BODY.getRealName().equals(item.getType()));
            items.add(other(SysFileLevel2TypeEnum.BODY.getRealName(), modelPoint.getTemplateUrl(), null));
        }
        DesignPythonObject object = new DesignPythonObject();
        object.setBasic(basic);
        object.setItems(items);
        return object;
    }

    private DesignPythonItem clothes(String type, String path, Long elementId, Long businessId) {
        DesignPythonItem item = new DesignPythonItem();
        item.setType(type);
        item.setPath(path);
        item.setElementId(elementId);
        item.setBusinessId(businessId);
        return item;
    }

    /**
     * Body images go into body_path with path cleared; other accessory types keep path.
     */
    private DesignPythonItem other(String type, String path, Long businessId) {
        DesignPythonItem item = clothes(type, path, null, businessId);
        if (SysFileLevel2TypeEnum.BODY.getRealName().equals(type)) {
            item.setPath(null);
            item.setBody_path(path);
        }
        return item;
    }

    /**
     * Carries type, path and ids only; color and print are not copied.
     */
    private DesignPythonItem copy(DesignPythonItem source) {
        return clothes(source.getType(), source.getPath(), source.getElementId(), source.getBusinessId());
    }

    /**
     * Only the value 1 counts as pinned; null and any other value do not.
     */
    private boolean isPin(Byte hasPin) {
        return Objects.nonNull(hasPin) && hasPin == 1;
    }

    /**
     * ratio needs at least two entries: x, scaled by width, then y, scaled by high.
     */
    private List<BigDecimal> scale(List<BigDecimal> ratio, ModelsDotDTO modelsDotDTO) {
        return Lists.newArrayList(ratio.get(0).multiply(BigDecimal.valueOf(modelsDotDTO.getWidth())),
                ratio.get(1).multiply(BigDecimal.valueOf(modelsDotDTO.getHigh())));
    }

    private List<Integer> toInt(List<BigDecimal> point) {
        return point.stream().map(BigDecimal::intValue).collect(Collectors.toList());
    }

    private String newSaveName() {
        // Layout is root/yyyyMM/design/uuid.png, stored in linux-domain form so python writes to
        // its own path.
        String path = fileProperties.getSys().getPath() + DateUtil.dateToStr(new Date(), "yyyyMM") + File.separator
                + "design" + File.separator + UUID.randomUUID() + ".png";
        return toUrl(path);
    }

    /**
     * 本地路径转为入库的 url (linux-domain 形式)
     */
    private String toUrl(String path) {
        String linuxDomain = fileProperties.getLinuxDomain();
        if (!StringUtils.isEmpty(linuxDomain)) {
            return path.replace(fileProperties.getSys().getPath(), linuxDomain);
        }
        return path;
    }
}
