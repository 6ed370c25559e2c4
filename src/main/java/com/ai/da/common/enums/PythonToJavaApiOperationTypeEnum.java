/*
 * Names operation types by a camelCase realName, with the snake_case form noted beside each
 * constant.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

public enum PythonToJavaApiOperationTypeEnum {

    GENERATE_PRINT("generatePrint"), //generate_print
    GENERATE_ADVANCED_DESIGN("generateAdvancedDesign"), //generate_advance
    DESIGN_COLLECTION("designCollection"), //design_collection
    ;

    private String realName;

    PythonToJavaApiOperationTypeEnum(String realName){
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Only the camelCase names match: "generatePrint" gives GENERATE_PRINT, but the snake_case
     * form "generate_print" returns null.
     */
    public static PythonToJavaApiOperationTypeEnum uploadOf(String realName){
        return Stream.of(PythonToJavaApiOperationTypeEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }
}
