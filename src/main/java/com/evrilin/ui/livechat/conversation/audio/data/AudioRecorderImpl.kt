/*
 * Records microphone audio into a randomly named file under the app's files directory and exposes
 * start, stop and level sampling as cold flows that do nothing until collected. Start configures
 * and starts a MediaRecorder with the primary params, retries once with fallbackParams if that
 * throws, and emits the file's Uri. A successful start stores the recorder and file in the shared
 * state. Stop and the waveform flow read that state, so stop succeeds only after a successful
 * start, and start fails while a recording is active.
 */
package com.evrilin.ui.livechat.conversation.audio.data

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import com.evrilin.design.base.randomId
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat.conversation.audio.domain.AudioRecorder
import com.evrilin.ui.livechat.conversation.audio.domain.AudioRecorderDefaults
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import kotlin.math.log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class AudioRecorderImpl @AssistedInject constructor(
    @Assisted("params") val params: AudioRecorderParams,
    @Assisted("fallbackParams") val fallbackParams: AudioRecorderParams? = null,
    private val context: Context
) : AudioRecorder {

    /**
     * Output files live in app-private storage, and the Uri emitted by start and stop is a file
     * Uri into this directory.
     */
    private val dir = context.filesDir
    /**
     * Start writes Recording here, and stop resets it to Idle. It is the only link between the
     * three flows.
     */
    private var state: State = State.Idle

    /**
     * A second start while Recording emits an IllegalStateException failure and leaves the running
     * recorder untouched.
     */
    override fun start(): Flow<Result<Uri>> = flow {
        if (state == State.Idle) {
            tryToStartWithParams(this, params, fallbackParams)
        } else {
            emit(Result.failure(IllegalStateException()))
        }
    }

    override fun stop(): Flow<Result<Uri>> = flow {
        // The property is copied to a local so the smart cast to Recording can be used on it.
        val s = state
        if (s is State.Recording) {
            try {
                try {
                    s.recorder.stop()
                } finally {
                    // The state becomes Idle and the recorder is released whether or not stop()
                    // succeeds.
                    state = State.Idle
                    s.recorder.release()
                }
                // The Uri emitted here points to the same file as the Uri that start emitted.
                emit(Result.success(Uri.fromFile(s.file)))
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Timber.e(
                    t,
                    "Stopping record failed! " +
                            "OutputFormat=${params.outputFormat}, " +
                            "AudioEncoder=${params.audioEncoder}, " +
                            "Sampling rate = ${params.samplingRate}, " +
                            "Encoding bitrate = ${params.encodingBitrate}\""
                )
                emit(Result.failure(t))
            }
        } else {
            emit(Result.failure(IllegalStateException()))
        }
    }

    // Emits a log-scaled amplitude level periodically while recording is in progress.
    override fun observeWaveform(): Flow<Float> = flow {
        var s = state
        // State is re-read after each delay, so the flow completes once stop runs. If nothing
        // is recording when the flow is collected, it emits nothing.
        while (s is State.Recording) {
            // Worked example: maxAmplitude 0 gives log10(0.1) + 1 = 0. An amplitude of 32762 gives
            // log10(1.1) + 1 ≈ 1.04.
            emit(log((s.recorder.maxAmplitude / 32762.0f) + 0.1f, 10.0f) + 1.0f)
            delay(AudioRecorderDefaults.waveformObservationIntervalMillis)
            s = state
        }
    }

    private suspend fun tryToStartWithParams(
        collector: FlowCollector<Result<Uri>>,
        params: AudioRecorderParams,
        fallbackParams: AudioRecorderParams?
    ) {
        // This holds a recorder that still needs releasing if a later step throws. It is cleared
        // once state owns the recorder.
        var created: MediaRecorder? = null
        val file = File(dir, "${randomId()}${params.audioFileFormat}")
        try {
            // API 31 and later use the Context constructor. Older versions use the deprecated
            // no-argument one, which is why the warning is suppressed.
            @Suppress("DEPRECATION")
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else
                MediaRecorder()
            created = recorder
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFile(file)
            recorder.setAudioEncodingBitRate(params.encodingBitrate)
            recorder.setAudioSamplingRate(params.samplingRate)
            recorder.setOutputFormat(params.outputFormat)
            recorder.setAudioEncoder(params.audioEncoder)
            recorder.prepare()
            recorder.start()
            state = State.Recording(recorder, file)
            // Ownership now belongs to state, so a throw from emit will not release a recorder
            // that is recording.
            created = null
            collector.emit(Result.success(Uri.fromFile(file)))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // If the constructor itself threw, created is null and nothing is released or deleted.
            created?.run { release(); file.delete() }
            Timber.e(
                t,
                "Starting record failed! " +
                        "OutputFormat=${params.outputFormat}, " +
                        "AudioEncoder=${params.audioEncoder}, " +
                        "Sampling rate = ${params.samplingRate}, " +
                        "Encoding bitrate = ${params.encodingBitrate}"
            )
            // The retry passes null as its fallback, so there are at most two attempts and exactly
            // one emitted result.
            if (fallbackParams != null) {
                tryToStartWithParams(collector, fallbackParams, null)
            } else {
                collector.emit(Result.failure(t))
            }
        }
    }

    private sealed class State {
        object Idle : State()
        class Recording(val recorder: MediaRecorder, val file: File) : State()
    }

    /**
     * Both assisted parameters have the same type, so Dagger needs the "params" and
     * "fallbackParams" identifiers to tell them apart.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("params") params: AudioRecorderParams,
            @Assisted("fallbackParams") fallbackParams: AudioRecorderParams? = null
        ): AudioRecorderImpl
    }
}
