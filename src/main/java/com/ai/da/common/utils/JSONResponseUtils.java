/*
 * Writes a Response as UTF-8 JSON directly to the servlet response, for code that cannot return a
 * body through a controller.
 */
package com.ai.da.common.utils;

import com.ai.da.common.response.Response;
import com.alibaba.fastjson.JSON;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * 直接向 HttpServletResponse 写 JSON
 */
public class JSONResponseUtils {

    public static void build(HttpServletResponse httpServletResponse, Response<?> response) throws IOException {
        // The encoding is set before getWriter is called, because the writer's charset is fixed
        // when it is first obtained.
        httpServletResponse.setCharacterEncoding("UTF-8");
        httpServletResponse.setContentType("application/json;charset=UTF-8");
        httpServletResponse.getWriter().write(JSON.toJSONString(response));
        httpServletResponse.getWriter().flush();
    }
}
