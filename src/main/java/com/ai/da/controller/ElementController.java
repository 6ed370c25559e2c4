/*
 * Exposes HTTP endpoints under /api/element that unpack request input, hand it to one of three
 * injected services and wrap the result in Response.success. Element uploads, deletions, print
 * generation and saving, and history refresh go to CollectionElementService; colour lookups by TCX
 * code or HSV values go to PanToneService; default system file initialisation goes to
 * SysFileService. Beyond those injected services the controller keeps no state, so its endpoints
 * can be called in any order.
 */
package com.ai.da.controller;

import com.ai.da.common.response.Response;
import com.ai.da.common.utils.MD5Utils;
import com.ai.da.model.dto.CollectionDeleteFileDTO;
import com.ai.da.model.dto.CollectionElementUploadDTO;
import com.ai.da.model.dto.CollectionGeneratePrintDTO;
import com.ai.da.model.dto.CollectionSavePrintDTO;
import com.ai.da.model.dto.GetRgbByHsvBatchDTO;
import com.ai.da.model.vo.CollectionElementVO;
import com.ai.da.model.vo.CollectionGeneratePrintVO;
import com.ai.da.model.vo.PantoneVO;
import com.ai.da.service.CollectionElementService;
import com.ai.da.service.PanToneService;
import com.ai.da.service.SysFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "collection模块")
@RestController
@RequestMapping("/api/element")
public class ElementController {

    private static final Logger log = LoggerFactory.getLogger(ElementController.class);

    /**
     * Injected by the container; handles element storage, prints and history data.
     */
    @Resource
    private CollectionElementService collectionElementService;

    @Resource
    private PanToneService panToneService;

    @Resource
    private SysFileService sysFileService;


    @ApiOperation("初始化系统文件")
    @PostMapping("/initDefaultSysFile")
    public Response<Boolean> initDefaultSysFile(@RequestParam("validate") String validateUse) {
        // only runs the initialisation when the caller supplies the expected token
        if (validateUse.equals("<INIT_VALIDATE_TOKEN>")) {
            sysFileService.initDefaultSysFile();
        }
        return Response.success();
    }

    @ApiOperation("element文件上传")
    @PostMapping("/upload")
    public Response<CollectionElementVO> upload(@RequestParam("file") MultipartFile file,
                                                @ApiParam("一级类型 Moodboard Printboard  Sketchboard MarketingSketch Colorboard") @RequestParam("level1Type") String level1Type,
                                                @ApiParam("本地时区,比如 'Asia/Tokyo' 东京时间 , 'Asia/Shanghai' 北京时间 由js本地获取") @RequestParam("timeZone") String timeZone) {
        // Fails with IllegalArgumentException when the original filename is null or empty, so no
        // digest is computed and the service is not called for an unnamed upload.
        Assert.isTrue(!StringUtils.isEmpty(file.getOriginalFilename()), "Please select a file!");

        return Response.success(
            collectionElementService.upload(new CollectionElementUploadDTO(file, level1Type, timeZone, MD5Utils.encryptFile(file)))
        );
    }

    @ApiOperation("element文件删除")
    @PostMapping("/delete")
    public Response<Boolean> delete(@Valid @RequestBody CollectionDeleteFileDTO deleteFileDTO) {

        collectionElementService.delete(deleteFileDTO.getId());

        return Response.success();
    }


    @ApiOperation("生成印花")
    @PostMapping("/generatePrint")
    public Response<CollectionGeneratePrintVO> generatePrint(@Valid @RequestBody CollectionGeneratePrintDTO generatePrintDTO) {

        return Response.success(
            collectionElementService.generatePrint(generatePrintDTO)
        );
    }


    @ApiOperation("保存印花")
    @PostMapping("/savePrint")
    public Response<Boolean> savePrint(@Valid @RequestBody CollectionSavePrintDTO savePrintDTO) {


        return Response.success(
            collectionElementService.savePrint(savePrintDTO)
        );
    }


    @ApiOperation("通过tcx值获取潘通信息")
    @GetMapping("/getRgbByTcx")
    public Response<PantoneVO> getRgbByTcx(@ApiParam("tcx") @RequestParam("tcx") String tcx) {

        return Response.success(
            panToneService.getByTCX(tcx)
        );
    }


    @ApiOperation("通过hsv值获取潘通信息")
    @GetMapping("/getRgbByHsv")
    public Response<PantoneVO> getRgbByHsv(@RequestParam("h") Integer h, @RequestParam("s") Integer s, @RequestParam("v") Integer v) {

        return Response.success(
            panToneService.getByHSV(h, s, v)
        );
    }


    @ApiOperation("通过hsv值数组批量获取潘通信息")
    @PostMapping("/getRgbByHsvBatch")
    public Response<List<PantoneVO>> getRgbByHsvBatch(@RequestBody @Valid List<GetRgbByHsvBatchDTO> rgbByHsvBatch) {

        return Response.success(
            panToneService.getRgbByHsvBatch(rgbByHsvBatch)
        );
    }


    @ApiOperation("刷新历史数据")
    @PostMapping("/refreshHistoryData")
    public Response<Boolean> refreshHistoryData() {

        // Takes no input; success is returned only after the service call returns, and any
        // exception it throws propagates instead.
        collectionElementService.refreshHistoryData();

        return Response.success();
    }


}
