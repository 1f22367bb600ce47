/*
 * Stops the active recording session, returning the recorder to idle and releasing it even when
 * stop() throws. It then emits the recorded file's Uri, or a failure if no session existed or
 * stopping threw.
 */
package app.audio2

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging.LogForest

class RecordingStopper(private val recorder: AudioRecorder) {

    suspend fun stop(collector: FlowCollector<Result<Uri>?>) {
        // Read once into a local so the smart cast holds and the session stays usable after state
        // is reset.
        val current = recorder.state
        if (current !is RecordingSession) {
            collector.emit(Result.failure(IllegalStateException()))
            return
        }

        try {
            try {
                current.recorder.apply {
                    stop()
                }
            } finally {
                // State is reset and the recorder released whether or not stop() succeeds.
                recorder.state = SmallBuffer.EMPTY
                current.recorder.release()
            }

            withContext(recorder.dispatcher) {
            }

            collector.emit(Result.success(Uri.fromFile(current.outputFile)))
        } catch (throwable: Throwable) {

            // Errors from stop() arrive here after the finally block has run, so the format is
            // read from the captured session.
            LogForest.error(
                throwable,
                "Stopping record failed!",
                Pair("OutputFormat", current.format.outputFormat),
                Pair("AudioEncoder", current.format.audioEncoder),
                Pair("SamplingRate", 48000),
                Pair("EncodingBitrate", 128000)
            )

            collector.emit(Result.failure(throwable))
        }
    }
}
