package com.ai.da.common.annotation;

import com.ai.da.common.enums.OrderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 排序: QueryCriteria 按字段生成 order by
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Order {

    /**
     * 排序方式
     */
    OrderType order() default OrderType.DESC;
}
