/*
 * Turns a failed login into a JSON fail response and picks the message by exception type.
 * Credential and service errors pass their own message through. Account-state errors get fixed
 * texts or the ACCOUNT_LOCK result. Any other exception is logged and answered with a generic
 * text.
 */
package com.ai.da.common.security;

import com.ai.da.common.response.Response;
import com.ai.da.common.response.ResultEnum;
import com.ai.da.common.utils.JSONResponseUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AccountExpiredException;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.CredentialsExpiredException;
import org.springframework.security.authentication.DisabledException;
import org.springframework.security.authentication.LockedException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.stereotype.Component;

/**
 * @description: 用户登录失败处理类
 */
@Component
public class UserLoginFailureHandler implements AuthenticationFailureHandler {

    private static final Logger log = LoggerFactory.getLogger(UserLoginFailureHandler.class);

    @Override
    public void onAuthenticationFailure(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, AuthenticationException e) throws IOException, ServletException {
        Response<String> response;
        // Unknown-username and bad-password cases share this branch, so the client sees whatever
        // message the thrower set. For UserAuthenticationProvider that is its generic
        // wrong-username-or-password text.
        if (e instanceof UsernameNotFoundException || e instanceof BadCredentialsException) {
            response = Response.fail(e.getMessage());
        } else if (e instanceof LockedException) {
            response = Response.fail(ResultEnum.ACCOUNT_LOCK);
        } else if (e instanceof CredentialsExpiredException) {
            response = Response.fail("证书过期，请联系管理员!");
        } else if (e instanceof AccountExpiredException) {
            response = Response.fail("账户过期，请联系管理员!");
        } else if (e instanceof DisabledException) {
            response = Response.fail("账户被禁用，请联系管理员!");
        } else if (e instanceof AuthenticationServiceException) {
            // Service exceptions also pass their own message to the client unchanged.
            response = Response.fail(e.getMessage());
        } else {
            // Only exception types not matched above are logged, with the stack trace, before the
            // generic reply.
            log.error("登录失败：", e);
            response = Response.fail("登录失败!");
        }
        // No HTTP status is set, so the failure is signalled only in the JSON body.
        JSONResponseUtils.build(httpServletResponse, response);
    }
}
