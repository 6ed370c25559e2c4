/*
 * Describes one design element: its type, vector path, hex colour, optional print, icon, business
 * id and body image paths. The static lists group second-level type names, so a caller can
 * classify an element by checking whether its type is in one of them.
 */
package com.ai.da.python.vo;

import com.ai.da.common.enums.CollectionLevel2TypeEnum;
import com.ai.da.common.enums.SysFileLevel2TypeEnum;
import lombok.Data;

import java.util.Arrays;
import java.util.List;

@Data
public class DesignPythonItem {
    /**
     * 动态元素ID 不是mojo中的id  而是sysFile中关联的id
     */
    private Long elementId;
    /**
     * 类型 dress
     */
    private String type;
    /**
     * 矢量图路径
     */
    private String path;
    /**
     * 自定义元素颜色 传hex16进制码 例如 ： “#ffffff”
     */
    private String color;
    /**
     *     印花 信息
     */
    private DesignPythonItemPrint print;
    /**
     *   icon图
     *   对应 用户作图中的图标， 局部渲染时传
     */
    private String icon;
    /**
     * 业务id
     */
    private Long businessId;


    /**
     * These two use snake_case, like the fields of DesignPythonItemBody.
     */
    private String body_path;

    private String body_mask_path;

    /**
     * 按二级类型名称分组的类型列表
     */
    public  static List<String> OUTWEAR_DRESS_BLOUSE =
            Arrays.asList(CollectionLevel2TypeEnum.OUTWEAR.getRealName(),
                    CollectionLevel2TypeEnum.DRESS.getRealName(),
                    CollectionLevel2TypeEnum.BLOUSE.getRealName());
    /**
     * Arrays.asList returns fixed-size lists, so adding or removing a name throws
     * UnsupportedOperationException.
     */
    public  static List<String> SKIRT_TROUSERS =
            Arrays.asList(CollectionLevel2TypeEnum.SKIRT.getRealName(),
                    CollectionLevel2TypeEnum.TROUSERS.getRealName());
    public  static List<String> SYS_HAIRSTYLE_SHOES_BODY =
            Arrays.asList(SysFileLevel2TypeEnum.HAIRSTYLE.getRealName(),
                    SysFileLevel2TypeEnum.SHOES.getRealName(),
                    SysFileLevel2TypeEnum.EARRINGS.getRealName(),
                    SysFileLevel2TypeEnum.BODY.getRealName());
    /**
     * Holds the same names as the list above except BODY, and includes EARRINGS despite the name.
     */
    public  static List<String> SYS_HAIRSTYLE_SHOES =
            Arrays.asList(SysFileLevel2TypeEnum.HAIRSTYLE.getRealName(),
                    SysFileLevel2TypeEnum.SHOES.getRealName(),
                    SysFileLevel2TypeEnum.EARRINGS.getRealName());
}
