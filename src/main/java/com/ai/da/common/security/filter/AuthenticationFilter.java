/*
 * Runs once per request. It reads a token from the configured header and validates it with
 * JWTTokenHelper, then compares it with the token cached for that user id in LocalCacheUtils. On a
 * match it puts the principal into both the Spring security context and UserContext. Otherwise the
 * request continues unauthenticated and later security rules decide. UserContext is cleared after
 * the chain in every case.
 */
package com.ai.da.common.security.filter;

import com.ai.da.common.context.UserContext;
import com.ai.da.common.security.config.SecurityProperties;
import com.ai.da.common.security.jwt.JWTTokenHelper;
import com.ai.da.common.utils.LocalCacheUtils;
import com.ai.da.model.vo.AuthPrincipalVo;

import java.io.IOException;
import java.util.Collections;

import javax.annotation.Resource;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * @description: token认证过滤器, token 须与缓存中该用户的 token 一致(登出后失效)
 */
@Component
public class AuthenticationFilter extends OncePerRequestFilter {

    @Resource
    private SecurityProperties securityProperties;

    @Resource
    private JWTTokenHelper jwtTokenHelper;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String header = request.getHeader(securityProperties.getJwtTokenHeader());
        String prefix = securityProperties.getJwtTokenPrefix();
        // The header must start with the configured prefix or no authentication is set; an empty
        // prefix would accept any non-blank header.
        if (StringUtils.isNotBlank(header) && header.startsWith(prefix)) {
            // Strips the prefix and surrounding spaces; for example, prefix "Bearer " and header
            // "Bearer abc" give "abc".
            String token = header.substring(prefix.length()).trim();
            AuthPrincipalVo principal = jwtTokenHelper.getPrincipal(token);
            // The cache comparison makes a token revocable: once the cached token for that id is
            // removed or replaced, a JWT that is still validly signed and unexpired no longer
            // authenticates.
            if (principal != null && token.equals(LocalCacheUtils.getTokenCache(String.valueOf(principal.getId())))) {
                // No credentials and an empty authority list are given, so the principal is
                // authenticated but carries no roles.
                SecurityContextHolder.getContext().setAuthentication(
                        new UsernamePasswordAuthenticationToken(principal, null, Collections.emptyList()));
                UserContext.setUserHolder(principal);
            }
        }
        try {
            chain.doFilter(request, response);
        } finally {
            // Cleared in finally so the user set above does not outlive this request, even when
            // the chain throws.
            UserContext.delete();
        }
    }
}
