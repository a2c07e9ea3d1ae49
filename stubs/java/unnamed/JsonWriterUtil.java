package unnamed;

import org.json.JSONObject;

/** Stand-in for NewPipe Extractor's JSON writer (nanojson JsonWriter.string). */
public final class JsonWriterUtil {
    private JsonWriterUtil() {
    }

    public static String write(JsonMap map) {
        return new JSONObject(map).toString();
    }
}
