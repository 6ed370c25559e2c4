/*
 * Maps the first-level folder names of a design collection, such as "Moodboard", to constants,
 * each holding its display name as realName.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

/**
 * design collection 里面 collection第一级目录 enum
 */
public enum CollectionLevel1TypeEnum {

    MOOD_BOARD("Moodboard"), //moodBoards
    PRINT_BOARD("Printboard"), //printBoards
    SKETCH_BOARD("Sketchboard"), //sketchBoards
    COLOR_BOARD("Colorboard"), //colorBoards
    MARKETING_SKETCH("MarketingSketch"), //marketingSketch
    ;

    private String realName;

    CollectionLevel1TypeEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Case-sensitive exact match on realName: "Printboard" gives PRINT_BOARD, while "printboard"
     * or null gives null, because the stored name is the receiver of equals.
     */
    public static CollectionLevel1TypeEnum uploadOf(String realName){
        return Stream.of(CollectionLevel1TypeEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
