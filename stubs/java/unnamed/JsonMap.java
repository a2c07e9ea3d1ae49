package unnamed;

import java.util.HashMap;

/** Stand-in for NewPipe Extractor's JSON object (nanojson JsonObject): missing or mistyped members read as empty or default. */
public class JsonMap extends HashMap<String, Object> {
    public JsonMap getObject(String key) {
        Object value = get(key);
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap();
    }

    public JsonList getArray(String key) {
        Object value = get(key);
        return value instanceof JsonList ? (JsonList) value : new JsonList();
    }

    public String getString(String key, String fallback) {
        Object value = get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public int getInt(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
