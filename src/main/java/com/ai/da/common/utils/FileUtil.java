/*
 * File helpers around multipart uploads: read an image's dimensions, save an upload into a
 * directory, delete a path, and list files recursively. Failures that callers must notice become
 * BusinessException with an English message, which the global handler returns to the client.
 */
package com.ai.da.common.utils;

import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.model.vo.FileVO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件工具
 */
public class FileUtil {

    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);

    /**
     * 图片的高和宽
     */
    public static FileVO getFileSize(MultipartFile file) {
        try (InputStream inputStream = file.getInputStream()) {
            BufferedImage image = ImageIO.read(inputStream);
            // ImageIO returns null rather than throwing for content it cannot decode, which is how
            // non-images are detected.
            if (image == null) {
                throw new BusinessException("The file is not a picture!");
            }
            // FileVO takes height first, then width.
            return new FileVO(image.getHeight(), image.getWidth());
        } catch (IOException e) {
            throw new BusinessException("read file failed!");
        }
    }

    /**
     * 上传文件到目录 path 下, 保留原文件名
     */
    public static File upload(MultipartFile file, String path) {
        File dir = new File(path);
        // Creates any missing parent folders; checking exists first keeps an existing folder from
        // counting as a failure.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new BusinessException("create folder failed!");
        }
        // Only the last name component of the client filename is kept, so "../a.png" is stored as
        // a.png inside dir; a file of that name already there is overwritten.
        File dest = new File(dir, new File(file.getOriginalFilename()).getName());
        try {
            // The absolute path keeps transferTo from resolving the file against the container's
            // own upload location.
            file.transferTo(dest.getAbsoluteFile());
        } catch (IOException e) {
            log.error("文件上传失败", e);
            throw new BusinessException("upload file failed!");
        }
        return dest;
    }

    public static boolean delete(String path) {
        File file = new File(path);
        // Returns false both when nothing exists and when deletion fails; a directory is removed
        // only if it is empty.
        return file.exists() && file.delete();
    }

    /**
     * 目录下所有文件(递归)
     */
    public static List<File> getAllFile(String path) {
        List<File> files = new ArrayList<>();
        // listFiles returns null for a missing path, a non-directory or an I/O error, and that
        // case gives an empty list.
        File[] children = new File(path).listFiles();
        if (children == null) {
            return files;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Recurses into subdirectories; only non-directory entries are collected, never
                // the folders themselves.
                files.addAll(getAllFile(child.getAbsolutePath()));
            } else {
                files.add(child);
            }
        }
        return files;
    }
}
