/*
 * Static wrappers over one Gson instance, which is shared because Gson holds no per-call state.
 */
package com.teldezo.wscxz.other;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON conversion through one shared Gson.
 */
public final class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String GsonToString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        // getParameterized builds the runtime type List<cls>, so elements come back as cls objects
        // rather than Gson's default maps.
        return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
