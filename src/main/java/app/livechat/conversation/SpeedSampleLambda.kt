/*
 * Records a speed value as the newest waveform sample. Each call stamps it with the current time
 * in milliseconds and inserts it at index 0 of uiState's samples, so the list runs newest first.
 */
package app.livechat.conversation

import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import samples.SampleList
import util.ListUtils
import waveform.WaveformBarState

class SpeedSampleLambda(private val viewModel: ConversationViewModel) {

    suspend operator fun invoke(speed: Float) {
        val uiState = viewModel.uiState
        val sample = WaveformBarState(sample = speed, time = System.currentTimeMillis())
        val stateFlow = uiState.samples
        // Prepend the new sample, retrying until the compare-and-set wins.
        while (true) {
            val current = stateFlow.value
            val updated = ListUtils.copyList(current).apply { add(0, sample) }
            if (stateFlow.compareAndSet(current, SampleList(updated))) break
        }
    }
}
