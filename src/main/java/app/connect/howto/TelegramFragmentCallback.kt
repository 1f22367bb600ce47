/*
 * Wraps one of three Telegram how-to fragment actions behind a no-argument function, so the action
 * can be passed wherever a () -> Unit is expected. The type fixed at construction picks the action
 * on every call.
 */
package app.connect.howto

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSourceParamFromScreen
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment
import com.mobile.analytics.generated.HowToConnectTelegram

// type 0 navigates, 1 tracks the opened event, any other value tracks the closed event
class TelegramFragmentCallback(
    private val fragment: HowToConnectTelegramFragment,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> AppUtils.handleNavEvent(fragment, NavigationAction.DEFAULT)
            1 -> {
                val analytics = fragment.analytics
                // Both the page id and the source screen come from the view model's params and are
                // read at call time.
                val params = fragment.viewModel.value.params;
                analytics.track(
                    HowToConnectTelegram.OpenedEvent(
                        accountIdParam = params.pageId.toAccountIdParam(),
                        sourceParam = params.sourceScreen.toSourceParamFromScreen(),
                    )
                );
            }
            else -> {
                // The closed event carries only the account id derived from the page id. Unlike
                // the opened event, it has no source parameter.
                fragment.analytics.track(
                    HowToConnectTelegram.ClosedEvent(
                        accountIdParam = fragment.viewModel.value.params.pageId.toAccountIdParam(),
                    )
                );
            }
        }
    }
}
