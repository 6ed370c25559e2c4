/*
 * Names the top-level library groups Top, Bottom and Print by realName.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

public enum LibraryTopTypeEnum {
    TOP("Top"),
    BOTTOM("Bottom"),
    PRINT("Print"),
    ;

    private String realName;

    LibraryTopTypeEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns the constant whose realName equals the input exactly, or null for anything else,
     * including null.
     */
    public static LibraryTopTypeEnum uploadOf(String realName){
        return Stream.of(LibraryTopTypeEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
