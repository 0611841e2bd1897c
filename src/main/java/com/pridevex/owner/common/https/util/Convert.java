/*
 * Turns JSON into objects of a given, possibly generic, type and back again, through one shared
 * Gson instance.
 */
package com.pridevex.owner.common.https.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class Convert {
    /**
     * serializeNulls makes toJson write null fields as explicit nulls instead of leaving them out.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
