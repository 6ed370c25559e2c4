/*
 * Exposes account HTTP endpoints under /api/account for pre-login, login, email binding, password
 * reset, email sending, logout and login checks. Every handler is a POST that takes a JSON body
 * checked with @Valid. It hands that body unchanged to the injected AccountService and wraps the
 * service's return value with Response.success. The controller keeps no state of its own beyond
 * its logger and service reference, so nothing here enforces an order between the calls.
 */
package com.ai.da.controller;

import com.ai.da.common.response.Response;
import com.ai.da.model.dto.AccountBindEmailDTO;
import com.ai.da.model.dto.AccountLoginDTO;
import com.ai.da.model.dto.AccountLogoutDTO;
import com.ai.da.model.dto.AccountPreLoginDTO;
import com.ai.da.model.dto.AccountRegisterDTO;
import com.ai.da.model.dto.EmailSendDTO;
import com.ai.da.model.vo.AccountLoginVO;
import com.ai.da.model.vo.AccountPreLoginVO;
import com.ai.da.service.AccountService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "Account模块")
@RestController
@RequestMapping("/api/account")
public class AccountController {

    private static final Logger log = LoggerFactory.getLogger(AccountController.class);

    @Resource
    private AccountService accountService;


    /**
     * A body that fails its validation constraints is rejected by Spring before this method runs,
     * so preLogin only ever receives a validated DTO.
     */
    @ApiOperation("预先登入")
    @PostMapping("/preLogin")
    public Response<AccountPreLoginVO> preLogin(@Valid @RequestBody AccountPreLoginDTO accountDTO) {
        return Response.success(
            accountService.preLogin(accountDTO)
        );
    }


    /**
     * The raw servlet request is passed through alongside the DTO so the service can read data
     * beyond the JSON body. The controller itself reads nothing from it.
     */
    @ApiOperation("登入")
    @PostMapping("/login")
    public Response<AccountLoginVO> login(@Valid @RequestBody AccountLoginDTO accountDTO, HttpServletRequest request) {
        return Response.success(
            accountService.login(accountDTO, request)
        );
    }

    @ApiOperation("绑定邮箱")
    @PostMapping("/bindEmail")
    public Response<Boolean> bindEmail(@Valid @RequestBody AccountBindEmailDTO accountBindEmailDTO) {
        return Response.success(
            accountService.bindEmail(accountBindEmailDTO)
        );
    }


    /**
     * The path says resetPwd, but the body type is AccountRegisterDTO and the call goes to
     * forgetPwd. Changing the register DTO's fields or validation therefore also changes what this
     * endpoint accepts.
     */
    @ApiOperation("忘记密码")
    @PostMapping("/resetPwd")
    public Response<Boolean> resetPwd(@Valid @RequestBody AccountRegisterDTO accountRegisterDTO) {
        return Response.success(
            accountService.forgetPwd(accountRegisterDTO)
        );
    }


    /**
     * The Boolean from sendEmail is wrapped as-is, so a false result still goes out through
     * Response.success rather than as an error response.
     */
    @ApiOperation("发送邮件")
    @PostMapping("/sendEmail")
    public Response<Boolean> sendEmail(@Valid @RequestBody EmailSendDTO emailSendDTO) {
        return Response.success(
            accountService.sendEmail(emailSendDTO)
        );
    }


    @ApiOperation("登出")
    @PostMapping("/logout")
    public Response<Boolean> logout(@Valid @RequestBody AccountLogoutDTO accountLogoutDTO) {
        return Response.success(
            accountService.logout(accountLogoutDTO)
        );
    }


    /**
     * Reuses AccountLogoutDTO as its body, so logout and isLogin accept exactly the same fields.
     * The Boolean answer comes straight from the service.
     */
    @ApiOperation("是否登入")
    @PostMapping("/isLogin")
    public Response<Boolean> isLogin(@Valid @RequestBody AccountLogoutDTO accountLogoutDTO) {
        return Response.success(
            accountService.isLogin(accountLogoutDTO)
        );
    }
}
