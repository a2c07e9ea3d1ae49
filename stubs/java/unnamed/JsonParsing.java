package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for NewPipe Extractor's JSON parser (nanojson JsonParser.object().from): text to JsonMap / JsonList. */
public final class JsonParsing {
    private JsonParsing() {
    }

    public static JsonMap parseObject(String text) throws ParsingError {
        try {
            // This stub parses with org.json, which accepts input nanojson rejects, such as
            // unquoted keys and single-quoted strings.
            return (JsonMap) convert(new JSONObject(text));
        } catch (JSONException e) {
            throw new ParsingError("Could not parse JSON", e);
        }
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JsonMap map = new JsonMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JsonList list = new JsonList();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
