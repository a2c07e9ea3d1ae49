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
	public EventRunnable(EventOwner owner, int i, long j, long j2) {
		this.id = (byte) 1;
		this.owner = owner;
		this.size = i;
		this.first = j;
		this.second = j2;
	}

	/**
	 * Keeps the playout start time; this overload always selects case 2.
	 */
	public EventRunnable(EventOwner owner, long j) {
		this.id = (byte) 2;
		this.owner = owner;
		this.first = j;
	}

	/**
	 * Keeps the decoder name and its two times; this overload always selects case 4.
	 */
	public EventRunnable(EventOwner owner, String str, long j, long j2) {
		this.id = (byte) 4;
		this.owner = owner;
		this.data = str;
		this.first = j;
		this.second = j2;
	}

	/**
	 * Any id above 7, or a negative one, falls to the default branch.
	 * obj is the event's data.
	 */
	public EventRunnable(EventOwner owner, Object obj, byte b) {
		this.id = b;
		this.owner = owner;
		this.data = obj;
	}

	@Override
	public final void run() {
		byte b = this.id;
		EventOwner owner = this.owner;
		switch (b) {
			case 0: {
				Tags videoKeepAliveManager = owner.tags;
				String tag = LogTags.TAG;
				EventDispatcher recorderContext = videoKeepAliveManager.context.dispatcher;
				// nextSequence runs before the payload is built, by Java's left-to-right argument
				// order, so each run consumes exactly one sequence number.
				recorderContext.dispatch(recorderContext.nextSequence(), 1029, new PayloadA((byte) 14));
				return;
			}
			case 1: {
				Tags videoKeepAliveManager2 = owner.tags;
				String tag2 = LogTags.TAG;
				EventDispatcher recorderContext2 = videoKeepAliveManager2.context.dispatcher;
				recorderContext2.dispatch(recorderContext2.nextSequence(), 1011, new PayloadB((byte) 12));
				return;
			}
			case 2: {
				Tags videoKeepAliveManager3 = owner.tags;
				String tag3 = LogTags.TAG;
				EventDispatcher recorderContext3 = videoKeepAliveManager3.context.dispatcher;
				recorderContext3.dispatch(recorderContext3.nextSequence(), 1010, new PayloadB((byte) 14));
				return;
			}
			case 3: {
				Tags videoKeepAliveManager4 = owner.tags;
				String tag4 = LogTags.TAG;
				EventDispatcher recorderContext4 = videoKeepAliveManager4.context.dispatcher;
				recorderContext4.dispatch(recorderContext4.nextSequence(), 1032, new PayloadB((byte) 22));
				return;
			}
			case 4: {
				Tags videoKeepAliveManager5 = owner.tags;
				String tag5 = LogTags.TAG;
				EventDispatcher recorderContext5 = videoKeepAliveManager5.context.dispatcher;
				recorderContext5.dispatch(recorderContext5.nextSequence(), 1008, new PayloadA((byte) 3));
				return;
			}
			case 5: {
				Tags videoKeepAliveManager6 = owner.tags;
				String tag6 = LogTags.TAG;
				EventDispatcher recorderContext6 = videoKeepAliveManager6.context.dispatcher;
				recorderContext6.dispatch(recorderContext6.nextSequence(), 1012, new PayloadB((byte) 23));
				return;
			}
			case 6: {
				Tags videoKeepAliveManager7 = owner.tags;
				String tag7 = LogTags.TAG;
				EventDispatcher recorderContext7 = videoKeepAliveManager7.context.dispatcher;
				recorderContext7.dispatch(recorderContext7.nextSequence(), 1007, new PayloadA((byte) 18));
				return;
			}
			case 7: {
				Tags videoKeepAliveManager8 = owner.tags;
				String tag8 = LogTags.TAG;
				EventDispatcher recorderContext8 = videoKeepAliveManager8.context.dispatcher;
				recorderContext8.dispatch(recorderContext8.nextSequence(), 1014, new PayloadB((byte) 3));
				return;
			}
			default: {
				Tags videoKeepAliveManager9 = owner.tags;
				String tag9 = LogTags.TAG;
				EventDispatcher recorderContext9 = videoKeepAliveManager9.context.dispatcher;
				recorderContext9.dispatch(recorderContext9.nextSequence(), 1031, new PayloadB((byte) 9));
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
