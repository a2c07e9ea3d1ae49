package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** ImmutableHashMap's toString of one entry (kind 1): "key=value", with the map itself as "(this Map)". */
public final class EntryFormatter implements Function1 {
    public final ImmutableHashMap map;
    public final byte kind;

    public EntryFormatter(ImmutableHashMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        Map.Entry entry = (Map.Entry) element;
        return text(entry.getKey()) + "=" + text(entry.getValue());
    }

    private String text(Object value) {
        return value == map ? "(this Map)" : String.valueOf(value);
    }
}
