package unnamed;

import kotlin.Unit;

/** A menu entry's click: closes the menu (eventHandler(false)), then runs the handler. */
public final class HandlerCallbackLambda implements ItemContent {
    private final ActionHandler handler;
    private final ClickCallback eventHandler;
    public final byte tag;

    public HandlerCallbackLambda(ActionHandler handler, ClickCallback eventHandler, byte tag) {
        this.handler = handler;
        this.eventHandler = eventHandler;
        this.tag = tag;
    }

    @Override
    public Unit invoke() {
        eventHandler.invoke(false);
        handler.invoke();
        return Unit.INSTANCE;
    }
}
