/*
 * Tags which source an uploaded design picture came from, each constant carrying a numeric code
 * and a description.
 */
package com.ai.da.common.enums;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 上传的图片是哪一种子类型
 */
public enum CurrentDesignPictureTypeEnum {

    PIN(1,"PIN"),
    USER_LIBRARY(2,"userLibrary"),
    SYS_FILE(3,"sysFile"),
    NO_PIN(4,"noPIN"),//既不是PIN也不是系统文件库提取的也不是用户自己的图片库提取的


    ;

    private Integer code;

    private String desc;

    CurrentDesignPictureTypeEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Matches the constant name, not desc, so "PIN" and "USER_LIBRARY" work but "userLibrary"
     * returns null.
     */
    public static CurrentDesignPictureTypeEnum of(String name){
        return Stream.of(values()).filter(value -> value.name().equals(name)).findFirst().orElse(null);
    }

    /**
     * Result keeps declaration order and ignores unknown or repeated codes, e.g. [4,2,2,9] gives
     * USER_LIBRARY then NO_PIN; a null list throws NullPointerException.
     */
    public static List<CurrentDesignPictureTypeEnum> ofList(List<Integer> codes){
        return Stream.of(values()).filter(value -> codes.contains(value.code)).collect(Collectors.toList());
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
