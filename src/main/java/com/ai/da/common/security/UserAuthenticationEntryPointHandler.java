/*
 * Answers requests that reach a protected path without authentication by setting 401 and writing a
 * JSON error built from NO_LOGIN.
 */
package com.ai.da.common.security;

import com.ai.da.common.response.Response;
import com.ai.da.common.response.ResultEnum;
import com.ai.da.common.utils.JSONResponseUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.stereotype.Component;

/**
 * @description: 用户未登录处理器
 */
@Component
public class UserAuthenticationEntryPointHandler implements AuthenticationEntryPoint{

    @Override
    public void commence(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, AuthenticationException e) throws IOException, ServletException {
        Response<String> response = Response.error(ResultEnum.NO_LOGIN.getCode(), ResultEnum.NO_LOGIN.getMsg());
        // The status is set before JSONResponseUtils writes the body, because changing the status
        // after the response is committed has no effect.
        httpServletResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        JSONResponseUtils.build(httpServletResponse, response);
    }
}
