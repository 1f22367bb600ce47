/*
 * Begins recording with the primary and fallback formats only when the recorder is idle; otherwise
 * it emits an IllegalStateException failure.
 */
package app.audio2

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

class RecordingStarter(private val recorder: AudioRecorder) {

    suspend fun start(collector: FlowCollector<Result<Uri>?>) {
        if (recorder.state == SmallBuffer.EMPTY) {
            recorder.startRecording(collector, recorder.primaryConfig, recorder.fallbackConfig)
        } else {
            collector.emit(Result.failure(IllegalStateException()))
        }
    }
}
