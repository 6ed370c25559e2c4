/*
 * Scans mapper interfaces under com.ai.da.mapper and registers one MyBatis-Plus interceptor chain
 * that adds pagination support to queries.
 */
package com.ai.da.common.config.mybatis.plus;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis-Plus 配置: 注册 mapper 与分页插件
 */
@Configuration
@MapperScan("com.ai.da.mapper")
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // With the MariaDB dialect, paged IPage queries get LIMIT-style SQL plus a count query;
        // without this inner interceptor the page arguments would not limit the results.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
