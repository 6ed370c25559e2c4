/*
 * Lists five garment categories by capitalised realName.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

public enum SwitchCategoryEnum {

    OUTWEAR("Outwear"),
    DRESS("Dress"),
    BLOUSE("Blouse"),
    SKIRT("Skirt"),
    TROUSERS("Trousers"),
    ;

    private String realName;

    SwitchCategoryEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Exact match on realName, so "Dress" gives DRESS and "dress" or an unknown name gives null.
     */
    public static SwitchCategoryEnum of(String realName){
        return Stream.of(SwitchCategoryEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
