/*
 * Routes one callback of the TikTok connect flow, picked by caseIndex, to the shared
 * ConnectTikTokViewModel. Each branch casts the untyped payload to the type it expects. It then
 * resets the view model's state, sends a one-shot action on its event channel, tracks analytics or
 * emits navigation params. Branch 2 returns a DelegatingFlow over the repository's OAuth URL flow,
 * and every other branch returns Unit.
 */
package app.signin.tiktok

import androidx.lifecycle.viewModelScope
import api.error.BadRequest
import app.channels.events.BackWithResultAction
import app.channels.events.CustomTabAction
import app.channels.events.SnackbarAction
import app.fennoza.DelegatingFlow
import com.evrilin.R
import com.evrilin.analytics.toSourceParamFromScreen
import com.evrilin.design.value.charsFromText
import com.evrilin.design.value.formatResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import com.mobile.analytics.generated.ConnectTiktokWizard
import com.mobile.analytics.generated.TypeParam
import kotlinx.coroutines.launch

// caseIndex selects which connection event the payload belongs to
class ConnectTikTokEventLambda(
    private val viewModel: ConnectTikTokViewModel,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {
    /**
     * The payload must match the type cast in the chosen branch, or the cast throws
     * ClassCastException before any state changes.
     */
    override suspend fun invoke(payload: Any?): Any? =
        when (caseIndex) {
            // An OAuth URL has arrived, so state returns to IDLE before the URL goes out as a
            // CustomTabAction.
            0 -> {
                val url = payload as String
                viewModel.state.value = ConnectTikTokStatus.IDLE
                viewModel.event.send(CustomTabAction(charsFromText(url)))
                Unit
            }

            // The payload is not read here; the user sees the generic unknown_error message.
            1 -> {
                viewModel.state.value = ConnectTikTokStatus.IDLE
                viewModel.event.send(SnackbarAction(formatResource(R.string.unknown_error)))
                Unit
            }

            2 -> {
                val params = payload as Map<String, String?>
                val repository = viewModel.repository
                // The lambda captures the repository read above, so the flow is built only when
                // the DelegatingFlow invokes it.
                DelegatingFlow { repository.getOAuthUrlFlow(params) }
            }

            3 -> {
                val result = payload as TikTokConnectionBo
                val connectTikTokViewModel = viewModel
                connectTikTokViewModel.analytics.track(
                    ConnectTiktokWizard.PageConnect.SuccessEvent(
                        toSourceParamFromScreen(connectTikTokViewModel.params.source),
                    ),
                )
                // Linking runs in its own coroutine, so the result event below is sent without
                // waiting for it; a null pageId links nothing.
                viewModel.viewModelScope.launch {
                    connectTikTokViewModel.params.pageId
                        ?.let { pageId -> connectTikTokViewModel.tikTokAuth.linkChannel(pageId, ChannelId.TikTok) }
                }
                // The connection result is handed back under the key tiktok_connection.
                viewModel.event.send(BackWithResultAction("tiktok_connection", result))
                Unit
            }

            4 -> {
                val throwable = payload as Throwable
                var analyticsErrorCode = "something_went_wrong"
                // Only a BadRequest can supply a spec title. Any other throwable leaves errorCode
                // null, so analytics records something_went_wrong and the snackbar shows
                // unknown_error. Example: a BadRequest titled tt_oauth_business_mismatch is
                // tracked under that code and shows connect_tt_error_business_mismatch.
                val errorBad = (throwable as? BadRequest)?.info?.spec
                val errorCode = errorBad?.title

                if (errorCode != null) {
                    analyticsErrorCode = errorCode
                }

                val connectTikTokViewModel = viewModel

                connectTikTokViewModel.analytics.track(
                    ConnectTiktokWizard.PageConnect.ErrorEvent(
                        TypeParam(analyticsErrorCode),
                        toSourceParamFromScreen(connectTikTokViewModel.params.source),
                    ),
                )

                val messageResId = when (errorCode) {
                    "tt_oauth_something_went_wrong" -> R.string.connect_tt_error_something_went_wrong
                    "tt_oauth_account_already_connected" -> R.string.connect_tt_error_already_connected
                    "tt_oauth_lack_of_permissions" -> R.string.connect_tt_error_permission
                    "tt_oauth_conversation_list_unavailable" -> R.string.connect_tt_error_account_not_supported
                    "tt_oauth_account_is_not_business" -> R.string.connect_tt_error_account_not_business
                    "tt_oauth_business_mismatch" -> R.string.connect_tt_error_business_mismatch
                    "tt_oauth_is_unavailable" -> R.string.connect_tt_error_oauth_unavailable
                    else -> R.string.unknown_error
                }
                viewModel.event.send(SnackbarAction(formatResource(messageResId)))
                // Unlike cases 0 and 1, state is reset to IDLE only after the snackbar is sent.
                viewModel.state.value = ConnectTikTokStatus.IDLE
                Unit
            }

            else -> {
                // In the default case, the screen-opened event is tracked first and the params map
                // is then emitted to navigationEvents.
                val params = payload as Map<String, String?>
                val connectTikTokViewModel = viewModel
                connectTikTokViewModel.analytics.track(
                    ConnectTiktokWizard.OpenedEvent(
                        toSourceParamFromScreen(connectTikTokViewModel.params.source),
                    ),
                )
                viewModel.navigationEvents.emit(params)
                Unit
            }
        }
}
