/*
 * Makes shallow bean copies with Spring BeanUtils. copyObject creates a new target instance and
 * copies the properties whose names and types match. copyList does the same for each element and
 * can run an optional hook for extra mapping.
 */
package com.ai.da.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.springframework.beans.BeanUtils;

/**
 * 对象属性拷贝工具: 拷贝同名且类型兼容的属性
 */
public class CopyUtil {

    public static <T> T copyObject(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        // The target class needs an accessible no-arg constructor, or BeanUtils throws.
        T target = BeanUtils.instantiateClass(clazz);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <S, T> List<T> copyList(List<S> sources, Class<T> clazz) {
        return copyList(sources, clazz, null);
    }

    public static <S, T> List<T> copyList(List<S> sources, Class<T> clazz, BiConsumer<S, T> consumer) {
        List<T> targets = new ArrayList<>();
        // A null source list yields an empty, mutable list, never null; a null element becomes a
        // null entry, and the hook still runs with a null target.
        if (sources == null) {
            return targets;
        }
        for (S source : sources) {
            T target = copyObject(source, clazz);
            if (consumer != null) {
                consumer.accept(source, target);
            }
            targets.add(target);
        }
        return targets;
    }
}
