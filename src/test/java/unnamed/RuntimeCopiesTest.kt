/*
 * Plain JVM unit tests for a set of self-contained helpers, with no Android runtime. They cover a
 * persistent hash map and its builder, hand-written continuation classes, small coroutine
 * utilities, a value decoder with NothingSerializer, and several holders and loaders. Most checks
 * compare a helper against a standard-library result or read what a recorder continuation
 * collected. The recorder appends every Result it is resumed with, so a test can see what a
 * suspended block finally produced. The tests share no state.
 */
package unnamed

import android.content.ContextWrapper
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okio.buffer
import okio.sink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RuntimeCopiesTest {
    /** Keys with one shared hash, so they end in a collision node below the trie's last level. */
    private data class Clash(val id: Int) {
        /**
         * A constant hash makes every Clash key collide while equality still tells them apart by
         * id.
         */
        override fun hashCode() = 42
    }

    /**
     * Appends each Result it is resumed with to out, so a test reads completions with removeAt(0)
     * or single().
     */
    private fun recorder(out: MutableList<Result<Any?>>) = Continuation<Any?>(EmptyCoroutineContext) { out += it }

    @Test
    fun persistentMapGetPutRemoveBuilderViewsAndIteration() {
        val expected = HashMap<Any?, Any?>()
        val builder = ImmutableHashMap.EMPTY.builder()
        // 3000 int keys plus 5 Clash keys plus the null key gives the 3006 entries checked below.
        for (i in 0 until 3000) builder[i] = "v$i"
        for (i in 0 until 5) builder[Clash(i)] = i
        builder[null] = "none"
        // The builder is read as a Map here, so the HashMap mirror holds the same entries before
        // build.
        expected.putAll(builder)
        val map = builder.build()
        assertEquals(3006, map.size)
        assertEquals("v2999", map[2999])
        assertEquals(3, map[Clash(3)])
        assertTrue(map.containsKey(null) && !map.containsKey(Clash(9)) && map.containsValue("v7"))
        // Equality is checked in both directions, and the hash code must match HashMap's for the
        // same entries.
        assertTrue(expected == map && map == expected)
        assertEquals(expected.hashCode(), map.hashCode())
        assertEquals(expected.keys, map.keys)
        assertEquals(expected.values.toSet(), map.values.toSet())
        assertTrue(map.entries.containsAll(expected.entries))
        // Updating a key to the value it already has returns the same map; a different value
        // returns a new one.
        assertTrue(map === map.update(5, map[5]) && map !== map.update(5, "new"))
        val grown = map.update(-1, "x")
        // update leaves the original untouched: grown has 3007 entries while map keeps 3006.
        assertTrue(grown.size == 3007 && map.size == 3006 && grown.update(-1, "y")[-1] == "y")
        assertEquals("{a=1}", ImmutableHashMap.EMPTY.update("a", 1).toString())
        // The built map rejects removal through the java.util.Map interface.
        assertThrows(UnsupportedOperationException::class.java) { @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") (map as java.util.Map<Any?, Any?>).remove(1) }

        val editor = map.builder()
        val iterator = editor.entries.iterator()
        var seen = 0
        while (iterator.hasNext()) {
            val key = (iterator.next() as Map.Entry<*, *>).key
            seen++
            if (key !is Int || key % 2 == 0) iterator.remove()
        }
        assertEquals(3006, seen)
        assertEquals((1 until 3000 step 2).toSet(), editor.keys)
        assertTrue(map.size == 3006 && editor.build().size == 1500)
        val writer = editor.entries.iterator()
        // setValue through an entry writes into the builder only; the built map still maps 1 to
        // v1.
        while (writer.hasNext()) @Suppress("UNCHECKED_CAST") (writer.next() as MutableMap.MutableEntry<Any?, Any?>).setValue("w")
        assertTrue(editor.values.all { it == "w" } && editor.size == 1500 && map[1] == "v1")
        // A second remove after a single next throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { editor.entries.iterator().apply { next(); remove() }.remove() }
        val stale = editor.keys.iterator()
        stale.next()
        editor.remove(1)
        // An iterator made before a structural change through the builder fails with
        // ConcurrentModificationException on its next step.
        assertThrows(ConcurrentModificationException::class.java) { stale.next() }
    }

    @Test
    fun continuationsResumeTheirBlocks() {
        val out = mutableListOf<Result<Any?>>()
        // ContinuationWrapper: a block that suspends once, then reads the value it was resumed with.
        var pending: ContinuationWrapper? = null
        // On its first call the block suspends and saves a ContinuationWrapper. Resuming the
        // wrapper calls the block again with the wrapper itself, whose label is below 0 and whose
        // result holds the resumed value, so the block returns and the recorder receives the
        // string.
        val block = object : Function2<Any?, Continuation<Any?>, Any?> {
            override fun invoke(collector: Any?, continuation: Continuation<Any?>): Any? =
                if (continuation is ContinuationWrapper && continuation.label < 0) "block got ${continuation.result}"
                else COROUTINE_SUSPENDED.also { pending = ContinuationWrapper(this, continuation) }
        }
        assertSame(COROUTINE_SUSPENDED, block(null, recorder(out)))
        pending!!.resume(1)
        assertEquals("block got 1", out.removeAt(0).getOrThrow())

        // ResultContinuation: resuming re-enters the flow's collect with itself.
        var entered: Continuation<*>? = null
        val flow = object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) =
                suspendCoroutineUninterceptedOrReturn<Unit> { entered = it; Unit }
        }
        // Resuming stores "x" as the result and re-enters collect with the ResultContinuation
        // itself; collect's Unit then reaches the recorder.
        val resultContinuation = ResultContinuation(flow, recorder(out))
        resultContinuation.resume("x")
        assertSame(resultContinuation, entered)
        assertEquals("x", resultContinuation.result)
        assertEquals(Unit, out.removeAt(0).getOrThrow())

        // StreamContinuation: the resolver carries on from its saved label.
        var saved: StreamContinuation? = null
        val resolver = object : StreamResolver {
            // Follows the same pattern as the block above: the first entry saves a
            // StreamContinuation and suspends, and re-entry with a label below 0 answers using the
            // pending request.
            override suspend fun resolve(request: Any?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
                if (c is StreamContinuation && c.label < 0) "url for ${c.pending}"
                else COROUTINE_SUSPENDED.also { saved = StreamContinuation(this, c) }
            }
        }
        assertSame(COROUTINE_SUSPENDED, (suspend { resolver.resolve("id") }).startCoroutineUninterceptedOrReturn(recorder(out)))
        saved!!.resume("id")
        assertEquals("url for id", out.removeAt(0).getOrThrow())

        // ResumableContinuation: await never returns a value; a failure it is resumed with is thrown.
        val resumable = ResumableContinuation(recorder(out))
        resumable.resume(5)
        assertTrue(out.isEmpty())
        resumable.resumeWithException(IllegalStateException("stop"))
        assertEquals("stop", out.single().exceptionOrNull()!!.message)
        // CancellationWait: cancelling its job ends it.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { suspendCoroutineUninterceptedOrReturn<Nothing> { CancellationWait.await("a", null, null, it) } }
        job.cancel()
        assertTrue(job.isCompleted)
    }

    @Test
    fun coroutineHelpersDoTheirJobs() = runBlocking {
        // Time stamps become milliseconds: [00:01.50] is 1500 ms and [01:02] is 1 × 60,000 + 2,000
        // = 62000 ms.
        val lines = TrackLookup.parser.findAll("[00:01.50]hello\n[01:02]world").asFlow()
        val upper = CollectorWrapper(lines, Mapper(7), true) { (it as LyricLine).text.uppercase() }
        assertEquals(listOf("HELLO", "WORLD"), upper.toList())
        assertEquals(listOf(LyricLine(1500L, "hello"), LyricLine(62000L, "world")), CollectorWrapper(lines, Mapper(7), false) { it }.toList())

        val own = CoroutineContextMember(2)
        // own, built with 2, acts as its own key apart from firstInstance: the context holds two
        // elements, and removing own leaves firstInstance by itself.
        val context = EmptyCoroutineContext + CoroutineContextMember.firstInstance + own
        assertTrue(context[own] === own && context[CoroutineContextMember.firstInstance] === CoroutineContextMember.firstInstance)
        assertSame(CoroutineContextMember.firstInstance, CoroutineContextMember(1).key)
        assertEquals(2, context.fold(0) { count, _ -> count + 1 })
        assertSame(CoroutineContextMember.firstInstance, context.minusKey(own))

        val ran = mutableListOf<String>()
        val actions = object : PairedActions {
            override suspend fun runFirst() { ran += "first" }
            override suspend fun runSecond() { ran += "second" }
        }
        pairedActionSecond(actions)
        pairedActionFirst(actions)
        assertEquals(listOf("second", "first"), ran)

        val ok = object : LoadResult() {}
        // A block that returns is paired with true. A thrown failure is wrapped in a LoadError
        // whose count came from the lambda called with false, giving 2.
        assertEquals(ok to true, TryCatchCoroutine({ _, _ -> ok }, { 1 }, false)())
        val failure = IllegalStateException("offline")
        val (result, done) = TryCatchCoroutine({ _, _ -> throw failure }, { if (it) 1 else 2 }, false)()
        assertTrue(done)
        assertTrue(failure === (result as LoadError).error && result.count == 2)

        // The extra value 7 comes first. Lower bits 0b101 set bits 0 and 2, giving offset 100 + 0
        // and 100 + 2. Upper bit 0 gives 100 + 64 = 164.
        val ids = sequence { bitmaskIterate(IdBitSet(upperBits = 1L, lowerBits = 0b101L, offset = 100L, extraValues = longArrayOf(7L))) }
        assertEquals(listOf(7L, 100L, 102L, 164L), ids.toList())

        val deferred = CompletableDeferred<Any?>()
        // Job behaviour is delegated to the deferred, so join waits on it; awaitValue starts an
        // await on it directly.
        val async = object : AsyncResult, kotlinx.coroutines.Job by deferred {
            override fun completedValue() = deferred.getCompleted()
            override fun awaitValue(continuation: SuspendingLambda) = (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(continuation)
        }
        deferred.complete("value")
        async.join()
        assertEquals("value", async.completedValue())
    }

    /** A decoder over a list of values, as a ValueDecoder implementer writes it. */
    private class ListDecoder(vararg values: Any?) : ValueDecoder {
        /**
         * Every read takes and casts the head value; isAtEnd reports true when the next value is
         * null or none remain.
         */
        private val rest = ArrayDeque(values.toList())
        override fun readStructure(descriptor: kotlinx.serialization.descriptors.SerialDescriptor) = throw UnsupportedOperationException()
        override fun readBoolean() = rest.removeFirst() as Boolean
        override fun readByte() = rest.removeFirst() as Byte
        override fun readChar() = rest.removeFirst() as Char
        override fun readDouble() = rest.removeFirst() as Double
        override fun readEnum(descriptor: kotlinx.serialization.descriptors.SerialDescriptor) = rest.removeFirst() as Int
        override fun readInline(descriptor: kotlinx.serialization.descriptors.SerialDescriptor) = this
        override fun readInt() = rest.removeFirst() as Int
        override fun readLong() = rest.removeFirst() as Long
        override fun readShort() = rest.removeFirst() as Short
        override fun readString() = rest.removeFirst() as String
        override fun isAtEnd() = rest.firstOrNull() == null
        override fun readFloat() = rest.removeFirst() as Float
    }

    @Test
    fun nothingSerializerThrowsThroughAnyDecoder() {
        val decoder = ListDecoder(42, "text", null)
        assertEquals(42, decoder.accept(Int.serializer()))
        assertEquals("text", decoder.decodeSerializableValue(String.serializer()))
        // The null at the head makes isAtEnd true, so the nullable decode returns null without
        // reading an Int.
        assertEquals(null, decoder.decodeNullableSerializableValue(Int.serializer()))
        // Decoding NothingSerializer fails with this message from the custom decoder and from Json
        // alike.
        val error = assertThrows(SerializationException::class.java) { decoder.accept(NothingSerializer.INSTANCE) }
        assertEquals("'kotlin.Nothing' does not have instances", error.message)
        assertThrows(SerializationException::class.java) { Json.decodeFromString(NothingSerializer.INSTANCE, "1") }
        assertEquals("kotlin.Nothing", NothingSerializer.INSTANCE.descriptor.serialName)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private class Tooltip : TooltipState {
        var dismissed = 0
        override val transition = MutableTransitionState(false)
        override val isVisible get() = false
        override val isPersistent get() = false
        override suspend fun show(mutatePriority: MutatePriority) = Unit
        override fun dismiss() { dismissed++ }
        override fun onDispose() = Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun holdersAndLoaders() = runBlocking {
        // A ContextWrapper with no base context still yields DEFAULT_TAG.
        assertSame(ConstantSupplier.DEFAULT_TAG, ConstantSupplier(ContextWrapper(null)).get())

        var closed = 0
        val holder = ResourceHolder(object : Resource {
            override fun bytes() = ByteArray(0)
            override fun close() { closed++ }
        })
        val out = mutableListOf<Result<Any?>>()
        // Invoking the task continuation closes the held resource exactly once.
        TaskContinuation(holder, null, 11).invoke(null, recorder(out))
        assertEquals(1, closed)

        val tooltip = Tooltip()
        resourceLoadFromRequest(tooltip, MutatePriority.UserInput) {}
        resourceLoadFromRequest(tooltip, MutatePriority.PreventUserInput) {}
        // UserInput leaves the tooltip shown, while PreventUserInput dismisses it once.
        assertEquals(1, tooltip.dismissed)
        val start = System.nanoTime()
        assertThrows(TimeoutCancellationException::class.java) { runBlocking { resourceLoadFromRequest(tooltip, MutatePriority.Default) { awaitCancellation() } } }
        // A block that never finishes times out between 1.5 and 8 seconds, then the tooltip is
        // dismissed a second time.
        assertTrue((System.nanoTime() - start) / 1_000_000 in 1500L..8000L)
        assertEquals(2, tooltip.dismissed)

        val dir = Files.createTempDirectory("store").toFile()
        // A missing file reads as empty preferences, a written file reads back its values, and a
        // directory fails with FileNotFoundException naming its path.
        assertEquals(emptyPreferences(), resourceLoadStream(StoreFile(File(dir, "missing.preferences_pb"))))
        val stored = preferencesOf(stringPreferencesKey("name") to "value")
        val file = File(dir, "settings.preferences_pb")
        file.sink().buffer().use { PreferencesSerializer.writeTo(stored, it) }
        assertEquals(stored, resourceLoadStream(StoreFile(file)))
        val unreadable = File(dir, "folder").apply { mkdir() }
        val error = runCatching { resourceLoadStream(StoreFile(unreadable)) }.exceptionOrNull()
        assertTrue(error is FileNotFoundException && error.message!!.contains(dir.path))

        val request = PendingRequest(CoroutineName("request"), CompletableDeferred())
        // The handler runs in the request's context and completes its deferred; the first attempt
        // on a request returns true.
        assertTrue(resourceLoadOpen({ _, _ -> "handled in " + kotlin.coroutines.coroutineContext[CoroutineName]!!.name }, request))
        assertEquals("handled in request", request.deferred.await())
        val failed = PendingRequest(EmptyCoroutineContext, CompletableDeferred())
        assertTrue(resourceLoadOpen({ _, _ -> throw IllegalStateException("no") }, failed))
        // Once the request has completed, even with the earlier failure, another attempt returns
        // false and leaves that failure in place.
        assertFalse(resourceLoadOpen({ _, _ -> "late" }, failed))
        assertEquals("no", runCatching { failed.deferred.await() }.exceptionOrNull()!!.message)

        var heard: Any? = null
        val node = object : ListenerHolder() { override fun draw(context: DrawScope) = Unit }
        // Notifying before a listener is set does nothing; afterwards the listener receives the
        // node itself.
        node.notifyListener()
        node.setListener { heard = it; Unit }
        node.notifyListener()
        assertSame(node, heard)

        // The steps run from 0 to 200 in 50s.
        assertEquals(listOf(0, 50, 100, 150, 200), ThresholdSteps.steps)
    }
}
