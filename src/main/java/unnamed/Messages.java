package unnamed;

import java.nio.charset.StandardCharsets;

/** Reads a message out of a Resource: its bytes, or its UTF-8 text when asBytes is false. */
public final class Messages {
    private Messages() {
    }

    public static Object read(Resource resource, boolean asBytes) {
        byte[] bytes = resource.bytes();
        return asBytes ? bytes : new String(bytes, StandardCharsets.UTF_8);
    }
}
