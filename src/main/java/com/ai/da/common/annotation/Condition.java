package com.ai.da.common.annotation;

import com.ai.da.common.enums.ConditionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询条件: QueryCriteria 按字段生成 where 条件
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Condition {

    /**
     * 条件类型
     */
    ConditionType type() default ConditionType.EQ;

    /**
     * 值为空时是否查询 is null
     */
    boolean isNull() default false;
}
