package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A no-argument action: a Function0 (menu entries, buttons, dismiss callbacks). */
public interface ItemContent extends Function0<Unit> {
}
