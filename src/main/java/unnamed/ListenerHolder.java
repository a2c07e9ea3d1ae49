/*
 * Base for drawable items that hold one optional callback: notifyListener hands the item itself to
 * that callback, and subclasses supply the drawing.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public abstract class ListenerHolder {
    public Function1 listener;

    public Function1 getListener() {
        return this.listener;
    }

    public final void notifyListener() {
        // Goes through the getter, so a subclass override decides which callback runs.
        Function1 listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public abstract void draw(DrawScope context);

    public void setListener(Function1 listener) {
        this.listener = listener;
    }
}
