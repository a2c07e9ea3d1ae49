package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/** Small runtime helpers of the merged lambdas. */
public final class Objects2 {
    private Objects2() {
    }

    /** runBlocking: runs block on this thread until it completes; a null context is the empty one. */
    public static Object joinBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context != null ? context : EmptyCoroutineContext.INSTANCE, block);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
