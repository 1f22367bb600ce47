/*
 * Shows a success screen after an account is connected and leads the user on to the account
 * questionnaire, using deeplink parameters throughout. On attach, the fragment injects the
 * analytics tracker and logs an opened event. The view shows the account name and avatar and wires
 * one button to a handler that logs a click and then navigates. A delegate consumes back presses.
 */
package com.evrilin.ui.signin.connectionsuccess

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseMviFragment as BaseFragment
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.di.appScopedInjector
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.questionnaire.AccountQuestionnaireParams
import com.mobile.analytics.AnalyticsTracker
import com.mobile.analytics.generated.Questionnaire

class ConnectionSuccessFragment : BaseFragment(0) {

    lateinit var analytics: AnalyticsTracker

    private val params: ConnectionSuccessParams by deeplinkParams()

    /** Back is swallowed on this screen: the user leaves it through the questionnaire button. */
    override val delegates = listOf(BackPressedDelegate(false) { })

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies are taken from the application component
        appScopedInjector.inject(this)

        // This is sent on every attach, so a recreated fragment logs the screen as opened again.
        analytics.track(Questionnaire.ChannelConnectionSuccess.OpenedEvent(params.accountId.toAccountIdParam()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the display fields reach the composable; the account id and channel stay in params
        // for analytics and navigation.
        val vs = ConnectionSuccessVs(
            accountName = params.accountName,
            accountAvatarUrl = params.accountAvatarUrl,
        )
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        // A reference to the private handler is passed in, so the composable triggers tracking and
        // navigation without holding either.
        view.setContent { ConnectionSuccessScreen(vs, onGoToQuestionsClick = ::onGoToQuestionsClick) }
        return view
    }

    /** Tracked before navigating; the questionnaire replaces this screen (it cannot be closed from there). */
    private fun onGoToQuestionsClick() {
        analytics.track(Questionnaire.ChannelConnectionSuccess.GoToQuestions.ClickedEvent(params.accountId.toAccountIdParam()))
        // The account id and channel are handed to the questionnaire exactly as they arrived in
        // this screen's params.
        navigate(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.AccountQuestionnaire,
                AccountQuestionnaireParams(params.accountId, params.channel, false),
                true,
            )
        )
    }
}
