package unnamed;

import kotlin.Unit;

public final class ResetStateAction implements zo1
{
    public final byte action;
    public final bp1 callback;
    public final ac3 state;
    
    public ResetStateAction(final ac3 state, final bp1 callback, final byte action) {
        this.action = action;
        this.state = state;
        this.callback = callback;
    }
    
    @Override
    public final Object a() {
        // Every action value, including values not listed, does the same thing: it sets state to
        // true, then calls callback.b(false), then returns Unit.INSTANCE. State is set before the callback
        // runs.
        switch (this.action) {
            default: {
                this.state.setValue(true);
                this.callback.b(false);
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(true);
                this.callback.b(false);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(true);
                this.callback.b(false);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(true);
                this.callback.b(false);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(true);
                this.callback.b(false);
                return Unit.INSTANCE;
            }
            case 0: {
                this.state.setValue(true);
                this.callback.b(false);
                return Unit.INSTANCE;
            }
        }
    }
}
