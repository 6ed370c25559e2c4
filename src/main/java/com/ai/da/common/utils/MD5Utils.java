/*
 * Computes lowercase hex MD5 digests of file content from an upload, a local path or any stream.
 * Every route ends in the stream overload, which closes the stream it is given.
 */
package com.ai.da.common.utils;

import com.ai.da.common.config.exception.BusinessException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.util.DigestUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件 MD5 工具
 */
public class MD5Utils {

    public static String encryptFile(MultipartFile file) {
        try {
            // The upload's stream is closed by the stream overload once hashing is done.
            return encryptFile(file.getInputStream());
        } catch (IOException e) {
            throw new BusinessException("read file failed!");
        }
    }

    /**
     * @param path      本地文件路径
     * @param upperCase 是否返回大写
     */
    public static String encryptFile(String path, Boolean upperCase) {
        try {
            // A missing path raises FileNotFoundException, which is an IOException, so it also
            // becomes a BusinessException.
            String md5 = encryptFile(new FileInputStream(path));
            // Only Boolean.TRUE uppercases; null or false keep Spring's lowercase hex.
            return Boolean.TRUE.equals(upperCase) ? md5.toUpperCase() : md5;
        } catch (IOException e) {
            throw new BusinessException("read file failed!");
        }
    }

    public static String encryptFile(InputStream inputStream) throws IOException {
        // Try-with-resources takes ownership of the stream, so callers must not reuse it
        // afterwards.
        try (InputStream in = inputStream) {
            return DigestUtils.md5DigestAsHex(in);
        }
    }
}
