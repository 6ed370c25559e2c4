/*
 * Handles login form posts. It intercepts only POST requests to the configured auth API path,
 * reads the userName and password request parameters, and passes them as a
 * UsernamePasswordAuthenticationToken to UserAuthenticationManager. The base class then calls the
 * success handler when authenticate returns, or the failure handler when it throws an
 * AuthenticationException. Requests to other paths or with other methods pass down the chain
 * unchanged.
 */
package com.ai.da.common.security.filter;

import com.ai.da.common.security.UserAuthenticationManager;
import com.ai.da.common.security.UserLoginFailureHandler;
import com.ai.da.common.security.UserLoginSuccessHandler;
import com.ai.da.common.security.config.SecurityProperties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.AbstractAuthenticationProcessingFilter;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.stereotype.Component;

/**
 * @description: 表单登入过滤器(auth-api), 把 userName/password 交给 UserAuthenticationManager
 */
@Component
public class UserAuthenticationProcessingFilter extends AbstractAuthenticationProcessingFilter {

    public UserAuthenticationProcessingFilter(SecurityProperties securityProperties,
                                              UserAuthenticationManager userAuthenticationManager,
                                              UserLoginSuccessHandler userLoginSuccessHandler,
                                              UserLoginFailureHandler userLoginFailureHandler) {
        // The matcher needs both the path and the POST method, so a GET to the login path is not
        // treated as a login attempt.
        super(new AntPathRequestMatcher(securityProperties.getAuthApi(), "POST"));
        setAuthenticationManager(userAuthenticationManager);
        setAuthenticationSuccessHandler(userLoginSuccessHandler);
        setAuthenticationFailureHandler(userLoginFailureHandler);
    }

    @Override
    public Authentication attemptAuthentication(HttpServletRequest request, HttpServletResponse response)
            throws AuthenticationException {
        String userName = request.getParameter("userName");
        String password = request.getParameter("password");
        // Missing parameters become empty strings, and only the user name is trimmed ( " user1 "
        // becomes "user1"), so spaces inside a password still count.
        UsernamePasswordAuthenticationToken authRequest = new UsernamePasswordAuthenticationToken(
                userName == null ? "" : userName.trim(), password == null ? "" : password);
        // Any AuthenticationException thrown here reaches the failure handler through the base
        // class.
        return getAuthenticationManager().authenticate(authRequest);
    }
}
