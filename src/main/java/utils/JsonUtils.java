/*
 * Creates one shared instance on first use, holding a single default Gson, and converts objects to
 * and from JSON text through it.
 */
package utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static JsonUtils instance;
    public final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        if (instance == null) {
            instance = new JsonUtils();
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
