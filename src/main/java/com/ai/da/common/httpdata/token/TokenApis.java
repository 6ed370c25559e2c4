/*
 * Each constant carries the relative path of a third-party data platform endpoint, which getUrl
 * returns.
 */
package com.ai.da.common.httpdata.token;

/**
 * @description: 第三方数据平台接口地址
 */
public enum TokenApis {
    GET_TOKEN("/api/token/"), //获取用户token
    GENERATE_USER("/api/user/generate"), //生成用户
    ;

    private final String url;

    TokenApis(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
