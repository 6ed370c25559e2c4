/*
 * Groups one DesignPythonBasic with a list of DesignPythonItem entries.
 */
package com.ai.da.python.vo;

import lombok.Data;

import java.util.List;

@Data
public class DesignPythonObject {
    private DesignPythonBasic basic;
    private List<DesignPythonItem> items;
}
