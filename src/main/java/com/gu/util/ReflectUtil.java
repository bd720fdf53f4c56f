package com.gu.util;

import java.lang.reflect.Field;

/**
 * Reads a field of an object by name, declared in its class or a superclass, whatever its access.
 */
public final class ReflectUtil {

    /** Returns null when there is no such field. */
    public static Object getFieldValue(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException | IllegalAccessException e) {
            }
        }
        return null;
    }
}
