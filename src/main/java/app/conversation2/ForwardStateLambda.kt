/*
 * Stores each received label item in the presenter's label-items state, overwriting the previous
 * item.
 */
package app.conversation2

import app.labels.LabelItem

internal class ForwardStateLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        it: LabelItem,
    ) {
        presenter.state.labelItems.value = it
    }

}
