/*
 * Binds the file.* settings; toLocalPath rewrites stored urls back into local paths using
 * sys.path.
 */
package com.ai.da.common.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 文件存储配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "file")
public class FileProperties {

    /**
     * 系统文件根目录
     */
    private Sys sys = new Sys();

    /**
     * 入库url中替换根目录的路径 (python服务读写的路径)
     */
    private String linuxDomain;

    /**
     * 入库url换回本机路径 (linuxDomain -> 系统文件根目录)
     */
    public String toLocalPath(String url) {
        // Every occurrence is replaced, not only a prefix: with linuxDomain /data/ and path /srv/,
        // /data/a.png becomes /srv/a.png.
        return StringUtils.isEmpty(linuxDomain) ? url : url.replace(linuxDomain, sys.getPath());
    }

    @Data
    public static class Sys {
        private String path;
    }
}
