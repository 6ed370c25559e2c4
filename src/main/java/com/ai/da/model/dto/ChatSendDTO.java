/*
 * Chat message request body; its fields use snake_case names, so the JSON keys user_id and
 * session_id bind to them directly.
 */
package com.ai.da.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("聊天消息发送")
@Data
public class ChatSendDTO {
    /**
     * NotNull lets an empty string through, unlike the NotBlank checks below.
     */
    @NotNull(message = "userId cannot be empty!")
    @ApiModelProperty(value = "用户id")
    private String user_id;

    @NotBlank(message = "sessionId cannot be empty!")
    @ApiModelProperty(value = "会话ID")
    private String session_id;

    @NotBlank(message = "message cannot be empty!")
    @ApiModelProperty(value = "用户输入的消息")
    private String message;
}
