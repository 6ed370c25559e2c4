/*
 * Spring Security's authentication manager for the app, handing every attempt to
 * UserAuthenticationProvider.
 */
package com.ai.da.common.security;

import javax.annotation.Resource;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.stereotype.Component;

/**
 * @description: 用户身份认证管理器
 */
@Component
public class UserAuthenticationManager implements AuthenticationManager {

    @Resource
    private UserAuthenticationProvider userAuthenticationProvider;

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {

        // Delegates without calling supports(), so any Authentication type reaches the provider,
        // and its result or exception comes back unchanged.
        return userAuthenticationProvider.authenticate(authentication);

    }
}
