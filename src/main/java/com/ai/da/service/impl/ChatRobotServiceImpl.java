/*
 * Relays chat replies from the python service to the client as Server-Sent Events.
 * sendMessageToChatRobot returns its SseEmitter immediately while a pooled thread posts the
 * request, reads the streamed reply as UTF-8 and sends each chunk, then completes the emitter
 * either normally or with the error. chatBufferFlush is a synchronous call through PythonService.
 */
package com.ai.da.service.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.ai.da.common.config.exception.BusinessException;
import com.ai.da.model.dto.ChatFlushDTO;
import com.ai.da.model.dto.ChatSendDTO;
import com.ai.da.python.PythonService;
import com.ai.da.service.ChatRobotService;
import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

/**
 * 聊天机器人: 把 python 服务流式返回的回复逐段转发给 SseEmitter
 */
@Service
public class ChatRobotServiceImpl implements ChatRobotService {

    private static final Logger log = LoggerFactory.getLogger(ChatRobotServiceImpl.class);

    /**
     * 一次对话的最长时间
     */
    private static final int TIMEOUT_MILLIS = 5 * 60 * 1000;

    /**
     * The cached pool grows as needed, so each open chat stream ties up one thread until it ends.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Value("${python.service.url}")
    private String pythonUrl;

    @Resource
    private PythonService pythonService;

    @Override
    public SseEmitter sendMessageToChatRobot(ChatSendDTO request) {
        // One limit, 5 × 60 × 1000 = 300000 ms, bounds both the emitter and the HTTP call.
        SseEmitter emitter = new SseEmitter((long) TIMEOUT_MILLIS);
        executor.execute(() -> {
            try (HttpResponse response = HttpRequest.post(pythonUrl + "/chatStream").body(JSON.toJSONString(request))
                    .timeout(TIMEOUT_MILLIS).executeAsync()) {
                // A non-2xx status is thrown into the catch below, which ends the emitter with an
                // error.
                if (!response.isOk()) {
                    throw new BusinessException("chat robot exception!");
                }
                InputStream inputStream = response.bodyStream();
                Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                char[] buffer = new char[1024];
                int length;
                // Each read yields at most 1024 chars and is sent as its own event, so event
                // boundaries follow read sizes rather than the structure of the reply.
                while ((length = reader.read(buffer)) != -1) {
                    emitter.send(new String(buffer, 0, length));
                }
                emitter.complete();
            } catch (Exception e) {
                log.error("聊天机器人调用失败", e);
                emitter.completeWithError(e);
            }
        });
        return emitter;
    }

    @Override
    public String chatBufferFlush(ChatFlushDTO request) {
        return pythonService.post("/flush", request);
    }
}
