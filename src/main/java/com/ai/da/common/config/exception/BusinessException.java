/*
 * Unchecked exception whose message GlobalExceptionHandler sends back to the client as a fail
 * response.
 */
package com.ai.da.common.config.exception;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }
}
