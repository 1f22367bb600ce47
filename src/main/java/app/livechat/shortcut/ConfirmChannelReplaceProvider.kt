/*
 * Returns the fragment dependency chosen by kind: 0 gives the fragment's factory, 1 gives a new
 * EmptyViewAdapter bound to the view model's empty-view button callbacks, and anything else gives
 * the view model.
 */
package app.livechat.shortcut

import app.emptystate.EmptyViewAdapter
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment

class ConfirmChannelReplaceProvider(
    val obj: ConfirmChannelReplaceFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> obj.factory

        1 -> EmptyViewAdapter(
            obj.viewModel::onEmptyViewButtonClick,
            obj.viewModel::onEmptyViewSmallButtonClick,
        )

        else -> obj.viewModel
    }
}
