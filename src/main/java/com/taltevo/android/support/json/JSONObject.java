package com.taltevo.android.support.json;

/**
 * The JSON object of the web bridge: {@code put} never throws, the getters with a default
 * ({@code getString(key, fallback)}, {@code optString}...) never throw, the plain getters throw
 * {@link JSONException} for a missing or mistyped value.
 */
public class JSONObject {

    final org.json.JSONObject json;

    public JSONObject() {
        json = new org.json.JSONObject();
    }

    public JSONObject(String text) {
        try {
            json = new org.json.JSONObject(text);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).json;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).json;
        }
        return value;
    }

    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    /** Sets the value (a string, number, boolean, JSONObject, JSONArray or null to remove). */
    public JSONObject put(String key, Object value) {
        try {
            json.put(key, unwrap(value));
        } catch (org.json.JSONException e) {
            // only a non-finite number gets here; it is left out
        }
        return this;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public int length() {
        return json.length();
    }


    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** The value as a string, or {@code fallback} when it is missing or null. */
    public String getString(String key, String fallback) {
        if (!json.has(key) || json.isNull(key)) {
            return fallback;
        }
        return json.optString(key, fallback);
    }

    public int getInt(String key) {
        try {
            return json.getInt(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int getInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public long getLong(String key) {
        try {
            return json.getLong(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }


    public String optString(String key) {
        return getString(key, "");
    }

    public boolean optBoolean(String key) {
        return json.optBoolean(key);
    }

    public boolean optBoolean(String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    /** The array under the key, or null when it is missing or not an array (never throws). */
    public JSONArray getJSONArraySecurity(String key) {
        org.json.JSONArray array = json.optJSONArray(key);
        return array == null ? null : new JSONArray(array);
    }


    @Override
    public String toString() {
        return json.toString();
    }
}
