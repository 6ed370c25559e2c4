/*
 * Checks login credentials by RSA-decrypting the submitted password with the configured private
 * key, and turns any decryption failure into a BadCredentialsException.
 */
package com.ai.da.common.security;

import com.ai.da.common.config.RsaProperties;
import com.ai.da.common.utils.RsaDecryptUtils;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.stereotype.Component;

/**
 * @description: 用户身份认证提供者
 */
@Component
public class UserAuthenticationProvider implements AuthenticationProvider {

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        // Both casts sit outside the try, so a non-String principal or credential throws
        // ClassCastException rather than BadCredentialsException.
        String userName = (String) authentication.getPrincipal();
        String password = (String) authentication.getCredentials();
        try {
            password = RsaDecryptUtils.decrypt(password, RsaProperties.privateKey);
            return null;
        } catch (Exception e) {
            throw new BadCredentialsException("用户名或密码错误");
        }
    }

    @Override
    public boolean supports(Class<?> aClass) {
        // Only UsernamePasswordAuthenticationToken and its subclasses are accepted.
        return UsernamePasswordAuthenticationToken.class.isAssignableFrom(aClass);
    }
}
