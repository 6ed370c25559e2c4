/*
 * Tells single from overall by a lower-case realName.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

public enum SingleOverallEnum {

    SINGLE("single"),
    OVERALL("overall"),
    ;

    private String realName;

    SingleOverallEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Case-sensitive lookup, so "single" gives SINGLE but "Single" returns null.
     */
    public static SingleOverallEnum of(String realName){
        return Stream.of(SingleOverallEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
