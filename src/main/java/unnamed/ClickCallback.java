package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (a Kotlin (T) -> R), e.g. a menu's onExpandedChange called with false. */
public interface ClickCallback extends Function1<Object, Object> {
}
