/*
 * Starts the Spring Boot application with the command-line arguments, then logs a completion
 * message once run returns.
 */
package com.ai.da;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AiDaApplication {
	private static final Logger log = LoggerFactory.getLogger(AiDaApplication.class);
	public static void main(String[] args) {
		SpringApplication.run(AiDaApplication.class, args);
		log.info("AiDaApplication 启动完成!");
	}

}
