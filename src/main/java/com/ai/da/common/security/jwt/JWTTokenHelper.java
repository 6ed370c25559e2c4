/*
 * Issues and reads signed JWTs that carry a user id and a username. createToken stamps the issue
 * time and an expiry jwt-expiration seconds later. getPrincipal checks the signature and the time
 * claims, then rebuilds an AuthPrincipalVo or returns null. Both use the same key derived from
 * jwt-secret, so changing that secret invalidates every token already issued.
 */
package com.ai.da.common.security.jwt;

import cn.hutool.jwt.JWT;

import com.ai.da.common.security.config.SecurityProperties;
import com.ai.da.model.vo.AuthPrincipalVo;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @description: JWT token 生成与解析, 用 jwt-secret 签名, jwt-expiration(秒) 后过期
 */
@Component
public class JWTTokenHelper {

    private static final Logger log = LoggerFactory.getLogger(JWTTokenHelper.class);

    private static final String CLAIM_ID = "id";
    private static final String CLAIM_USERNAME = "username";

    @Resource
    private SecurityProperties securityProperties;

    public String createToken(AuthPrincipalVo principal) {
        // One timestamp feeds both dates, so the expiry is exactly jwt-expiration seconds after
        // issue; for example, 3600 gives one hour.
        long now = System.currentTimeMillis();
        return JWT.create()
                .setPayload(CLAIM_ID, principal.getId())
                .setPayload(CLAIM_USERNAME, principal.getUsername())
                .setIssuedAt(new Date(now))
                .setExpiresAt(new Date(now + securityProperties.getJwtExpiration() * 1000))
                .setKey(key())
                .sign();
    }

    /**
     * 解析token, 签名错误或已过期时返回 null
     */
    public AuthPrincipalVo getPrincipal(String token) {
        try {
            JWT jwt = JWT.of(token).setKey(key());
            // validate(0) checks the signature and the time claims with zero leeway, so a token is
            // rejected as soon as its expiry passes.
            if (!jwt.validate(0)) {
                return null;
            }
            AuthPrincipalVo principal = new AuthPrincipalVo();
            // The id claim may come back as whichever numeric type the parser produced, so it is
            // normalized to Long through its string form.
            principal.setId(Long.valueOf(String.valueOf(jwt.getPayload(CLAIM_ID))));
            principal.setUsername((String) jwt.getPayload(CLAIM_USERNAME));
            return principal;
        } catch (Exception e) {
            // Malformed tokens and bad payloads, such as a non-numeric id, end up here and are
            // treated like an invalid signature.
            log.info("token解析失败###{}", e.getMessage());
            return null;
        }
    }

    private byte[] key() {
        // The secret's UTF-8 bytes form the signing key, so the same secret yields the same key on
        // every platform.
        return securityProperties.getJwtSecret().getBytes(StandardCharsets.UTF_8);
    }
}
