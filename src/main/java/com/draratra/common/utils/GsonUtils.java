/*
 * Converts between JSON text and objects through one Gson instance that is shared and created when
 * the class loads.
 */
package com.draratra.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * A null json or one that does not parse gives null.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            // Gson returns null for empty input, and JsonSyntaxException is a JsonParseException,
            // so malformed text ends in the catch.
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A null object gives "null".
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static String ListToJson(List<?> list) {
        return gson.toJson(list);
    }
}
