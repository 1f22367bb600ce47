/*
 * Writes each received content item into the presenter's content state, replacing whatever was
 * there.
 */
package app.conversation2

import app.messaging.ContentBase

internal class ForwardEventLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        it: ContentBase,
    ) {
        presenter.state.content.value = it
    }

}
