package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row's click callback (a Kotlin () -> Unit) whose body is named execute. */
public interface Action extends Function0<Unit> {
    Object execute();

    @Override
    default Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
