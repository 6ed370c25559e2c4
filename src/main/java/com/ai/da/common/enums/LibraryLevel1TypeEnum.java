/*
 * Lists the first-level folders of the design library; unlike the collection folders it has Models
 * and no Colorboard.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

/**
 * design library 里面 collection第一级目录 enum
 */
public enum LibraryLevel1TypeEnum {
    MOOD_BOARD("Moodboard"), //mood board
    PRINT_BOARD("Printboard"), //print board
    SKETCH_BOARD("Sketchboard"), //sketch board
    MARKETING_SKETCH("MarketingSketch"), //marketing sketch
    MODELS("Models"), //models
    ;

    private String realName;

    LibraryLevel1TypeEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Matches realName exactly and case-sensitively, e.g. "Models" gives MODELS, and returns null
     * when nothing matches.
     */
    public static LibraryLevel1TypeEnum uploadOf(String realName){
        return Stream.of(LibraryLevel1TypeEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
