/*
 * Pairs a type name with its body and body mask paths.
 */
package com.ai.da.python.vo;

import lombok.Data;

@Data
public class DesignPythonItemBody {
    private String type;

    private String body_path;

    private String body_mask_path;

}
