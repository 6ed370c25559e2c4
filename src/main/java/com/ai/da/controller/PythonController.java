/*
 * Exposes HTTP endpoints under /api/python for a Python service: it accepts generated images,
 * reads system files and a user's sketch-board library, and relays chat messages and cache
 * flushes. Each handler passes its input to one injected service and wraps the result in
 * Response.success. The chat stream is the exception: it returns the service's SseEmitter
 * directly, so the reply is streamed rather than sent as a single body. The handlers keep no state
 * beyond the injected services, and no call order is required.
 */
package com.ai.da.controller;

import com.ai.da.common.enums.CollectionLevel1TypeEnum;
import com.ai.da.common.response.Response;
import com.ai.da.common.utils.CopyUtil;
import com.ai.da.model.dto.ChatFlushDTO;
import com.ai.da.model.dto.ChatSendDTO;
import com.ai.da.model.vo.PythonLibraryVo;
import com.ai.da.model.vo.SysFileVO;
import com.ai.da.python.PythonService;
import com.ai.da.service.ChatRobotService;
import com.ai.da.service.LibraryService;
import com.ai.da.service.SysFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

/**
 * <p>
 * 模块名称：PythonController
 * </p>
 */
@Api(tags = "python对接模块")
@RestController
@RequestMapping("/api/python")
public class PythonController {
    private static final Logger log = LoggerFactory.getLogger(PythonController.class);
    @Resource
    private PythonService pythonService;
    @Resource
    private SysFileService sysFileService;
    @Resource
    private LibraryService libraryService;
    @Resource
    private ChatRobotService chatRobotService;

    /**
     * 文件保存
     *
     * @param file 文件
     * @return 文件上传信息
     */
    @ApiOperation("python服务保存图片到java服务")
    @PostMapping("/saveGeneratePicture")
    public Response<String> upload(@RequestParam("file") MultipartFile file,
                                   @ApiParam(value = "操作类型 generatePrint ->生成印花 designCollection ->设计collection generateAdvancedDesign ->生成高级design")
                                   @RequestParam("operateType") String operateType) {
        // operateType is passed on unchecked, so only the service decides what the values listed
        // in the ApiParam text mean; the string it returns becomes the response data.
        return Response.success(pythonService.upload(file, operateType));
    }

    /**
     * 通过文件类型获取系统文件
     */
    @ApiOperation("通过文件类型获取系统文件")
    @GetMapping("/getSysFileByLevel2Type")
    public Response<List<SysFileVO>> getSysFileByLevel2Type() {
        // The endpoint takes no parameters and always asks for the literal level-2 type "All".
        return Response.success(sysFileService.getByLevel2Type("All"));
    }

    /**
     * 通过用户id获取library
     */
    @ApiOperation("通过用户id获取library")
    @GetMapping("/getLibraryByUserId")
    public Response<Map<String, List<String>>> getLibraryByUserId(@RequestParam("userId") Long userId) {
        // Only library records of the account whose level-1 type is the SKETCH_BOARD real name are
        // fetched, then copied into PythonLibraryVo so that level2Type and url can be read.
        List<PythonLibraryVo> response = CopyUtil.copyList(libraryService.selectByAccountIdAnd1TypeList(userId,
                Collections.singletonList(CollectionLevel1TypeEnum.SKETCH_BOARD.getRealName())), PythonLibraryVo.class);
        //根据level2Type分组
        return Response.success(response.stream().collect(Collectors.groupingBy(v -> v.getLevel2Type().toLowerCase(), Collectors.mapping(PythonLibraryVo::getUrl, Collectors.toList()))));
    }

    /**
     * Message to Python - Chat Stream
     *
     * @param chatSendDTO
     * @return
     */
    @ApiOperation("发送用户输入消息")
    @PostMapping("/chatStream")
    public SseEmitter MessageToPythonChatStream(@RequestBody ChatSendDTO chatSendDTO) {
        // The whole request DTO is logged through its toString before it is forwarded.
        log.info(chatSendDTO.toString());
        // Spring keeps the HTTP response open for the returned SseEmitter, so the client receives
        // whatever events the service sends to it until the emitter completes.
        return chatRobotService.sendMessageToChatRobot(chatSendDTO);
    }

    /**
     * Message to Python - Cache Flush
     *
     * @param chatFlushDTO
     * @return
     */
    @ApiOperation("刷新会话缓存")
    @PostMapping("/flush")
    public Response<String> ChatBufferFlush(@RequestBody ChatFlushDTO chatFlushDTO) {
        // The flush result string from the service is returned unchanged inside Response.success.
        return Response.success(chatRobotService.chatBufferFlush(chatFlushDTO));
    }

}
