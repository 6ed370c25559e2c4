/*
 * Bundles a list of design objects with Library entities to add.
 */
package com.ai.da.python.vo;

import com.ai.da.mapper.entity.Library;
import lombok.Data;

import java.util.List;

@Data
public class DesignPythonObjects {
    List<DesignPythonObject> objects;
    List<Library> addLibrary;
}
