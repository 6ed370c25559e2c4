/*
 * Configures Spring Security for a session-free API. Paths from SecurityProperties are open and
 * every other request needs authentication. Logins go to the configured processing URL with JSON
 * success and failure handlers. Two custom filters are placed in the security chain and kept from
 * also running as plain servlet filters. Method-level pre/post checks are enabled.
 */
package com.ai.da.common.security.config;

import com.ai.da.common.security.UserAuthAccessDeniedHandler;
import com.ai.da.common.security.UserAuthenticationEntryPointHandler;
import com.ai.da.common.security.UserAuthenticationManager;
import com.ai.da.common.security.UserLoginFailureHandler;
import com.ai.da.common.security.UserLoginSuccessHandler;
import com.ai.da.common.security.UserPermissionEvaluator;
import com.ai.da.common.security.filter.AuthenticationFilter;
import com.ai.da.common.security.filter.UserAuthenticationProcessingFilter;

import javax.annotation.Resource;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.access.expression.DefaultWebSecurityExpressionHandler;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;
import org.springframework.security.web.authentication.www.BasicAuthenticationFilter;

/**
 * @description: security配置
 */

@EnableWebSecurity
@EnableGlobalMethodSecurity(prePostEnabled = true)
@EnableConfigurationProperties({SecurityProperties.class})
public class SecurityConfig extends WebSecurityConfigurerAdapter {


    @Resource
    private SecurityProperties securityProperties;

    @Resource
    private UserLoginSuccessHandler userLoginSuccessHandler;

    @Resource
    private UserLoginFailureHandler userLoginFailureHandler;

    @Resource
    private UserAuthAccessDeniedHandler userAuthAccessDeniedHandler;


    @Resource
    private UserAuthenticationEntryPointHandler userAuthenticationEntryPointHandler;


    @Resource
    private UserAuthenticationManager userAuthenticationManager;

    @Resource
    private UserAuthenticationProcessingFilter userAuthenticationProcessingFilter;

    @Resource
    private AuthenticationFilter authenticationFilter;

    @Resource
    private UserPermissionEvaluator userPermissionEvaluator;

    @Override
    public AuthenticationManager authenticationManagerBean() throws Exception {
        // Returns the custom UserAuthenticationManager instead of one built by the adapter, so
        // callers asking the adapter for its manager get the provider-based check.
        return userAuthenticationManager;
    }


    @Override
    protected void configure(HttpSecurity httpSecurity) throws Exception {
        httpSecurity.cors().disable()
                .authorizeRequests()
                .antMatchers(securityProperties.getIgnorePaths()).permitAll()
                .anyRequest().authenticated()
                .and()
                .headers()
                .frameOptions().disable()
                .and()
                .exceptionHandling()
                .authenticationEntryPoint(userAuthenticationEntryPointHandler)
                .accessDeniedHandler(userAuthAccessDeniedHandler)
                .and()
                .formLogin()
                .loginProcessingUrl(securityProperties.getAuthApi())
                .successHandler(userLoginSuccessHandler)
                .failureHandler(userLoginFailureHandler)
                .and()
                .cors()
                .and()
        .csrf().disable();
        // The processing filter takes the position of UsernamePasswordAuthenticationFilter, and
        // AuthenticationFilter runs ahead of BasicAuthenticationFilter.
        httpSecurity
                .addFilterAt(userAuthenticationProcessingFilter, UsernamePasswordAuthenticationFilter.class)
                .addFilterBefore(authenticationFilter, BasicAuthenticationFilter.class);
        // With STATELESS no HTTP session is created or used to hold the security context, so
        // nothing from an earlier request is remembered.
        httpSecurity
                .sessionManagement()
                .sessionCreationPolicy(SessionCreationPolicy.STATELESS);
        // Adds no-cache response headers so that browsers and proxies do not store secured
        // responses.
        httpSecurity.headers().cacheControl();
    }


    @Bean
    public DefaultWebSecurityExpressionHandler userSecurityExpressionHandler() {
        // Web security expressions evaluated by this handler send hasPermission checks to
        // userPermissionEvaluator.
        DefaultWebSecurityExpressionHandler defaultWebSecurityExpressionHandler = new DefaultWebSecurityExpressionHandler();
        defaultWebSecurityExpressionHandler.setPermissionEvaluator(userPermissionEvaluator);
        return defaultWebSecurityExpressionHandler;
    }

    /**
     * 过滤器只在 security 过滤链中执行, 不再注册为普通 servlet 过滤器
     */
    @Bean
    public FilterRegistrationBean<AuthenticationFilter> authenticationFilterRegistration(AuthenticationFilter filter) {
        FilterRegistrationBean<AuthenticationFilter> registration = new FilterRegistrationBean<>(filter);
        // Spring Boot registers each Filter bean with the servlet container by default, and
        // disabling that registration stops the filter from running a second time outside the
        // security chain.
        registration.setEnabled(false);
        return registration;
    }

    @Bean
    public FilterRegistrationBean<UserAuthenticationProcessingFilter> userAuthenticationProcessingFilterRegistration(
            UserAuthenticationProcessingFilter filter) {
        FilterRegistrationBean<UserAuthenticationProcessingFilter> registration = new FilterRegistrationBean<>(filter);
        // Disabled for the same reason, so the login processing filter runs only where addFilterAt
        // places it.
        registration.setEnabled(false);
        return registration;
    }


}
