package unnamed;

import kotlin.jvm.functions.Function0;

/** The crash screen's close button (tag 21): hands on to its {@link DismissHandler}. */
public final class CloseAppAction implements Function0 {
    private final DismissHandler handler;
    private final byte tag;

    public CloseAppAction(DismissHandler handler, byte tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        handler.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
