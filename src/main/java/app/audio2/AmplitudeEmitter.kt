/*
 * Polls the recorder's session every 125 ms and emits a log-scaled level, returning as soon as no
 * recording session is active.
 */
package app.audio2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.log

class AmplitudeEmitter(private val recorder: AudioRecorder) {

    suspend fun emitAmplitudes(collector: FlowCollector<Float?>) {
        while (true) {
            val current = recorder.state
            if (current is RecordingSession) {
                val amplitude = current.recorder.maxAmplitude.toFloat() / 32762f
                val adjusted = amplitude + 0.1f
                // 1 + log10(amp + 0.1): an amplitude of 0 gives 0, and 1.0 gives about 1.04.
                val db = 1f + log(adjusted, 10f)
                collector.emit(db)
                delay(125L)
            } else {
                return
            }
        }
    }
}
