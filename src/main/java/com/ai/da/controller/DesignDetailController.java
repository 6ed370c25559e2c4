/*
 * Exposes per-item design endpoints under /api/design/detail, splitting the work between two
 * services. DesignService handles high-design images and item details, while DesignItemService
 * handles element switching, single designs and print dots. Handlers forward validated bodies or
 * query parameters unchanged to one of the two services. generateHighDesign, deleteHighDesign and
 * printDot build a Response with the default constructor and set only its data; the other handlers
 * go through Response.success.
 */
package com.ai.da.controller;

import com.ai.da.common.response.Response;
import com.ai.da.model.dto.DesignSingleDTO;
import com.ai.da.model.dto.GenerateHighDesignDTO;
import com.ai.da.model.vo.DesignCollectionItemVO;
import com.ai.da.model.vo.DesignItemDetailVO;
import com.ai.da.model.vo.GetNextSysElementVO;
import com.ai.da.service.DesignItemService;
import com.ai.da.service.DesignService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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

@Api(tags = "design Detail模块")
@RestController
@RequestMapping("/api/design/detail")
public class DesignDetailController {

    private static final Logger log = LoggerFactory.getLogger(DesignDetailController.class);

    /**
     * Serves the high-design and detail endpoints.
     */
    @Resource
    private DesignService designService;

    /**
     * Serves element switching, single design and print-dot endpoints.
     */
    @Resource
    private DesignItemService designItemService;


    @ApiOperation("生成高级design图片")
    @PostMapping("/generateHighDesign")
    public Response<String> generateHighDesign(@Valid @RequestBody GenerateHighDesignDTO generateHighDesignDTO) {
        // The response is built with new plus setData instead of Response.success. Only the data
        // field is set here; every other field keeps the constructor's defaults.
        Response<String> response = new Response<>();
        response.setData(
            designService.generateHighDesign(generateHighDesignDTO)
        );
        return response;
    }

    /**
     * Shares GenerateHighDesignDTO with generateHighDesign, so creating and deleting accept the
     * same body shape.
     */
    @ApiOperation("删除高级design图片")
    @PostMapping("/deleteHighDesign")
    public Response<Boolean> deleteHighDesign(@Valid @RequestBody GenerateHighDesignDTO generateHighDesignDTO) {
        Response<Boolean> response = new Response<>();
        response.setData(
            designService.deleteHighDesign(generateHighDesignDTO)
        );
        return response;
    }



    /**
     * designItemId is required, so a missing or non-numeric value is rejected by Spring before
     * detail is called.
     */
    @ApiOperation("查询design详情")
    @GetMapping("/getDetail")
    public Response<DesignItemDetailVO> getDetail(@ApiParam("designItemId") @RequestParam("designItemId") Long designItemId) {
        return Response.success(
            designService.detail(designItemId)
        );
    }

    /**
     * All three query parameters are required. operateType is documented as PREV or NEXT, but
     * nothing here limits it to those values before it reaches the service.
     */
    @ApiOperation("切换系统的element")
    @GetMapping("/getNextSysElement")
    public Response<GetNextSysElementVO> getNextSysElement(@ApiParam("要切换的系统element 类型") @RequestParam("type") String type,
                                                           @ApiParam("要切换的系统element id") @RequestParam("id") Long id,
                                                           @ApiParam("操作类型 PREV 上一步  NEXT 下一步") @RequestParam("operateType") String operateType) {

        // Arguments go in as id, type, operateType, not in the declared parameter order. The Long
        // and String types fix this order, so swapping id and type would not compile.
        return Response.success(
            designItemService.getNextSysElement(id, type, operateType)
        );
    }


    /**
     * The validated DesignSingleDTO goes to DesignItemService, and the single item view it returns
     * is wrapped with Response.success.
     */
    @ApiOperation("单个design")
    @PostMapping("/designSingle")
    public Response<DesignCollectionItemVO> designSingle(@Valid @RequestBody DesignSingleDTO designSingleDTO) {
        return Response.success(
            designItemService.designSingle(designSingleDTO)
        );
    }


    /**
     * Reuses DesignSingleDTO, the same body as designSingle, but routes it to printDot instead.
     */
    @ApiOperation("print打点")
    @PostMapping("/printDot")
    public Response<String> printDot(@Valid @RequestBody DesignSingleDTO designSingleDTO) {
        Response<String> response = new Response<>();
        // The service returns a String, held here as url and sent back as the response data.
        String url = designItemService.printDot(designSingleDTO);
        response.setData(url);
        return response;
    }

}
