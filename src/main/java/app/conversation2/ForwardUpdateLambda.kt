/*
 * Replaces the presenter's filter state with each received conversation filter, so the latest
 * filter always wins.
 */
package app.conversation2

import app.conversation.filter.ConversationFilterBo

internal class ForwardUpdateLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        it: ConversationFilterBo,
    ) {
        presenter.state.filter.value = it
    }

}
