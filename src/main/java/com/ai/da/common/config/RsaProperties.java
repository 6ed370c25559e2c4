/*
 * Holds the configured RSA private key in a static field so that static helpers can read it
 * without injection.
 */
package com.ai.da.common.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * RSA 私钥配置 (base64 PKCS#8)
 */
@Component
public class RsaProperties {

    public static String privateKey;

    /**
     * The empty default lets the application start without the property and leaves the key as an
     * empty string.
     */
    @Value("${rsa.private-key:}")
    public void setPrivateKey(String privateKey) {
        RsaProperties.privateKey = privateKey;
    }
}
