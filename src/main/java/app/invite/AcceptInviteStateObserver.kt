/*
 * Callback the fragment's observers invoke with an untyped value. For screen states it shows
 * exactly one of the loading, empty and content views, never animating, and a null state changes
 * nothing. For bundles it forwards a GlobalAction to the view model. It always returns Unit to
 * satisfy the Function1<Any?, Any?> signature.
 */
package app.invite

import android.os.Bundle
import android.view.View
import app.bundle.util.AppUtils
import app.emptystate.EmptyViewStates
import app.ui.result2.Action2
import app.ui.util2.UiUtils
import app.util.helpers.AppHelpers
import app.view.ViewCallback
import com.google.android.gms.internal.measurement.g4_2
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment

class AcceptInviteStateObserver(
    private val fragment: AcceptInviteFragment,
    private val action: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (action) {
            // Action 0 renders the screen state, otherwise the bundle carries a global action
            0 -> p1?.let { data ->
                when (val state = data as Action2) {
                    // The empty and content views are hidden as well, so a previous error or
                    // previous content does not stay on screen under the loading view.
                    Action2.LoadingState -> {
                        UiUtils.setVisibleAnimated(fragment.loadingView, animate = false)
                        UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, animate = false)
                        UiUtils.setVisibilityAnimated(fragment.contentView, View.GONE, animate = false)
                    }
                    is Action2.Error -> {
                        val reason = state.data
                        // The error's data is handed to EmptyViewStates as the reason, together
                        // with the fragment's adapter, to fill the empty view. The other two views
                        // are hidden afterwards.
                        EmptyViewStates.showState(
                            root = fragment.emptyView,
                            reason = reason,
                            emptyViewAdapter = fragment.emptyViewAdapter
                        )
                        UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, animate = false)
                        UiUtils.setVisibilityAnimated(fragment.contentView, View.GONE, animate = false)
                    }
                    is Action2.Data<*> -> {
                        // A Data state must hold an InviteViewState, and any other value throws at
                        // this cast.
                        val vs = state.value as InviteViewState
                        UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, animate = false)
                        UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, animate = false)
                        UiUtils.setVisibleAnimated(fragment.contentView, animate = false)
                        // The account image gets a ViewCallback on the content view for when it
                        // has loaded. The user avatar falls back to the round 40dp drawable.
                        ImageValues.bindImage(
                            fragment.accountAvaIv,
                            vs.accountAvatar,
                            onLoaded = ViewCallback(fragment.contentView, 9)
                        )
                        AppHelpers.loadRoundAvatar(fragment.userAvaIv, vs.userAvatar, R.drawable.ic_avatar_round_40dp)
                        TextViewBinder.bindText(fragment.titleTv, vs.text)
                        g4_2.j(fragment.joinBtn, vs.action)
                    }
                }
            }
            else -> {
                // A value that is not a Bundle throws here. A bundle with no GlobalAction under
                // that key sends nothing.
                val bundle = p1 as Bundle
                AppUtils.getParcelableCompat(bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY")
                    ?.let(fragment.viewModel.globalActions::send)
            }
        }
        return Unit
    }

}
