package com.jalneria.secol.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON through one shared Gson. The field names of the objects are the JSON names the web pages
 * read and write.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Gson gives null for a null or empty json string, so callers get null rather than an
     * exception in that case.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * A JSON array as a list of cls (an ArrayList).
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        // The parameterised type keeps the element class; with a plain List.class, objects would
        // come back as Gson maps instead of cls.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
