/*
 * Builds onboarding story parameters from the model's pageId and the anchor's key, then forwards
 * every value of the resulting use case flow to the collector.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ShowOnboardingStoryTransform(private val model: MessageListViewModel3) {
    suspend operator fun invoke(collector: FlowCollector<OnboardingStoryBo>, anchor: MessageListStoryAnchor) {
        val params = ObserveOnboardingStoryUC.Params(model.pageId, anchor.key)
        // emitAll suspends until the use case flow completes.
        collector.emitAll(model.observeOnboardingStoryUC(params))
    }
}
