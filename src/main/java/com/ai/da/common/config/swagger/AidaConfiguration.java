/*
 * Registers a Springfox Swagger 2 Docket that documents the application's REST handlers. The
 * docket carries descriptive API info and a contact, and is published under the group name 1.0.
 */
package com.ai.da.common.config.swagger;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2WebMvc;

/**
 * Swagger配置类
 */
@Configuration
@EnableSwagger2WebMvc
public class AidaConfiguration {
    /**
     * The bean name differs from the method name, so lookups by qualifier must use this name.
     */
    @Bean("IntelligentCurtainApis")
    public Docket aidaApis() {
        Contact contact = new Contact("Example Dev", "", "000");
        // Only handlers under com.ai.da.controller are included, and PathSelectors.any accepts
        // every path among them.
        Docket docket = new Docket(DocumentationType.SWAGGER_2)
                .apiInfo(
                        new ApiInfoBuilder()
                                .description("aida接口文档")
                                .contact(contact)
                                .termsOfServiceUrl("暂无")
                                .version("1.0")
                                .build()
                )
                .groupName("1.0")
                .select()
                .apis(RequestHandlerSelectors.basePackage("com.ai.da.controller"))
                .paths(PathSelectors.any())
                .build();
        return docket;
    }
}
