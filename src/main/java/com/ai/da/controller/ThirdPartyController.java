/*
 * Exposes two POST endpoints under /api/third/party that create and edit user accounts. Each
 * passes the request body to the injected AccountService and wraps the boolean result in
 * Response.success. The handlers hold no state, so requests may arrive in any order.
 */
package com.ai.da.controller;

import com.ai.da.common.response.Response;
import com.ai.da.model.dto.AccountAddDTO;
import com.ai.da.model.dto.AccountEditDTO;
import com.ai.da.service.AccountService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方对接模块
 */
@Api(tags = "Third Party Modules")
@RestController
@RequestMapping("/api/third/party")
public class ThirdPartyController {
    private static final Logger log = LoggerFactory.getLogger(ThirdPartyController.class);
    @Resource
    private AccountService accountService;

    /**
     * 增加用户信息
     *
     * @param accountAddDTO
     */
    @ApiOperation("Add user information")
    @PostMapping("/addUser")
    public Response<Boolean> addUser(@Valid @RequestBody AccountAddDTO accountAddDTO) {
        // @Valid makes Spring check the constraints declared on AccountAddDTO before this runs; a
        // body that fails them is rejected, and addUser is never called.
        return Response.success(accountService.addUser(accountAddDTO));
    }

    /**
     * 编辑用户信息
     *
     * @param accountEditDTO
     * @return
     */
    @ApiOperation("Edit user information")
    @PostMapping("/editUser")
    public Response<Boolean> editUser(@RequestBody AccountEditDTO accountEditDTO) {
        // Unlike addUser, there is no @Valid here, so the body reaches editUser without constraint
        // checks at this layer.
        return Response.success(accountService.editUser(accountEditDTO));
    }
}
