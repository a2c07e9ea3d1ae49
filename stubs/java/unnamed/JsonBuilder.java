package unnamed;

import java.util.Map;
import java.util.Stack;

/**
 * Stand-in for NewPipe Extractor's JSON builder (nanojson JsonBuilder): root is the document, stack holds the open objects and
 * arrays, and values go into the innermost open object.
 */
public final class JsonBuilder {
    public static final Object SENTINEL = new Object();

    public final byte kind;
    public Stack stack;
    public Object root;

    public JsonBuilder(byte kind) {
        this.kind = kind;
    }

    /** Opens a new object under key; end() closes it. */
    public JsonBuilder object(String key) {
        JsonMap child = new JsonMap();
        set(child, key);
        this.stack.push(child);
        return this;
    }

    public JsonBuilder end() {
        this.stack.pop();
        return this;
    }

    public JsonBuilder set(Object value, String key) {
        ((Map) this.stack.peek()).put(key, value);
        return this;
    }

    public JsonBuilder put(String key, Object value) {
        return set(value, key);
    }
}
