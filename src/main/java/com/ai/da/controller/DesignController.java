/*
 * Exposes design endpoints under /api/design that start a collection design, redo it, reload its
 * items, report progress and record likes or dislikes. Each handler forwards its validated body or
 * query parameter to the injected DesignService and wraps the result with Response.success.
 * designCollection, reDesignCollection and designItemList all return a DesignCollectionVO, so the
 * same view type serves a first design, a redesign and a refresh.
 */
package com.ai.da.controller;

import com.ai.da.common.response.Response;
import com.ai.da.model.dto.DesignCollectionDTO;
import com.ai.da.model.dto.DesignLikeDTO;
import com.ai.da.model.dto.DisDesignLikeDTO;
import com.ai.da.model.dto.ReDesignCollectionDTO;
import com.ai.da.model.vo.DesignCollectionVO;
import com.ai.da.model.vo.DesignLikeVO;
import com.ai.da.service.DesignService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "design模块")
@RestController
@RequestMapping("/api/design")
public class DesignController {

    private static final Logger log = LoggerFactory.getLogger(DesignController.class);

    @Resource
    private DesignService designService;


    /**
     * The validated DesignCollectionDTO goes straight to designCollection, and the returned view
     * is wrapped unchanged.
     */
    @ApiOperation("设计 Conllection")
    @PostMapping("/designCollection")
    public Response<DesignCollectionVO> designCollection(@Valid @RequestBody DesignCollectionDTO designDTO) {

        return Response.success(
            designService.designCollection(designDTO)
        );
    }


    /**
     * Takes its own ReDesignCollectionDTO but returns the same DesignCollectionVO as the first
     * design call.
     */
    @ApiOperation("重新设计 Collection")
    @PostMapping("/reDesignCollection")
    public Response<DesignCollectionVO> reDesignCollection(@Valid @RequestBody ReDesignCollectionDTO reDesignDTO) {

        return Response.success(
            designService.reDesignCollection(reDesignDTO)
        );
    }

    /**
     * designId is a required query parameter by Spring's default. A request without it, or with a
     * value that cannot convert to Long, fails before the service is called.
     */
    @ApiOperation("designItem list,刷新用")
    @GetMapping("/designItemList")
    public Response<DesignCollectionVO> designItemList(@ApiParam("designId") @RequestParam("designId") Long designId) {

        return Response.success(
            designService.designItemList(designId)
        );
    }

    /**
     * Mapped as POST although it takes no body or parameters. The progress figure comes back as a
     * BigDecimal, and nothing here rounds it.
     */
    @ApiOperation("统计design进度")
    @PostMapping("/countDesignProcess")
    public Response<BigDecimal> countDesignProcess() {

        return Response.success(
            designService.countDesignProcess()
        );
    }


    /**
     * Like returns a full DesignLikeVO, while the dislike endpoint below returns only a Boolean,
     * so the two responses differ in shape for clients.
     */
    @ApiOperation("Design Like")
    @PostMapping("/like")
    public Response<DesignLikeVO> like(@Valid @RequestBody DesignLikeDTO designLikeDTO) {
        return Response.success(
            designService.like(designLikeDTO)
        );
    }


    /**
     * Uses its own DisDesignLikeDTO rather than DesignLikeDTO, and the service's Boolean is
     * wrapped unchanged.
     */
    @ApiOperation("Design Dislike")
    @PostMapping("/dislike")
    public Response<Boolean> dislike(@Valid @RequestBody DisDesignLikeDTO disDesignLikeDTO) {
        return Response.success(
            designService.dislike(disDesignLikeDTO)
        );
    }


}
