/*
 * Holds top-level settings for one design request as a Lombok data bean with snake_case property
 * names.
 */
package com.ai.da.python.vo;

import com.google.common.collect.Maps;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class DesignPythonBasic {
    private String save_name;
    private String single_overall;
    private String switch_category;
    private List<String> priority;
    private Boolean self_template;
    private Double scale_bag;
    private Double scale_earrings;
    /**
     * Starts as an empty map, so it is non-null until a setter replaces it.
     */
    private Map<String,List<Integer>> body_point_test = Maps.newHashMap();
}
