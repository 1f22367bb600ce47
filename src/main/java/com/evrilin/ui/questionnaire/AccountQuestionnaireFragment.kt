/*
 * Shows a questionnaire web page for one account page and sends back how it ended. The URL is the
 * base builder plus a fixed path segment and the selected channel's name, and the page id and
 * channel come from deeplink params. Each questionnaire message from the page is tracked if it is
 * a close or a finish. Every questionnaire message then navigates back with a result under a fixed
 * key. Dependencies are injected in onAttach before the opened event is tracked.
 */
package com.evrilin.ui.questionnaire

import com.evrilin.common.navigation.action.GlobalNavigationAction.BackWithResult as BackWithResultAction
import analytics.AnalyticsTracker
import android.content.Context
import android.net.Uri
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PermissionLauncher
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate as CallbackPlugin
import com.evrilin.di.appScopedInjector
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.generated.Questionnaire
import config.EndpointConfig
import com.evrilin.common.navigation.deeplinkParams
import app.di.AppVersion
import com.evrilin.common.navigation.navigate as navigateResult
import web.CloseClicked
import web.Finished
import app.webview.MessageEvent
import web.QuestionnaireMessage
import com.evrilin.ui.web.WebViewPageFragment

class AccountQuestionnaireFragment : WebViewPageFragment() {

    lateinit var analytics: AnalyticsTracker

    val params: AccountQuestionnaireParams by deeplinkParams()

    /**
     * The back-press delegate gets params.allowClose through a lambda, so the flag is read only
     * when the delegate asks for it.
     */
    override val lifecycleDelegates: List<PermissionLauncher> = listOf(CallbackPlugin(this) { params.allowClose })

    /**
     * For example, the base builder ends up as .../questionnaire?selectedChannel=<channel name>.
     */
    override fun buildUrl(builder: Uri.Builder): Uri = builder
        .appendPath(PATH_SEGMENT)
        .appendQueryParameter(
            CHANNEL_PARAM,
            params.channelId.name,
        )
        .build()

    override fun getPageId(): Page.Id = params.pageId

    override fun onMessageReceived(event: MessageEvent) {
        if (event is QuestionnaireMessage) {
            when (event) {
                CloseClicked -> {
                    analytics.track(Questionnaire.Close.ClickedEvent(params.pageId.toAccountIdParam()))
                }

                Finished -> {
                    analytics.track(Questionnaire.FinishedEvent(params.pageId.toAccountIdParam()))
                }

                else -> {}
            }

            // Every questionnaire message leads back, the else branch included. A close or any
            // other message gives finished = false, and only Finished gives true.
            navigateResult(
                BackWithResultAction(
                    "account_questionnaire_result_key",
                    AccountQuestionnaireResult(
                        finished = event == Finished,
                        channel = params.channelId,
                        pageId = params.pageId,
                    ),
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before the track call below, since analytics is a lateinit field set by the
        // injector.
        appScopedInjector.inject(this)

        analytics.track(Questionnaire.OpenedEvent(params.pageId.toAccountIdParam()))
    }

    companion object {
        const val PATH_SEGMENT = "questionnaire"
        const val CHANNEL_PARAM = "selectedChannel"
    }
}
