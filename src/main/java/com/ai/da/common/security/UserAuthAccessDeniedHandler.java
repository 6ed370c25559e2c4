/*
 * Answers requests from an authenticated user who lacks permission with a JSON error built from
 * NO_PERMISSION and written through JSONResponseUtils.
 */
package com.ai.da.common.security;

import com.ai.da.common.response.Response;
import com.ai.da.common.response.ResultEnum;
import com.ai.da.common.utils.JSONResponseUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.web.access.AccessDeniedHandler;
import org.springframework.stereotype.Component;

/**
 * @description: 用户访问权限认证处理类
 */
@Component
public class UserAuthAccessDeniedHandler implements AccessDeniedHandler {

    @Override
    public void handle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, AccessDeniedException e) throws IOException {
        // Unlike the entry point handler, this sets no HTTP status, so only the code in the JSON
        // body marks the refusal.
        Response<String> response = Response.error(ResultEnum.NO_PERMISSION.getCode(), ResultEnum.NO_PERMISSION.getMsg());
        JSONResponseUtils.build(httpServletResponse, response);
    }
}
