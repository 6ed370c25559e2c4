/*
 * Codes the kind of print picture on a current design, each constant with a numeric code and a
 * description.
 */
package com.ai.da.common.enums;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum  CurrentDesignPrintPictureTypeEnum {

    NO(1, "空白"),
    PIN(2,"PIN"),
    NO_PIN(3,"noPIN")
    ;

    private Integer code;

    private String desc;

    CurrentDesignPrintPictureTypeEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Matches in declaration order, not input order, e.g. [3,1] gives NO then NO_PIN; an empty
     * list gives an empty result.
     */
    public static List<CurrentDesignPrintPictureTypeEnum> ofList(List<Integer> codes){
        return Stream.of(values()).filter(value -> codes.contains(value.code)).collect(Collectors.toList());
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
