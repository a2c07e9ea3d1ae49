/*
 * Tests single player components in isolation under Robolectric. It covers ResourceReleaseHandler
 * creating and releasing an ExoPlayer with the lifecycle, and FlagUpdateTask and EventRunnable
 * reaching player and analytics listeners through EventOwner. It also covers the
 * least-recently-used evictor inside a CacheStore, NameMappingReporter publishing codec info to
 * Dispatcher.sink, TimeStretchAudioProcessor's output length, and SubtitleDecoderFactory's choice
 * by MIME type. Listener events go through main-looper ListenerSets, so those tests idle the main
 * looper before asserting.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.extractor.text.webvtt.WebvttParser
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertThrows
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import org.robolectric.RuntimeEnvironment
import kotlin.io.path.createTempDirectory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's lifecycle (ResourceReleaseHandler), codec info (NameMappingReporter) and the media parts the player runs. */
@RunWith(RobolectricTestRunner::class)
class PlayerPartsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun playerIsCreatedOnStartAndReleasedOnStop() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks of a normal registry, so events can be
            // driven directly from the test thread.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val holder = ValueHolder()
        val created = ArrayList<ExoPlayer>()
        // The factory receives the context as Any?, casts it, and records every player it builds,
        // so the test can check that exactly one was made.
        owner.registry.addObserver(ResourceReleaseHandler(context, holder) { ctx: Any? ->
            ExoPlayer.Builder(ctx as android.content.Context).build().also { created.add(it) }
        })
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // ON_CREATE alone builds nothing; the player appears only at ON_START.
        assertNull(holder.value)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(created.single(), holder.value)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertNull(holder.value)
        assertTrue(created.single().isReleased)
    }

    @Test
    fun skipSilenceChangeReachesPlayerListenersOnce() {
        val listeners = ListenerSet<Player.Listener>(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> }
        val seen = ArrayList<Boolean>()
        listeners.add(object : Player.Listener {
            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
                seen.add(skipSilenceEnabled)
            }
        })
        val internals = PlayerInternals(EventDispatcher(Clock.DEFAULT), listeners)
        val owner = EventOwner(Tags(internals))
        FlagUpdateTask(owner, true).run()
        // Running the task a second time with the same value produces no second event, so the
        // listener sees a single true.
        FlagUpdateTask(owner, true).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), seen)
        assertTrue(internals.skipSilenceEnabled)
    }

    @Test
    fun audioEventReachesAnalyticsListeners() {
        val dispatcher = EventDispatcher(Clock.DEFAULT)
        val player = ExoPlayer.Builder(context).setAnalyticsCollector(dispatcher).build()
        val calls = ArrayList<String>()
        dispatcher.addListener(object : AnalyticsListener {
            override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
                calls.add("underrun $bufferSize $bufferSizeMs $elapsedSinceLastFeedMs")
            }
            override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
                calls.add("released $decoderName")
            }
        })
        val owner = EventOwner(Tags(PlayerInternals(dispatcher, ListenerSet(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> })))
        EventRunnable(owner, 3, 100L, 200L).run()
        // The two constructor shapes produce the two events expected below: an underrun with its
        // three numbers, and a decoder release with its name.
        EventRunnable(owner, "c2.audio", 5.toByte()).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("underrun 3 100 200", "released c2.audio"), calls)
        player.release()
    }

    @Test
    fun evictorRemovesLeastRecentlyUsedSpans() {
        val dir = createTempDirectory("cache").toFile()
        // The evictor's capacity is 100 bytes.
        val evictor = LeastRecentlyUsedEvictor(100)
        val store = CacheStore(dir, evictor, StandaloneDatabaseProvider(context))
        val cache = store.cache
        fun write(key: String, size: Int): CacheSpan {
            val hole = cache.startReadWrite(key, 0, size.toLong())
            val file = cache.startFile(key, 0, size.toLong())
            file.writeBytes(ByteArray(size))
            cache.commitFile(file, size.toLong())
            cache.releaseHoleSpan(hole)
            return cache.getCachedSpans(key).single()
        }
        write("first", 60)
        // The pause makes the first span strictly older than the second, so the eviction order is
        // fixed.
        Thread.sleep(5)
        write("second", 30)
        assertEquals(90L, evictor.currentSize)
        // Adding this span would bring the total to 60 + 30 + 30 = 120, which is over 100. The
        // oldest span, "first" at 60 bytes, is evicted, leaving 30 + 30 = 60.
        write("third", 30)
        assertTrue(cache.getCachedSpans("first").isEmpty())
        assertEquals(1, cache.getCachedSpans("second").size)
        assertEquals(1, cache.getCachedSpans("third").size)
        assertEquals(60L, evictor.currentSize)
        assertNotNull(evictor.spans.first())
        store.release()
    }

    @Test
    fun codecInfoIsPublishedWithMappedNameAndUnsetNumbersAsNull() {
        val reporter = NameMappingReporter()
        // An EventTime with empty timelines and zero positions; the reporter only reads the
        // format.
        val at = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)
        reporter.onAudioInputFormatChanged(at, Format.Builder().setSampleMimeType("audio/opus")
            .setAverageBitrate(160_000).setSampleRate(48_000).setChannelCount(2).build(), null)
        // audio/opus is published under the name Opus, with bitrate, sample rate and channel count
        // copied over.
        assertEquals(MappedClassInfo("Opus", 160_000, 48_000, 2), Dispatcher.sink.flow.value)
        reporter.onAudioInputFormatChanged(at, Format.Builder().setSampleMimeType("audio/x-unknown").build(), null)
        // An unknown MIME type passes through unchanged, and the unset bitrate, sample rate and
        // channel count come out as null.
        assertEquals(MappedClassInfo("audio/x-unknown", null, null, null), Dispatcher.sink.flow.value)
    }

    @Test
    fun timeStretchAtSpeed1point5ShortensAudioAndRejects8BitInput() {
        val stretch = TimeStretchAudioProcessor()
        assertThrows(AudioProcessor.UnhandledAudioFormatException::class.java) {
            // 8-bit PCM input is refused while the processor is being configured.
            stretch.configure(AudioProcessor.AudioFormat(44_100, 1, C.ENCODING_PCM_8BIT))
        }
        stretch.configure(AudioProcessor.AudioFormat(44_100, 1, C.ENCODING_PCM_16BIT))
        stretch.speed = 1.5f
        assertTrue(stretch.isActive)
        // Flush applies the pending 16-bit configuration before any input is queued.
        stretch.flush(AudioProcessor.StreamMetadata.DEFAULT)
        val frames = 44_100
        val input = ByteBuffer.allocateDirect(frames * 2).order(ByteOrder.nativeOrder())
        // One second of a 440 Hz sine wave with amplitude 8000, written as 16-bit samples in
        // native byte order.
        for (i in 0 until frames) input.putShort((Math.sin(i * 2 * Math.PI * 440 / 44_100) * 8000).toInt().toShort())
        input.flip()
        stretch.queueInput(input)
        stretch.queueEndOfStream()
        var out = 0
        // Each poll adds the bytes in the current output buffer; up to 1000 polls are made until
        // the processor reports it has ended.
        repeat(1000) { if (!stretch.isEnded) out += stretch.output.remaining() }
        assertTrue(stretch.isEnded)
        // At speed 1.5, 44,100 input frames should give about 29,400 output frames. At 2 bytes per
        // mono frame, the byte count is halved, and the tolerance is 50 frames.
        assertEquals(frames / 1.5, out / 2.0, 50.0)
    }

    @Test
    fun subtitleParsersByMimeTypeAndUnknownTypeFails() {
        val factory = SubtitleDecoderFactory(0)
        // A text/vtt format gets a WebvttParser; the next assertion shows an unknown type throws
        // instead.
        assertTrue(factory.createDecoder(Format.Builder().setSampleMimeType("text/vtt").build()) is WebvttParser)
        assertThrows(IllegalArgumentException::class.java) {
            factory.createDecoder(Format.Builder().setSampleMimeType("text/x-unknown").build())
        }
    }
}
