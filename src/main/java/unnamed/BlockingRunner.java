package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** kotlinx's runBlocking for the merged lambdas. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    /** runBlocking: runs block on this thread until it completes; a null context is the empty one. */
    public static Object joinBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context != null ? context : EmptyCoroutineContext.INSTANCE, block);
    }
}
