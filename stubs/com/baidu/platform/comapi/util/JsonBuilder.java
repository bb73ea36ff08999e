// Stand-in for the Baidu map SDK's streaming JSON writer.
package com.baidu.platform.comapi.util;

import org.json.JSONObject;

public class JsonBuilder {
    private final StringBuilder mJson = new StringBuilder();
    private boolean mNeedComma = false;

    private void comma() {
        if (mNeedComma) {
            mJson.append(',');
        }
    }

    public JsonBuilder object() {
        comma();
        mJson.append('{');
        mNeedComma = false;
        return this;
    }

    public JsonBuilder endObject() {
        mJson.append('}');
        mNeedComma = true;
        return this;
    }

    public JsonBuilder key(String key) {
        comma();
        mJson.append(JSONObject.quote(key)).append(':');
        mNeedComma = false;
        return this;
    }

    public JsonBuilder arrayValue() {
        comma();
        mJson.append('[');
        mNeedComma = false;
        return this;
    }

    public JsonBuilder endArrayValue() {
        mJson.append(']');
        mNeedComma = true;
        return this;
    }

    /** Appends an already written JSON object. */
    public JsonBuilder objectValue(String json) {
        comma();
        mJson.append(json);
        mNeedComma = true;
        return this;
    }

    public JsonBuilder value(int value) {
        comma();
        mJson.append(value);
        mNeedComma = true;
        return this;
    }

    public String getJson() {
        return mJson.toString();
    }
}
