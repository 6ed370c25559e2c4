/*
 * Names the two design areas, Collection and Library, by realName.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

public enum DesignTypeEnum {


    COLLECTION("Collection"),
    LIBRARY("Library"),
    ;

    private String realName;

    DesignTypeEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns the constant whose realName equals the input exactly, or null.
     */
    public static DesignTypeEnum of(String realName){
        return Stream.of(DesignTypeEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
