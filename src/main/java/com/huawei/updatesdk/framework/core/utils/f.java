package com.huawei.updatesdk.framework.core.utils;

import com.taltevo.android.app.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class f {

    private static final String a = StringFog.decrypt("");

    public static Class a(Field field) {
        int index = 0;

        if (Map.class.isAssignableFrom(field.getType())) {
            index = 1;
        } else if (!List.class.isAssignableFrom(field.getType())) {
            return null;
        }
        return a(field, index);
    }

    /**
     * 获取对应字段类型的泛型类型.
     *
     * @param field 字段.
     * @param index 类型索引. map的key和value参数.
     * @return 字段类型对象
     */
    private static Class a(Field field, int index) {
        Class elementClass = null;
        try {
            Type genericType = field.getGenericType();
            if (genericType instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) genericType;
                // actualTypeArguments代表泛型参数.
                Type[] actualTypeArguments = pt.getActualTypeArguments();

                if (actualTypeArguments != null && actualTypeArguments.length > index) {

                    if (actualTypeArguments[index] instanceof Class) {
                        return (Class) actualTypeArguments[index];
                    }
                    String elementTypeName = actualTypeArguments[index].toString();
                    int startIndex = elementTypeName.indexOf(StringFog.decrypt(""));
                    startIndex = startIndex < 0 ? 0 : startIndex;
                    int endIndex = elementTypeName.indexOf(StringFog.decrypt(""));
                    endIndex = endIndex < 0 ? elementTypeName.length() : endIndex;
                    elementClass = Class.forName(elementTypeName.substring(startIndex, endIndex));

                }
            }
        } catch (ClassNotFoundException e) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(a,
                    StringFog.decrypt("") + e.getMessage());
        }
        return elementClass;
    }

    /**
     * Collects the fields of the class and all of its superclasses, superclass fields first,
     * leaving out fields whose name contains the filtered marker.
     */
    public static Field[] a(Class cls) {

        Field[] fields = null;
        Field[] subFields = null;
        if (cls.getSuperclass() != null) {
            subFields = a(cls.getSuperclass());
        }
        fields = cls.getDeclaredFields();

        if (subFields != null && subFields.length > 0) {
            Field[] temp = new Field[fields.length + subFields.length];
            System.arraycopy(subFields, 0, temp, 0, subFields.length);
            System.arraycopy(fields, 0, temp, subFields.length, fields.length);
            fields = temp;
        }

        List tmpList = new ArrayList();
        for (Field field : fields) {
            String name = field.getName();
            if (name.indexOf(StringFog.decrypt("")) < 0) {
                tmpList.add(field);
            }
        }
        if (tmpList.size() != fields.length) {
            fields = new Field[tmpList.size()];
            tmpList.toArray(fields);
        }
        return fields;
    }
}
