package com.taltevo.android.volley.vendor.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Date;

/**
 * The one Gson setup of the app and its REST framework. Dates (java.util.Date, java.sql.Timestamp,
 * java.sql.Date) travel as milliseconds since the epoch.
 */
public class GsonHelper {
    private static final Gson GSON = newGson();

    public static Gson newGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new MillisAdapter<>(Date::new))
                .registerTypeAdapter(Timestamp.class, new MillisAdapter<>(Timestamp::new))
                .registerTypeAdapter(java.sql.Date.class, new MillisAdapter<>(java.sql.Date::new))
                .create();
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    private interface DateFactory<T extends Date> {
        T create(long millis);
    }

    private static class MillisAdapter<T extends Date> extends TypeAdapter<T> {
        private final DateFactory<T> mFactory;

        MillisAdapter(DateFactory<T> factory) {
            mFactory = factory;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.getTime());
            }
        }

        @Override
        public T read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                return mFactory.create(in.nextLong());
            } catch (NumberFormatException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
