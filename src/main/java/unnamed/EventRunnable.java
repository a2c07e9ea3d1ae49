package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Runs one dispatch chosen by id. Each run takes a fresh sequence number from the owner's
 * dispatcher and sends one event code with a new payload.
 */
public final class EventRunnable implements Runnable {
	public final byte id;
	public final EventOwner owner;
	/** The event's data: a decoder name, an error, DecoderCounters or an AudioTrackConfig. */
	public Object data;
	/** An underrun's buffer size. */
	public int size;
	/** The event's times, in the order the constructors take them. */
	public long first;
	public long second;

	/**
	 * Keeps an underrun's buffer size and its two times; this overload always
	 * selects case 1.
	 */
	public EventRunnable(EventOwner owner, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
		this.id = (byte) 1;
		this.owner = owner;
		this.size = bufferSize;
		this.first = bufferSizeMs;
		this.second = elapsedSinceLastFeedMs;
	}

	/**
	 * Keeps the playout start time; this overload always selects case 2.
	 */
	public EventRunnable(EventOwner owner, long playoutStartSystemTimeMs) {
		this.id = (byte) 2;
		this.owner = owner;
		this.first = playoutStartSystemTimeMs;
	}

	/**
	 * Keeps the decoder name and its two times; this overload always selects case 4.
	 */
	public EventRunnable(EventOwner owner, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
		this.id = (byte) 4;
		this.owner = owner;
		this.data = decoderName;
		this.first = initializedTimestampMs;
		this.second = initializationDurationMs;
	}

	/**
	 * Any id above 7, or a negative one, falls to the default branch.
	 * data is the event's data.
	 */
	public EventRunnable(EventOwner owner, Object data, byte id) {
		this.id = id;
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		byte id = this.id;
		EventOwner owner = this.owner;
		switch (id) {
			case 0: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				// nextSequence runs before the payload is built, by Java's left-to-right argument
				// order, so each run consumes exactly one sequence number.
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_CODEC_ERROR, new PayloadA((byte) 14));
				return;
			}
			case 1: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_UNDERRUN, new PayloadB((byte) 12));
				return;
			}
			case 2: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_POSITION_ADVANCING, new PayloadB((byte) 14));
				return;
			}
			case 3: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_TRACK_RELEASED, new PayloadB((byte) 22));
				return;
			}
			case 4: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_DECODER_INITIALIZED, new PayloadA((byte) 3));
				return;
			}
			case 5: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED, new PayloadB((byte) 23));
				return;
			}
			case 6: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_ENABLED, new PayloadA((byte) 18));
				return;
			}
			case 7: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_SINK_ERROR, new PayloadB((byte) 3));
				return;
			}
			default: {
				Tags componentListener = owner.listener;
				EventDispatcher dispatcher = componentListener.player.dispatcher;
				dispatcher.dispatch(dispatcher.nextSequence(), AnalyticsListener.EVENT_AUDIO_TRACK_INITIALIZED, new PayloadB((byte) 9));
				return;
			}
		}
	}

	/** Audio analytics events of kinds 3, 14 and 18: each calls the listener's callback for its event code with this run's data. */
	public final class PayloadA implements EventDispatcher.Payload {
		public final byte kind;

		public PayloadA(byte kind) {
			this.kind = kind;
		}

		@Override
		public void invoke(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int eventFlag) {
			switch (eventFlag) {
				case AnalyticsListener.EVENT_AUDIO_CODEC_ERROR:
					listener.onAudioCodecError(eventTime, (Exception) data);
					return;
				case AnalyticsListener.EVENT_AUDIO_DECODER_INITIALIZED:
					listener.onAudioDecoderInitialized(eventTime, (String) data, second);
					listener.onAudioDecoderInitialized(eventTime, (String) data, first, second);
					return;
				default:
					listener.onAudioEnabled(eventTime, (DecoderCounters) data);
			}
		}
	}

	/** Audio analytics events of kinds 3, 9, 12, 14, 22 and 23: each calls the listener's callback for its event code with this run's data. */
	public final class PayloadB implements EventDispatcher.Payload {
		public final byte kind;

		public PayloadB(byte kind) {
			this.kind = kind;
		}

		@Override
		public void invoke(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int eventFlag) {
			switch (eventFlag) {
				case AnalyticsListener.EVENT_AUDIO_UNDERRUN:
					listener.onAudioUnderrun(eventTime, size, first, second);
					return;
				case AnalyticsListener.EVENT_AUDIO_POSITION_ADVANCING:
					listener.onAudioPositionAdvancing(eventTime, first);
					return;
				case AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED:
					listener.onAudioDecoderReleased(eventTime, (String) data);
					return;
				case AnalyticsListener.EVENT_AUDIO_SINK_ERROR:
					listener.onAudioSinkError(eventTime, (Exception) data);
					return;
				case AnalyticsListener.EVENT_AUDIO_TRACK_RELEASED:
					listener.onAudioTrackReleased(eventTime, (AudioSink.AudioTrackConfig) data);
					return;
				default:
					listener.onAudioTrackInitialized(eventTime, (AudioSink.AudioTrackConfig) data);
			}
		}
	}
}
