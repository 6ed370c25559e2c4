/*
 * Declares the chat operations: one sends a message and streams the reply back through a Spring
 * SseEmitter, the other takes a flush request and answers with a plain String.
 */
package com.ai.da.service;

import com.ai.da.model.dto.ChatFlushDTO;
import com.ai.da.model.dto.ChatSendDTO;

import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

public interface ChatRobotService {

    /**
     * 发送消息给聊天机器人
     *
     * @param request
     * @return org.springframework.web.servlet.mvc.method.annotation.SseEmitter
     */
    SseEmitter sendMessageToChatRobot(ChatSendDTO request);

    /**
     * 请求聊天缓冲区
     *
     * @param request
     * @return java.lang.String
     */
    String chatBufferFlush(ChatFlushDTO request);
}
