/*
 * Decrypts base64 RSA ciphertext with a base64 PKCS#8 private key, such as
 * RsaProperties.privateKey, and returns the plaintext as UTF-8; every failure propagates as a
 * checked exception.
 */
package com.ai.da.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 解密工具
 */
public class RsaDecryptUtils {

    /**
     * @param text       base64 密文
     * @param privateKey base64 PKCS#8 私钥
     */
    public static String decrypt(String text, String privateKey) throws Exception {
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey));
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
        // A bare "RSA" transformation uses the provider's default mode and padding, which for the
        // standard JDK provider is ECB/PKCS1Padding; the encrypting side must match it.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Both inputs use the basic base64 alphabet, so URL-safe or line-wrapped input makes
        // decode throw IllegalArgumentException.
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
