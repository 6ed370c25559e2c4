/*
 * Describes the first-level folders of the system file library, pairing a capitalised realName
 * with a lower-case uploadPathName.
 */
package com.ai.da.common.enums;

import java.util.stream.Stream;

/**
 * 系统文件库 第一级目录 enum
 */
public enum SysFileLevel1TypeEnum {

    IMAGES("Images", "images"),
    ICON_C("Iconc", "iconc"),
    ACCESSORIES("Accessories", "accessories"),
    ;

    private String realName;
    /**
     * Lower-case folder name used when uploading; it is the key uploadOf searches.
     */
    private String uploadPathName;

    SysFileLevel1TypeEnum(String realName, String uploadPathName){
        this.realName = realName;
        this.uploadPathName = uploadPathName;
    }

    public String getRealName() {
        return realName;
    }

    public String getUploadPathName() {
        return uploadPathName;
    }

    /**
     * Looks up by uploadPathName, not realName: "images" gives IMAGES, "Images" gives null.
     */
    public static SysFileLevel1TypeEnum uploadOf(String uploadPathName){
        return Stream.of(SysFileLevel1TypeEnum.values()).filter(value -> value.getUploadPathName().equals(uploadPathName)).findFirst().orElse(null);
    }
}
