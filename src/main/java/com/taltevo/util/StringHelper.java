package com.taltevo.util;

import com.google.gson.Gson;

public class StringHelper {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }
}
