/*
 * Lists the second-level garment folders of a design collection by realName.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

/**
 * design collection 里面 collection第二级目录
 */
public enum CollectionLevel2TypeEnum {

    OUTWEAR("Outwear"),
    DRESS("Dress"),
    BLOUSE("Blouse"),
    SKIRT("Skirt"),
    TROUSERS("Trousers"),
    ;

    private String realName;

    CollectionLevel2TypeEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Exact, case-sensitive match; "Dress" gives DRESS, while an unknown name or null gives null.
     */
    public static CollectionLevel2TypeEnum of(String realName){
        return Stream.of(CollectionLevel2TypeEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
