/*
 * Handles a successful form login by writing a JSON body with the SUCCESS code and message.
 */
package com.ai.da.common.security;

import com.ai.da.common.response.Response;
import com.ai.da.common.response.ResultEnum;
import com.ai.da.common.security.jwt.JWTTokenHelper;
import com.ai.da.common.utils.JSONResponseUtils;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;
import org.springframework.stereotype.Component;

/**
 * @description: 用户登录成功处理类
 */
@Component
public class UserLoginSuccessHandler implements AuthenticationSuccessHandler {


    @Resource
    private JWTTokenHelper jwtTokenHelper;


    @Override
    public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws IOException, ServletException {
        Response<Object> result;
        // The data part is null, so the body carries no user details or token; the client learns
        // only that the login succeeded.
        result = Response.success(ResultEnum.SUCCESS.getCode(), ResultEnum.SUCCESS.getMsg(), null);
        // The result is written directly through JSONResponseUtils rather than by a redirect,
        // which fits the stateless setup in SecurityConfig.
        JSONResponseUtils.build(response, result);
    }

}
