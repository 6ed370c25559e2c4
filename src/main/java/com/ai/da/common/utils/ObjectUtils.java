/*
 * Reflection check of whether every instance field declared on the object's own class is null.
 */
package com.ai.da.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 对象工具
 */
public class ObjectUtils {

    /**
     * 对象的所有字段是否都为 null
     */
    public static boolean isAllFieldNull(Object object) {
        // getDeclaredFields skips inherited fields, and static ones are skipped below; a null
        // object throws NullPointerException.
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                // Primitive fields come back boxed and are never null, so any primitive field
                // makes the result false.
                if (field.get(object) != null) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return true;
    }
}
