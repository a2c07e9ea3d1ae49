package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The text facade (TextFacade.text) for Java callers, whose $changed bits and default mask are laid
 * out for material3 Text's 18 parameters (text, modifier, color, autoSize, fontSize, fontStyle,
 * fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
 * maxLines, minLines, onTextLayout, style): they are moved to the facade's own 14 slots.
 */
public final class TextFields {
    /** For each slot of the facade, the slot of material3 Text it stands for. */
    private static final int[] SLOTS = {0, 1, 2, 4, 6, 7, 8, 10, 11, 12, 13, 14, 15, 17};

    private TextFields() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleHolder style, Composer composer, int changed, int changed1, int defaults) {
        int[] given = {changed, changed1};
        int[] moved = {changed & 1, 0};
        int mask = 0;
        for (int slot = 0; slot < SLOTS.length; slot++) {
            int from = SLOTS[slot];
            mask |= (defaults >> from & 1) << slot;
            moved[slot / 10] |= (given[from / 10] >> (1 + from % 10 * 3) & 7) << (1 + slot % 10 * 3);
        }
        TextFacade.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, moved[0], moved[1], mask);
    }
}
