package com.ai.da.common.enums;

public enum OrderType {
    DESC,//降序
    ASC;//升序
}
