/*
 * Starts microphone recording into a new, uniquely named file under the app's files directory. It
 * publishes the session through the shared state field, which the starter, stopper and amplitude
 * emitter read. If setup fails, the half-built recorder is released, the error is logged and the
 * attempt is repeated once with the fallback format. If that also fails, the failure is emitted to
 * the collector.
 */
package app.audio2

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import app.list.holders.MediaRecorderFactory
import app.state.EncodingState
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import logging.LogForest
import java.io.File

class AudioRecorder(
    val primaryConfig: EncodingConfig,
    val fallbackConfig: EncodingConfig,
    val dispatcher: CoroutineDispatcher,
    private val context: Context
) {

    private val filesDir: File = context.filesDir
    /**
     * SmallBuffer.EMPTY marks the recorder as idle; it is replaced by a RecordingSession once
     * recording starts.
     */
    var state: EncodingState = SmallBuffer.EMPTY

    suspend fun startRecording(
        collector: FlowCollector<Result<Uri>?>,
        format: EncodingConfig,
        fallbackFormat: EncodingConfig?
    ) {
        var created: MediaRecorder? = null
        try {
            val file = File(filesDir, AppUtils.randomUuid() + format.fileSuffix)

            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorderFactory.create(context)
            } else {
                MediaRecorder()
            }
            created = recorder

            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFile(file)
            recorder.setAudioEncodingBitRate(128000)
            recorder.setAudioSamplingRate(48000)
            recorder.setOutputFormat(format.outputFormat)
            recorder.setAudioEncoder(format.audioEncoder)
            recorder.prepare()
            recorder.start()

            // Save recorder state
            state = RecordingSession(recorder, file, format)
            // Ownership passes to state here, so the catch block no longer releases this recorder.
            created = null

            collector.emit(Result.success(Uri.fromFile(file)))

        } catch (throwable: Throwable) {
            created?.release()

            LogForest.error(
                throwable,
                "Starting record failed!",
                Pair("OutputFormat", format.outputFormat),
                Pair("AudioEncoder", format.audioEncoder),
                Pair("SamplingRate", 48000),
                Pair("EncodingBitrate", 128000)
            )

            if (fallbackFormat != null) {
                // Passing null as the fallback stops the recursion after one retry.
                startRecording(collector, fallbackFormat, null)
            } else {
                collector.emit(Result.failure(throwable))
            }
        }
    }
}
