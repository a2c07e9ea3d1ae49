package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A switch row's callback: a Kotlin (Boolean) -> Unit. */
public interface ValueAction extends Function1<Boolean, Unit> {
}
