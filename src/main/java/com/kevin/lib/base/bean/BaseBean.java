package com.kevin.lib.base.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Base of the app's beans: keeps the source text it was parsed from and maps its own fields by name.
 */
public class BaseBean implements Serializable {
    private String sourceData;

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    /**
     * The fields declared by the concrete class, name to value.
     */
    public HashMap<String, Object> objectToMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                map.put(field.getName(), field.get(this));
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + objectToMap();
    }
}
