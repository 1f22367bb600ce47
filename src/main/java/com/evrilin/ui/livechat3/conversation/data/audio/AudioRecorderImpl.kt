/*
 * Records microphone audio into a new file under the app's files directory and exposes start, stop
 * and waveform sampling as cold flows that act only when collected. A private state holds either
 * Idle or the live MediaRecorder with its file. Start moves that state to Recording and stop
 * returns it to Idle. observeWaveform samples the recorder only while the state is Recording.
 * Start tries the main params first, then once with the fallback params if that attempt fails.
 */
package com.evrilin.ui.livechat3.conversation.data.audio

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import com.evrilin.design.base.randomId
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat3.conversation.domain.audio.AudioRecorder
import com.evrilin.ui.livechat3.conversation.domain.audio.AudioRecorderDefaults
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.math.log

class AudioRecorderImpl @AssistedInject constructor(
    @Assisted("params") val params: AudioRecorderParams,
    @Assisted("fallbackParams") val fallbackParams: AudioRecorderParams? = null,
    private val context: Context,
) : AudioRecorder {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("params") params: AudioRecorderParams,
            @Assisted("fallbackParams") fallbackParams: AudioRecorderParams? = null
        ): AudioRecorderImpl
    }

    /**
     * Start and stop check this state and, when it is wrong, emit an IllegalStateException failure
     * instead of throwing.
     */
    private sealed class State {
        object Idle : State()
        class Recording(val recorder: MediaRecorder, val file: File) : State()
    }

    private val dir = context.filesDir
    private var state: State = State.Idle

    override fun start(): Flow<Result<Uri>> = flow {
        if (state != State.Idle) {
            emit(Result.failure(IllegalStateException()))
            return@flow
        }
        tryToStartWithParams(params, fallbackParams)
    }

    /**
     * An extension on the collector, so each attempt emits straight into the start flow. The
     * recursive call passes null as fallback, so at most two attempts are made and only the last
     * failure is emitted.
     */
    private suspend fun FlowCollector<Result<Uri>>.tryToStartWithParams(
        params: AudioRecorderParams,
        fallbackParams: AudioRecorderParams?
    ) {
        // Holds the recorder only between construction and a successful start, so the catch block
        // releases only a recorder that this attempt still owns.
        var created: MediaRecorder? = null
        // The name is randomId() plus the preset's extension; with M4A, for example, it ends in
        // .m4a.
        val file = File(dir, "${randomId()}${params.audioFileFormat}")
        try {
            val recorder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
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
            // Ownership passes to state here, so a later throw cannot release the running recorder
            // through the catch below.
            created = null
            emit(Result.success(Uri.fromFile(file)))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it neither triggers the fallback nor is emitted as
            // a failure.
            throw e
        } catch (e: Throwable) {
            created?.run { release(); file.delete() }
            Timber.e(
                e,
                "Starting record failed! " +
                        "OutputFormat=${params.outputFormat}, " +
                        "AudioEncoder=${params.audioEncoder}, " +
                        "Sampling rate = ${params.samplingRate}, " +
                        "Encoding bitrate = ${params.encodingBitrate}"
            )
            if (fallbackParams != null) {
                tryToStartWithParams(fallbackParams, null)
            } else {
                emit(Result.failure(e))
            }
        }
    }

    override fun stop(): Flow<Result<Uri>> = flow {
        val recording = state as? State.Recording
        if (recording == null) {
            emit(Result.failure(IllegalStateException()))
            return@flow
        }
        // The outer try catches exceptions from both stop() and release(). The success result is
        // emitted only if both return normally.
        try {
            try {
                recording.recorder.stop()
            } finally {
                // The state becomes Idle and the recorder is released whether or not stop()
                // succeeds.
                state = State.Idle
                recording.recorder.release()
            }
            emit(Result.success(Uri.fromFile(recording.file)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(
                e,
                "Stopping record failed! " +
                        "OutputFormat=${params.outputFormat}, " +
                        "AudioEncoder=${params.audioEncoder}, " +
                        "Sampling rate = ${params.samplingRate}, " +
                        "Encoding bitrate = ${params.encodingBitrate}\""
            )
            emit(Result.failure(e))
        }
    }

    /**
     * Emits one level per interval while recording and completes once state leaves Recording, so
     * collecting before start ends at once.
     */
    override fun observeWaveform() = flow {
        while (true) {
            when (val cState = state) {
                is State.Recording -> {
                    // Log-scaled level of the current amplitude
                    val ratio = cState.recorder.maxAmplitude / 32762F
                    // Example: amplitude 0 gives ratio 0 and 1 + log10(0.1) = 0. The 0.1 offset
                    // keeps the logarithm finite, and a ratio near 1 gives about 1.04.
                    val db = 1 + log(ratio + 0.1f, 10.0f)
                    emit(db)
                    // The suspension here also lets cancellation of the collector end the loop.
                    delay(AudioRecorderDefaults.waveformObservationIntervalMillis)
                }
                else -> break
            }
        }
    }
}
