package unnamed;

import kotlin.Unit;

/** A menu entry's click: closes the menu (eventHandler(false)), then runs the caller's action. */
public final class ContentCallbackLambda implements ItemContent {
    private final ItemContent action;
    private final ClickCallback eventHandler;
    public final byte tag;

    public ContentCallbackLambda(ItemContent action, ClickCallback eventHandler, byte tag) {
        this.action = action;
        this.eventHandler = eventHandler;
        this.tag = tag;
    }

    @Override
    public Unit invoke() {
        eventHandler.invoke(false);
        action.invoke();
        return Unit.INSTANCE;
    }
}
