/*
 * Records microphone audio into a randomly named file in the app's files directory, exposing start
 * and stop as cold flows that emit a Result carrying the file's Uri. A private state field moves
 * between Idle and Recording: start proceeds only from Idle and stop only from Recording, so calls
 * must alternate. Starting configures a MediaRecorder from a Params preset. If that throws, the
 * recorder is released, its file is deleted and the start is retried once with the fallback
 * preset. Nothing runs until a flow is collected, and each collection repeats the action.
 */
package com.evrilin.ui.livechat2

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import com.evrilin.design.base.randomId
import com.evrilin.timber.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class AudioRecorder @AssistedInject constructor(
    @Assisted("params") val params: Params,
    @Assisted("fallbackParams") val fallbackParams: Params? = null,
    private val context: Context
) {

    /**
     * Presets that pair a container, encoder and file extension; every preset records at 48 kHz
     * and 128 kbps.
     */
    sealed class Params private constructor(
        val samplingRate: Int,
        val encodingBitrate: Int,
        val outputFormat: Int,
        val audioEncoder: Int,
        val audioFileFormat: String
    ) {
        object AAC : Params(
            samplingRate = 48000,
            encodingBitrate = 128000,
            outputFormat = MediaRecorder.OutputFormat.AAC_ADTS,
            audioEncoder = MediaRecorder.AudioEncoder.AAC,
            audioFileFormat = ".aac"
        )

        object MP3 : Params(
            samplingRate = 48000,
            encodingBitrate = 128000,
            outputFormat = MediaRecorder.OutputFormat.MPEG_4,
            audioEncoder = MediaRecorder.AudioEncoder.AAC,
            audioFileFormat = ".mp3"
        )

        object M4A : Params(
            samplingRate = 48000,
            encodingBitrate = 128000,
            outputFormat = MediaRecorder.OutputFormat.MPEG_4,
            audioEncoder = MediaRecorder.AudioEncoder.AAC,
            audioFileFormat = ".m4a"
        )

        object OGG : Params(
            samplingRate = 48000,
            encodingBitrate = 128000,
            outputFormat = MediaRecorder.OutputFormat.OGG,
            audioEncoder = MediaRecorder.AudioEncoder.OPUS,
            audioFileFormat = ".ogg"
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("params") params: Params,
            @Assisted("fallbackParams") fallbackParams: Params? = null
        ): AudioRecorder
    }

    private sealed class State {
        object Idle : State()
        class Recording(val recorder: MediaRecorder, val file: File) : State()
    }

    /**
     * The state is checked when the flow is collected, not when start() is called.
     */
    fun start(): Flow<Result<Uri>> = flow {
        when (state) {
            State.Idle -> tryToStartWithParams(this, params, fallbackParams)
            else -> emit(Result.failure(IllegalStateException()))
        }
    }

    fun stop(): Flow<Result<Uri>> = flow {
        // Stopping from Idle yields an IllegalStateException failure without touching any
        // recorder.
        val recording = state as? State.Recording
        if (recording == null) {
            emit(Result.failure(IllegalStateException()))
            return@flow
        }
        recording.runCatching {
            try {
                recorder.stop()
            } finally {
                // The state returns to Idle and the recorder is released whether or not stop()
                // succeeds.
                state = State.Idle
                recorder.release()
            }
            emit(Result.success(Uri.fromFile(file)))
        }.onFailure {
            // Cancellation is rethrown so the collecting coroutine still cancels instead of
            // receiving it as a failed Result.
            if (it is CancellationException) throw it
            Timber.e(
                it,
                "Stopping record failed! OutputFormat=${params.outputFormat}, " +
                    "AudioEncoder=${params.audioEncoder}, " +
                    "Sampling rate = ${params.samplingRate}, " +
                    "Encoding bitrate = ${params.encodingBitrate}\""
            )
            emit(Result.failure(it))
        }
    }

    /**
     * Output files are placed in internal storage, so no storage permission is needed for the file
     * itself.
     */
    private val dir = context.filesDir
    private var state: State = State.Idle

    private suspend fun tryToStartWithParams(collector: FlowCollector<Result<Uri>>, params: Params, fallbackParams: Params?) {
        // The recorder is kept here so the failure path can release it even when configuration
        // throws partway through.
        var created: MediaRecorder? = null
        val file = File(dir, randomId() + params.audioFileFormat)
        kotlin.runCatching {
            // The Context-taking constructor exists only from API 31; older devices use the
            // no-argument one.
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }.apply {
                created = this
                setAudioSource(MediaRecorder.AudioSource.MIC)

                setOutputFile(file)
                setAudioEncodingBitRate(params.encodingBitrate)
                setAudioSamplingRate(params.samplingRate)
                setOutputFormat(params.outputFormat)
                setAudioEncoder(params.audioEncoder)
                prepare()
                start()
            }
            // From here the Recording state owns the recorder, and stop() will release it.
            state = State.Recording(recorder, file)
            // This is cleared before emitting, so an exception thrown by the collector does not
            // release or delete the recorder and file that are now in use.
            created = null
            collector.emit(Result.success(Uri.fromFile(file)))
        }.onFailure {
            if (it is CancellationException) throw it
            // The file is deleted only when a recorder was created, since no file can exist before
            // that.
            created?.run { release(); file.delete() }
            Timber.e(
                it,
                "Starting record failed! OutputFormat=${params.outputFormat}, " +
                    "AudioEncoder=${params.audioEncoder}, " +
                    "Sampling rate = ${params.samplingRate}, " +
                    "Encoding bitrate = ${params.encodingBitrate}"
            )

            // With no fallback, as on the retry call, the first failure is reported to the
            // collector.
            if (fallbackParams == null) {
                collector.emit(Result.failure(it))
                return
            }
            // Retry once with the fallback settings, without a further fallback
            tryToStartWithParams(collector, fallbackParams, fallbackParams = null)
        }
    }
}
