/*
 * Builds a plain-text mail and sends it through Spring's JavaMailSender from the configured sender
 * address. The template id picks the subject and body, and the code is filled in; for the
 * unusual-login template the IP is filled in as well. The constructor copies its injected values
 * into static fields, so the static send works only after Spring has created this bean.
 */
package com.ai.da.common.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Component;

/**
 * 发送邮件验证码: 通过配置的 SMTP 服务发送, 模板id决定主题和正文
 */
@Component
public class SendEmailUtil {

    private static final Logger log = LoggerFactory.getLogger(SendEmailUtil.class);

    /**
     * 登入验证码
     */
    public static final int LOGIN_TEMPLATE_ID = 1;
    /**
     * 忘记密码验证码
     */
    public static final int UPDATE_PWD_TEMPLATE_ID = 2;
    /**
     * 登入ip异常提醒
     */
    public static final int EXCEPTION_IP_TEMPLATE_ID = 3;
    /**
     * 绑定邮箱验证码
     */
    public static final int BIND_MAILBOX_TEMPLATE_ID = 4;

    /**
     * Static so that send can be called without an instance; it is set once, by the constructor.
     */
    private static JavaMailSender mailSender;

    private static String from;

    public SendEmailUtil(JavaMailSender mailSender, @Value("${aida.mail.from}") String from) {
        SendEmailUtil.mailSender = mailSender;
        SendEmailUtil.from = from;
    }

    /**
     * Returns FALSE for an unknown template id without sending, FALSE when sending throws, and
     * TRUE otherwise; ip is used only by template 3, while code is used by all four.
     */
    public static Boolean send(String email, String ip, int templateId, String code) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(from);
        message.setTo(email);
        switch (templateId) {
            case LOGIN_TEMPLATE_ID:
                message.setSubject("AiDA login verification code");
                message.setText("Your AiDA login verification code is " + code + ". It is valid for 5 minutes.");
                break;
            case UPDATE_PWD_TEMPLATE_ID:
                message.setSubject("AiDA password reset verification code");
                message.setText("Your AiDA password reset verification code is " + code + ". It is valid for 5 minutes.");
                break;
            case EXCEPTION_IP_TEMPLATE_ID:
                message.setSubject("AiDA unusual login");
                message.setText("Your AiDA account has just logged in from an unusual IP address: " + ip
                        + ". If this was not you, please reset your password. Verification code: " + code + ".");
                break;
            case BIND_MAILBOX_TEMPLATE_ID:
                message.setSubject("AiDA mailbox binding verification code");
                message.setText("Your AiDA mailbox binding verification code is " + code + ". It is valid for 5 minutes.");
                break;
            // Unknown ids stop here, before any mail is attempted.
            default:
                return Boolean.FALSE;
        }
        try {
            mailSender.send(message);
            return Boolean.TRUE;
        } catch (Exception e) {
            log.error("发送邮件失败 email###{}", email, e);
            return Boolean.FALSE;
        }
    }
}
