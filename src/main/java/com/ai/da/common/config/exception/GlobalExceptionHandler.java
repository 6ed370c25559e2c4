/*
 * Turns exceptions escaping controllers into Response.fail bodies with code 500 and a readable
 * message, and logs each one at warn level instead of error.
 */
package com.ai.da.common.config.exception;

import com.ai.da.common.response.Response;
import com.baomidou.mybatisplus.core.exceptions.MybatisPlusException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局异常处理: 业务异常、Assert 校验失败与参数校验失败统一返回 Response.fail
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * Failed Assert-style checks (IllegalArgument/IllegalState) and MyBatis-Plus errors are
     * handled like business errors, so their messages become the fail text.
     */
    @ExceptionHandler({BusinessException.class, IllegalArgumentException.class, IllegalStateException.class,
            MybatisPlusException.class})
    public Response<String> handleBusinessException(RuntimeException e) {
        log.warn("业务异常: {}", e.getMessage());
        return Response.fail(e.getMessage());
    }

    @ExceptionHandler(BindException.class)
    public Response<String> handleBindException(BindException e) {
        // Only the first validation error's default message is returned, so a request with several
        // invalid fields reports just one of them.
        String message = e.getBindingResult().getAllErrors().get(0).getDefaultMessage();
        log.warn("参数校验失败: {}", message);
        return Response.fail(message);
    }
}
