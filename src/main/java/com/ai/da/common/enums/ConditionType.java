package com.ai.da.common.enums;

public enum ConditionType {

    EQ,//相等
    LIKE,//模糊
    BETWEEN;//范围
}
