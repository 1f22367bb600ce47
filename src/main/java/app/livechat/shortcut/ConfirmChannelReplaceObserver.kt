/*
 * Reacts to values for the confirm-channel-replace fragment, and the constructor type decides how
 * each value is read. Type 0 treats the value as an Action2 load state and switches between the
 * content, loading and empty views. Any other type reads a GlobalAction from a Bundle and passes
 * it to the view model's global action handler.
 */
package app.livechat.shortcut

import android.os.Bundle
import app.bundle.util.AppUtils
import app.emptystate.EmptyViewStates
import app.ui.result2.Action2
import app.ui.result2.Error
import app.ui.result2.LoadingState
import app.ui.util2.UiUtils
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment

class ConfirmChannelReplaceObserver(
    val obj: ConfirmChannelReplaceFragment,
    val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null value is ignored, and any state other than LoadingState or Error leaves
                // the views as they are.
                if (p1 != null) {
                    val state = p1 as Action2
                    when {
                        state == LoadingState -> {
                            // 8 is View.GONE, so content and empty views are hidden while the load
                            // runs.
                            UiUtils.setVisibilityAnimated(obj.contentView, 8, false)
                            UiUtils.setVisibleAnimated(obj.loadingView, false)
                            UiUtils.setVisibilityAnimated(obj.emptyView, 8, false)
                        }

                        state is Error -> {
                            UiUtils.setVisibilityAnimated(obj.contentView, 8, false)
                            UiUtils.setVisibilityAnimated(obj.loadingView, 8, false)

                            val errorView = obj.emptyView
                            val data = state.data
                            val factory = obj.lazyFactory.value
                            EmptyViewStates.showState(errorView, data, factory)
                        }
                    }
                }
                return
            }

            else -> {
                // The cast has no null check, so a null or non-Bundle value throws. A Bundle
                // without a GlobalAction under the key only skips the handler.
                val bundle = p1 as Bundle
                val caster = AppUtils.getParcelableCompat(
                    bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY"
                ) as GlobalAction?
                if (caster != null) {
                    obj.viewModel.globalActionHandler.handle(caster)
                }
                return
            }
        }
    }
}
