/*
 * Zero-argument Kotlin function object that captures a Compose MutableState, a one-argument
 * callback and an action byte when it is constructed; it can be passed wherever a Function0 is
 * expected.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction implements Function0
{
    public final byte action;
    /**
     * Receives false only after state has been set; its return value is discarded.
     */
    public final Function1 callback;
    /**
     * Receives the Boolean true on each invoke.
     */
    public final MutableState state;
    
    public ResetStateAction(final MutableState state, final Function1 callback, final byte action) {
        this.action = action;
        this.state = state;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke() {
        // Every action value, including values not listed, does the same thing: it sets state to
        // true, then calls callback.invoke(false), then returns Unit.INSTANCE. State is set before the callback
        // runs.
        switch (this.action) {
            default: {
                this.state.setValue(true);
                this.callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(true);
                this.callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(true);
                this.callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(true);
                this.callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(true);
                this.callback.invoke(false);
                return Unit.INSTANCE;
            }
            case 0: {
                this.state.setValue(true);
                this.callback.invoke(false);
                return Unit.INSTANCE;
            }
        }
    }
}
