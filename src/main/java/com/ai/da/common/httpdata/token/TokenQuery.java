/*
 * Wraps two POST calls to an external data platform using Hutool HTTP and parses their JSON
 * replies with fastjson. getToken appends a session to the token path. generateUser posts a
 * parameter map as JSON with a bearer token and a fixed extra header. Both return the parsed
 * object only for a 2xx status with a non-empty body, and null otherwise, so callers must check
 * for null.
 */
package com.ai.da.common.httpdata.token;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 访问第三方数据平台接口
 */
public class TokenQuery {
    private static final Logger log = LoggerFactory.getLogger(TokenQuery.class);

    /**
     * Both base URLs hold the same value, so the two calls differ only by their TokenApis path.
     */
    private static final String GET_TOKEN_DOMAIN = "https://platform.example";
    private static final String GENERATE_USER_DOMAIN = "https://platform.example";

    /**
     * 获取用户token接口
     *
     * @param session 用户session
     * @return 用户token
     */
    public static JSONObject getToken(String session) {
        // The session is joined straight after the path, with no separator or URL encoding added
        // here.
        String url = GET_TOKEN_DOMAIN + TokenApis.GET_TOKEN.getUrl() + session;
        // The logged URL leaves out the session suffix.
        log.info("获取用户token接口请求url:" + GET_TOKEN_DOMAIN + TokenApis.GET_TOKEN.getUrl());
        HttpResponse httpResponse = HttpUtil.createPost(url).execute();
        log.info("获取用户token接口响应：" + httpResponse.getStatus());
        if (httpResponse.isOk() && StrUtil.isNotEmpty(httpResponse.body())) {
            return JSONObject.parseObject(httpResponse.body());
        }
        return null;
    }

    /**
     * 生成用户接口
     *
     * @param param 用户参数
     * @param token 用户token
     * @return 用户信息
     */
    public static JSONObject generateUser(Map<String, Object> param, String token) {
        // A null param is sent as an empty JSON object, and a null token becomes the literal text
        // after "Bearer ".
        HttpResponse httpResponse = HttpUtil.createPost(GENERATE_USER_DOMAIN + TokenApis.GENERATE_USER.getUrl())
                .body(JSONObject.toJSONString(param != null ? param : new HashMap()))
                .header("Authorization", "Bearer " + token)
                .header("X-Promiss",  "YOUR_PROMISS_KEY")
                .execute();
        log.info("生成用户信息接口响应：" + httpResponse);
        if (httpResponse.isOk() && StrUtil.isNotEmpty(httpResponse.body())) {
            return JSONObject.parseObject(httpResponse.body());
        }
        return null;
    }
}
