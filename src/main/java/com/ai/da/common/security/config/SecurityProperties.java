/*
 * Spring Boot binds keys under the spring.security prefix into these JWT, ignored-path and auth
 * API settings, with Lombok generating accessors.
 */
package com.ai.da.common.security.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * @description: Spring Security Properties
 */
@Data
@ConfigurationProperties(prefix = "spring.security")
public class SecurityProperties {
    private String jwtSecret;
    private String jwtTokenHeader;
    private String jwtTokenPrefix;
    private long jwtExpiration;
    /**
     * Binds from a comma-separated value or indexed list entries; stays null when unconfigured.
     */
    private String[] ignorePaths;
    private String authApi;
}
