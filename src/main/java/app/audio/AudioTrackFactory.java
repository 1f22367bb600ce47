/*
 * Creates platform AudioTrack instances from a fixed format (sample rate, channel config,
 * encoding, buffer size) and a mode, where mode 1 requests offloaded playback. buildAudioTrack
 * calls createAudioTrack, which picks a way of constructing the track by SDK level. It then checks
 * the track's state and turns creation failures or a bad state into an initialization exception.
 * attributesFor chooses between a fixed attribute set and the AudioParams cache.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import app.list.holders.TimeUtils;

import app.player.InputFormat;

import com.google.android.exoplayer2.audio.AudioSink$InitializationException;

import app.audio.m_2;

public final class AudioTrackFactory {

    public final InputFormat inputFormat;

    public final int inputSize;
    public final int mode;
    public final int outputSize;

    public final int sampleRate;

    public final int channelConfig;

    public final int encoding;

    public final int bufferSize;

    public final m_2 processor;

    public final boolean enabled;

    public AudioTrackFactory(InputFormat inputFormat, int inputSize, int mode, int outputSize, int sampleRate, int channelConfig, int encoding, int bufferSize, m_2 processor, boolean enabled) {
        this.inputFormat = inputFormat;
        this.inputSize = inputSize;
        this.mode = mode;
        this.outputSize = outputSize;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.processor = processor;
        this.enabled = enabled;
    }

    public static AudioAttributes attributesFor(AudioParams audioParams, boolean z) {
        if (z) {
            // When z is true, audioParams is ignored and a fresh attribute set (content type 3,
            // flags 16, usage 1) is built on every call.
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        return (AudioAttributes) audioParams.getAudioAttributes().value;
    }

    public final AudioTrack buildAudioTrack(boolean z, AudioParams audioParams, int sessionId) {
        try {
            int mode = this.mode;
            AudioTrack audioTrack;
            try {
                audioTrack = createAudioTrack(z, audioParams, sessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException e4) {
                // Creation errors are reported with state 0 and keep the original exception as the
                // cause.
                boolean offload = mode == 1;
                throw new AudioSink$InitializationException(0, this.sampleRate, this.channelConfig, this.bufferSize, this.inputFormat, offload, e4);
            }
            int state = audioTrack.getState();
            // Any state other than 1 counts as failure: the track is released, release errors are
            // ignored, and the exception carries that state and no cause.
            if (state == 1) {
                return audioTrack;
            }
            try {
                audioTrack.release();
            } catch (Exception unused) {
            }
            boolean offload = mode == 1;
            throw new AudioSink$InitializationException(state, this.sampleRate, this.channelConfig, this.bufferSize, this.inputFormat, offload, null);
        } catch (Throwable thrown) {
            // Every throwable, including the initialization exceptions thrown above, is rethrown
            // unchanged through sneakyThrow, so this method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final AudioTrack createAudioTrack(boolean z, AudioParams audioParams, int sessionId) {
        int sdk = TimeUtils.SDK_INT;
        int streamType = 0;
        int encoding = this.encoding;
        int channelConfig = this.channelConfig;
        int sampleRate = this.sampleRate;
        // SDK 29 and above use AudioTrack.Builder, the only path that sets offloaded playback, and
        // mode 1 turns it on.
        if (sdk >= 29) {
            AudioFormat audioFormat = ColorUtils.audioFormatOf(sampleRate, channelConfig, encoding);
            AudioAttributes audioAttributes = attributesFor(audioParams, z);
            return new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(audioFormat).setTransferMode(1)
                    .setBufferSizeInBytes(this.bufferSize).setSessionId(sessionId).setOffloadedPlayback(this.mode == 1)
                    .build();
        }
        // SDK 21 to 28 use the constructor taking attributes and format, so offload is never
        // requested there.
        if (sdk >= 21) {
            AudioAttributes audioAttributes = attributesFor(audioParams, z);
            AudioFormat audioFormat = ColorUtils.audioFormatOf(sampleRate, channelConfig, encoding);
            return new AudioTrack(audioAttributes, audioFormat, this.bufferSize, 1, sessionId);
        }
        // Maps the usage to a legacy stream type
        int usage = audioParams.usage;
        // Example: usage 4 gives stream type 4, usage 2 keeps 0, usage 9 gives 5, and any unlisted
        // usage such as 1 gives 3.
        switch (usage) {
            case 13:
                streamType = 1;
                break;
            case 2:
                break;
            case 3:
                streamType = 8;
                break;
            case 4:
                streamType = 4;
                break;
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
                streamType = 5;
                break;
            case 6:
                streamType = 2;
                break;
            default:
                streamType = 3;
                break;
        }
        // Session id 0 selects the constructor that takes no session argument.
        if (sessionId == 0) {
            return new AudioTrack(streamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1);
        }
        return new AudioTrack(streamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1, sessionId);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
