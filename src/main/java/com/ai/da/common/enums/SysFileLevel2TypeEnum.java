/*
 * Describes the second-level folders of the system file library, each with a capitalised realName
 * and a lower-case uploadPathName. Lookups go either by path name through uploadOf or by realName
 * through realNameOf, and both return null when nothing matches. The Python helpers work on five
 * garment constants only, Blouse, Dress, Outwear, Skirt and Trousers, and leave out the icon,
 * accessory, hairstyle and body entries.
 */
package com.ai.da.common.enums;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 系统文件库 第二级目录 enum
 */
public enum SysFileLevel2TypeEnum {

    ICON("Icon","icon"),
    BAG("Bag","bag"),
    /**
     * The constant name is plural, but both of its strings are the singular "Earring" and
     * "earring", so lookups must use the singular.
     */
    EARRINGS("Earring","earring"),
    HAIRSTYLE("Hairstyle","hairstyle"),
    SHOES("Shoes","shoes"),
    BODY("Body","body"),
    BLOUSE("Blouse","blouse"),
    DRESS("Dress","dress"),
    OUTWEAR("Outwear","outwear"),
    SKIRT("Skirt","skirt"),
    TROUSERS("Trousers","trousers"),
    ;

    private String realName;
    private String uploadPathName;

    SysFileLevel2TypeEnum(String realName, String uploadPathName){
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
     * Matches the lower-case path name, e.g. "shoes" gives SHOES, while "Shoes" gives null.
     */
    public static SysFileLevel2TypeEnum uploadOf(String uploadPathName){
        return Stream.of(SysFileLevel2TypeEnum.values()).filter(value -> value.getUploadPathName().equals(uploadPathName)).findFirst().orElse(null);
    }

    /**
     * Searches every constant by realName, so "Icon" gives ICON and "icon" gives null.
     */
    public static SysFileLevel2TypeEnum realNameOf(String realName){
        return Stream.of(SysFileLevel2TypeEnum.values()).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }

    /**
     * 只在python生成图的服装类别中按realName查找
     */
    public static SysFileLevel2TypeEnum realNameOfPython(String realName){
        // Names outside the five garments, such as "Bag", return null here even though realNameOf
        // would find them.
        return Stream.of(BLOUSE, DRESS, OUTWEAR, SKIRT, TROUSERS).filter(value -> value.getRealName().equals(realName)).findFirst().orElse(null);
    }

    public static List<String> ofPython(){
        // Keeps the listed order, giving [Blouse, Dress, Outwear, Skirt, Trousers].
        return Stream.of(BLOUSE, DRESS, OUTWEAR, SKIRT, TROUSERS).map(SysFileLevel2TypeEnum::getRealName).collect(Collectors.toList());
    }

    public static List<String> ofPythonPath(){
        // Same five constants in the same order, but returns path names: [blouse, dress, outwear,
        // skirt, trousers].
        return Stream.of(BLOUSE, DRESS, OUTWEAR, SKIRT, TROUSERS).map(SysFileLevel2TypeEnum::getUploadPathName).collect(Collectors.toList());
    }
}
