// Stand-in for Huawei update SDK's answer bean: status, HTTP code, error kind; filled from JSON by field names.
package com.huawei.updatesdk.a.b.c.c;

import com.huawei.updatesdk.framework.core.utils.f;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class d {
    private transient int status = 0;
    private transient int responseCode = 0;
    private transient a errorKind;
    private transient String errorMessage;

    /** Kinds of failure. */
    public enum a {
        a, b, c, d, e, f, g, h
    }

    public void a(int code) {
        this.responseCode = code;
    }

    public void a(a kind) {
        this.errorKind = kind;
    }

    public void a(String message) {
        this.errorMessage = message;
    }

    /** HTTP status of the answer */
    public int b() {
        return responseCode;
    }

    public void b(int status) {
        this.status = status;
    }

    /** 0 when answered; 1..6 for the kinds of failure */
    public int d() {
        return status;
    }

    public boolean f() {
        return status == 0 && responseCode == 200;
    }

    public void fromJson(JSONObject json) throws JSONException, ReflectiveOperationException {
        fill(this, json);
    }

    public String toJson() {
        return toJsonObject(this).toString();
    }

    private static boolean skip(Field field) {
        int mod = field.getModifiers();
        return Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic();
    }

    static void fill(Object bean, JSONObject json) throws JSONException, ReflectiveOperationException {
        for (Field field : f.a(bean.getClass())) {
            if (skip(field) || !json.has(field.getName())) {
                continue;
            }
            field.setAccessible(true);
            field.set(bean, value(field.getType(), field, json.get(field.getName())));
        }
    }

    private static Object value(Class<?> type, Field field, Object raw) throws JSONException, ReflectiveOperationException {
        if (raw == JSONObject.NULL) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) raw).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) raw).longValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        }
        if (type == String.class) {
            return raw.toString();
        }
        if (List.class.isAssignableFrom(type) && raw instanceof JSONArray) {
            Class<?> element = f.a(field);
            JSONArray array = (JSONArray) raw;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(element == null ? array.get(i) : value(element, null, array.get(i)));
            }
            return list;
        }
        if (raw instanceof JSONObject) {
            Object nested = type.getDeclaredConstructor().newInstance();
            fill(nested, (JSONObject) raw);
            return nested;
        }
        return raw;
    }

    static JSONObject toJsonObject(Object bean) {
        JSONObject json = new JSONObject();
        for (Field field : f.a(bean.getClass())) {
            if (skip(field)) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object v = field.get(bean);
                if (v instanceof List) {
                    JSONArray array = new JSONArray();
                    for (Object item : (List<?>) v) {
                        array.put(item == null || item instanceof String || item instanceof Number || item instanceof Boolean
                                ? item : toJsonObject(item));
                    }
                    json.put(field.getName(), array);
                } else if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean) {
                    json.putOpt(field.getName(), v);
                } else {
                    json.put(field.getName(), toJsonObject(v));
                }
            } catch (IllegalAccessException | JSONException ignored) {
            }
        }
        return json;
    }
}
