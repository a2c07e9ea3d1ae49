package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * A remembered action on a state: tag 7 opens what the state shows (sets it to true); tag 13
 * reads it (the lazy layout's current item provider).
 */
public final class ActionHandler implements Function0 {
    private final MutableState state;
    private final byte tag;

    public ActionHandler(MutableState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    /** The playlist menu's actions (PlayerActionButtons' handlers): invoke() runs action. */
    private kotlin.jvm.functions.Function0<?> action;

    public ActionHandler(kotlin.jvm.functions.Function0<?> action) {
        this(null, (byte) -1);
        this.action = action;
    }

    @Override
    public Object invoke() {
        if (action != null) {
            return action.invoke();
        }
        if (tag == 13) {
            return state.getValue();
        }
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
