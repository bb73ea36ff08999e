package com.huawei.agconnect.config.support;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.JsonProcessingFactory;
import com.huawei.agconnect.core.Service;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * {@link AGConnectOptions} read from a JSON config stream or, without one, from string resources.
 * Custom options and registered JSON processors are consulted before the config source.
 */
public class b implements AGConnectOptions {

    private final Context b;

    private final AGCRoutePolicy d;

    private final String c;

    private final d e;

    private final Map<String, String> f;

    private final List<Service> g;
    private final String a;

    private final Map<String, String> h = new HashMap<>();

    public b(Context context, String packageName, AGCRoutePolicy routePolicy,
             InputStream configContent, Map<String, String> customOptions, List<Service> services, String identifier) {
        this.b = context;
        this.c = packageName == null ? context.getPackageName() : packageName;
        if (configContent != null) {
            this.e = new f(configContent);
            j.a(configContent);
        } else {
            this.e = new i(context, this.c);
        }
        String checkedValue = this.e.a(StringFog.decrypt(""), null);
        String flaggedValue = StringFog.decrypt("");
        if (flaggedValue.equals(checkedValue)) {
            Log.e(StringFog.decrypt("")
                    , StringFog.decrypt(""));
        }
        this.d = routePolicy == AGCRoutePolicy.UNKNOWN ? j.a(
                this.e.a(StringFog.decrypt(""), null),
                this.e.a(StringFog.decrypt(""), null))
                : routePolicy;
        this.f = j.a(customOptions);
        this.g = services;
        this.a = identifier == null ? b() : identifier;
    }

    private String a(String key) {
        Map<String, JsonProcessingFactory.JsonProcessor> processors = JsonProcessingFactory.getProcessors();
        if (!processors.containsKey(key)) {
            return null;
        }
        if (h.containsKey(key)) {
            return h.get(key);
        }

        JsonProcessingFactory.JsonProcessor processor = processors.get(key);
        if (processor == null) {
            return null;
        }
        String value = processor.processOption(this);
        h.put(key, value);
        return value;
    }

    private String b() {
        StringBuilder builder = new StringBuilder(StringFog.decrypt("")).append(c).append('\'');
        builder.append(StringFog.decrypt("")).append(d);
        builder.append(StringFog.decrypt("")).append(this.e.toString().hashCode());
        builder.append(StringFog.decrypt("")).append(new JSONObject(f).toString().hashCode());
        builder.append('}');
        return String.valueOf(builder.toString().hashCode());
    }

    public List<Service> a() {
        return this.g;
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean orDefault) {
        String value = getString(key, String.valueOf(orDefault));
        return Boolean.parseBoolean(value);
    }

    @Override
    public Context getContext() {
        return b;
    }

    @Override
    public String getIdentifier() {
        return a;
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public int getInt(String key, int orDefault) {
        try {
            String value = getString(key, String.valueOf(orDefault));
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }
        return orDefault;
    }

    @Override
    public String getPackageName() {
        return c;
    }

    @Override
    public AGCRoutePolicy getRoutePolicy() {
        return d;
    }

    @Override
    public String getString(String key) {
        return getString(key, null);
    }

    @Override
    public String getString(String key, String orDefault) {
        if (key == null) {
            return orDefault;
        }

        key = j.a(key);
        String value = f.get(key);
        if (value != null) {
            return value;
        }

        value = a(key);
        if (value != null) {
            return value;
        }
        return this.e.a(key, orDefault);
    }
}
