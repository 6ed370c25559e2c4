/*
 * Exposes the library endpoints under /api/library: paged listing, file upload, template point
 * saving, batch rename, batch delete and a models dot preview. Most endpoints validate or copy the
 * request, hand it to LibraryService or LibraryModelPointService and wrap the result in
 * Response.success. Delete and preview read the current user from UserContext and refuse library
 * records whose account id differs. The preview either stores a freshly sent image under a
 * per-user temporary folder and turns its absolute path into a template URL through the two
 * private helpers, or reuses the size and URL of a saved library record.
 */
package com.ai.da.controller;

import cn.hutool.core.lang.Assert;

import com.ai.da.common.config.FileProperties;
import com.ai.da.common.context.UserContext;
import com.ai.da.common.enums.LibraryLevel1TypeEnum;
import com.ai.da.common.response.PageBaseResponse;
import com.ai.da.common.response.Response;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.common.utils.DateUtil;
import com.ai.da.common.utils.FileUtil;
import com.ai.da.common.utils.MD5Utils;
import com.ai.da.mapper.entity.Library;
import com.ai.da.mapper.entity.LibraryModelPoint;
import com.ai.da.model.dto.LibraryDeleteDTO;
import com.ai.da.model.dto.LibraryModelPointDTO;
import com.ai.da.model.dto.LibraryUpdateDTO;
import com.ai.da.model.dto.LibraryUploadDTO;
import com.ai.da.model.dto.ModelsDotDTO;
import com.ai.da.model.dto.QueryLibraryPageDTO;
import com.ai.da.model.dto.QueryLibraryPageServiceDTO;
import com.ai.da.model.dto.QueryLibraryTopPageDTO;
import com.ai.da.model.vo.AuthPrincipalVo;
import com.ai.da.model.vo.FileVO;
import com.ai.da.model.vo.LibraryModelPointVO;
import com.ai.da.model.vo.LibraryUpdateVo;
import com.ai.da.model.vo.QueryLibraryPageVO;
import com.ai.da.service.LibraryModelPointService;
import com.ai.da.service.LibraryService;
import com.alibaba.fastjson.JSON;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 模块名称：LibraryController
 * </p>
 */
@Api(tags = "library模块")
@RestController
@RequestMapping("/api/library")
public class LibraryController {

    private static final Logger log = LoggerFactory.getLogger(LibraryController.class);
    @Resource
    private LibraryService libraryService;
    @Resource
    private LibraryModelPointService libraryModelPointService;
    /**
     * Supplies the storage root, the optional domain that replaces that root in URLs, and the
     * URL-to-local-path mapping used when files are deleted.
     */
    @Resource
    private FileProperties fileProperties;

    /**
     * 分页查询 Library
     *
     * @param query
     * @return
     */
    @ApiOperation("Library分页列表")
    @PostMapping("/queryLibraryPage")
    public Response<PageBaseResponse<QueryLibraryPageVO>> queryLibraryPage(@Valid @RequestBody QueryLibraryPageDTO query) {
        // The request is copied field by field into the service DTO; both paging endpoints run the
        // same service query and differ only in which request type is validated.
        return Response.success(libraryService.queryLibraryPage(CopyUtil.copyObject(query, QueryLibraryPageServiceDTO.class)));
    }

    /**
     * 分页查询 查询top或bottom
     *
     * @param query
     * @return
     */
    @ApiOperation("Library分页列表(查询top和bottom)")
    @PostMapping("/queryLibraryTopAndBottomPage")
    public Response<PageBaseResponse<QueryLibraryPageVO>> queryLibraryTopAndBottomPage(@Valid @RequestBody QueryLibraryTopPageDTO query) {
        // Same service call as queryLibraryPage; only the incoming DTO and its validation rules
        // differ.
        return Response.success(libraryService.queryLibraryPage(CopyUtil.copyObject(query, QueryLibraryPageServiceDTO.class)));
    }

    /**
     * 文件上传接口
     *
     * @param file 文件
     * @return 文件上传信息
     */
    @ApiOperation("Library文件上传")
    @PostMapping("/upload")
    public Response<LibraryUpdateVo> upload(@RequestParam("file") MultipartFile file,
                                            @ApiParam(value = "一级类型 Moodboard Printboard  Sketchboard MarketingSketch Models")
                                            @RequestParam("level1Type") String level1Type,
                                            @ApiParam(value = "二级类型 争对 Sketchboard; 有 Outwear Dress Blouse  Skirt Trousers")
                                            @RequestParam(value = "level2Type", required = false) String level2Type,
                                            @ApiParam(value = "本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取")
                                            @RequestParam("timeZone") String timeZone) {
        // Rejects an upload whose part has an empty or null original file name before any reading
        // or hashing happens.
        Assert.isTrue(!StringUtils.isEmpty(file.getOriginalFilename()), "Please select a file!");
        Integer high = null;
        Integer width = null;
        // Only MODELS uploads have their pixel height and width read here; every other level1Type
        // reaches the service with both left null.
        if (level1Type.equals(LibraryLevel1TypeEnum.MODELS.getRealName())) {
            FileVO fileVO = FileUtil.getFileSize(file);
            high = fileVO.getHigh();
            width = fileVO.getWidth();
        }
        // The MD5 digest of the file content is computed here and travels to the service with the
        // type, time zone and size.
        return Response.success(libraryService.upload(new LibraryUploadDTO(file, level1Type, level2Type, timeZone, MD5Utils.encryptFile(file), high, width)));
    }

    /**
     * 保存或者编辑template打点
     *
     * @param libraryModelPoint 对象
     * @return
     */
    @ApiOperation("保存或者编辑template打点")
    @PostMapping("/saveOrEditTemplatePoint")
    public Response<LibraryModelPointVO> saveOrEditTemplatePoint(@Valid @RequestBody LibraryModelPointDTO libraryModelPoint) {
        return Response.success(libraryModelPointService.saveOrEditTemplatePoint(libraryModelPoint));
    }

    /**
     * 批量修改Library用户文件名
     *
     * @param libraryUpdateDTO 对象
     * @return Boolean
     */
    @ApiOperation("批量Library修改用户文件名")
    @PostMapping("/batchUpdateLibraryName")
    public Response<Boolean> batchUpdateLibraryName(@Valid @RequestBody LibraryUpdateDTO libraryUpdateDTO) {
        // The reply is always TRUE once updateLibraryName returns; any failure surfaces only as an
        // exception from the service.
        libraryService.updateLibraryName(libraryUpdateDTO);
        return Response.success(Boolean.TRUE);
    }

    /**
     * 批量删除Library
     *
     * @param deleteDTO 对象
     * @return Boolean
     */
    @ApiOperation("批量删除library")
    @PostMapping("/batchDeleteLibrary")
    public Response<Boolean> batchDeleteLibrary(@Valid @RequestBody LibraryDeleteDTO deleteDTO) {
        // Records are loaded first so ownership can be checked and their stored URLs are still
        // known after the rows are removed.
        List<Library> librarys = libraryService.getByIds(deleteDTO.getLibraryIds());
        // Fails when none of the requested ids match a record.
        Assert.notEmpty(librarys, "librarys does not exist!");
        // Every loaded record must belong to the current user; a foreign record gives the same
        // message as a missing one, so the two cases look alike to the caller.
        Assert.isTrue(librarys.stream().allMatch(library -> UserContext.getUserHolder().getId().equals(library.getAccountId())), "librarys does not exist!");
        // Rows are removed before the files; if this call throws, no file on disk has been touched
        // yet.
        libraryService.removeBatchByIds(deleteDTO.getLibraryIds());
        librarys.forEach(library -> {
            // Each stored URL is mapped back to a local path through FileProperties and that file
            // is removed.
            FileUtil.delete(fileProperties.toLocalPath(library.getUrl()));
        });
        return Response.success(Boolean.TRUE);
    }

    /**
     * Models打点预览
     *
     * @param file          文件
     * @param modelsDotDTO models对象
     * @return 预览地址
     */
    @ApiOperation("Models打点预览")
    @PostMapping("/modelsDot")
    public Response<String> modelsDot(@ApiParam(value = "file") @RequestPart(value = "file", required = false) MultipartFile file,
                                      @ApiParam(value = "models对象") @RequestPart("models") ModelsDotDTO modelsDotDTO) {
        // With a file part the preview uses the uploaded image; without one, both a library id and
        // a template id are required and the saved library image is used instead.
        if (Objects.nonNull(file)) {
            Assert.isTrue(!StringUtils.isEmpty(file.getOriginalFilename()), "Please select a file!");
            AuthPrincipalVo userInfo = UserContext.getUserHolder();
            // Height and width come from the uploaded image itself, overwriting whatever the
            // models part carried.
            FileVO fileVO = FileUtil.getFileSize(file);
            modelsDotDTO.setHigh(fileVO.getHigh());
            modelsDotDTO.setWidth(fileVO.getWidth());
            String path = calculateTempFileUrl(userInfo.getId());
            // The image is written under a fresh per-user temporary path, so repeated previews
            // never share a location.
            File uploadFile = FileUtil.upload(file, path);
            modelsDotDTO.setTemplateUrl(calculateTemplateUrl(uploadFile));
        } else {
            Assert.notNull(modelsDotDTO.getLibraryId(), "libraryId cannot be empty!");
            Assert.notNull(modelsDotDTO.getTemplateId(), "templateId cannot be empty!");
            // The template is only checked for existence here; none of its fields are copied into
            // the DTO.
            LibraryModelPoint modelPoint = libraryModelPointService.getById(modelsDotDTO.getTemplateId());
            Assert.notNull(modelPoint, "template does not exist!");
            Library library = libraryService.getById(modelsDotDTO.getLibraryId());
            Assert.notNull(library, "library does not exist!");
            // Ownership failure reuses the not-found message, as in batch delete.
            Assert.isTrue(UserContext.getUserHolder().getId().equals(library.getAccountId()), "library does not exist!");
            // Size and URL are taken from the stored library record rather than recomputed from
            // any image.
            modelsDotDTO.setHigh(library.getHigh());
            modelsDotDTO.setWidth(library.getWidth());
            modelsDotDTO.setTemplateUrl(library.getUrl());
        }

        Response<String> response = new Response<>();
        // Logged after height, width and template URL are filled in, so the log shows what the
        // service actually receives.
        log.info("Models打点预览入参####{}", JSON.toJSONString(modelsDotDTO));
        String url = libraryModelPointService.modelsDot(modelsDotDTO);
        // The response is built directly with setData instead of through Response.success.
        response.setData(url);
        return response;
    }

    /**
     * Builds the configured root, then a six-digit year-month folder, then tmp, the user id and a
     * random UUID; the root is joined with no separator, so it needs a trailing one for the month
     * folder to sit beneath it.
     */
    private String calculateTempFileUrl(Long userId) {
        String rootPath = fileProperties.getSys().getPath();
        String day = DateUtil.dateToStr(new Date(), "yyyyMM");
        return rootPath + day + File.separator + "tmp" + File.separator + userId + File.separator + UUID.randomUUID().toString();
    }

    private String calculateTemplateUrl(File uploadFile) {
        String linuxDomain = fileProperties.getLinuxDomain();
        // With a domain configured, every occurrence of the storage root in the absolute path is
        // replaced by it; for a root R and domain D, a file at R + month/tmp/7/uuid/a.png becomes
        // D + month/tmp/7/uuid/a.png.
        if (!StringUtils.isEmpty(linuxDomain)) {
            String oldPath = fileProperties.getSys().getPath();
            return uploadFile.getAbsolutePath().replace(oldPath, linuxDomain);
        }
        // Without a domain, the same fixed path is returned whatever file was uploaded.
        return "/workspace/python_code/Multi-layer-Virtual-Try-on/dataset_for_test/Img_model.png";
    }

}
