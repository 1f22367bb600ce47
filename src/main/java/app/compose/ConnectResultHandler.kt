/*
 * Runs one step of the Instagram connect flow, chosen by mode, against the shared view model
 * state. Mode 0 recovers from a failed collection, mode 1 turns a selection into a connect
 * request, and other modes react to a (selection, result) pair. In every step, otherOptionsVisible
 * decides where feedback goes: when true, outcomes are written to errorState; otherwise
 * buttonState is updated and messages are shown as snackbars. Successful connections refresh the
 * meta state, record analytics and navigate back with the connection as the result.
 */
package app.compose

import androidx.lifecycle.viewModelScope
import api.error.ApiException2
import app.channels.events.BackWithResultAction
import app.channels.events.DeeplinkAction
import app.channels.events.SnackbarAction
import app.channels.systemfield.DeeplinkStrings
import app.signin3.MetaUoAuthStatusTracker
import app.connect.instagram.data.ConnectInstagramRepositoryImpl
import app.connect.instagram.data.ConnectRequestBlock
import instagram.bo.ConnectMetaFlowType
import app.messaging.Error
import app.messaging.NoContent
import app.messaging.Success
import com.evrilin.R
import com.evrilin.analytics.toSourceParam
import com.evrilin.design.value.textResource
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.instagram.presentation.multiAccount.ConnectInstagramMultiAccountParams
import com.mobile.analytics.generated.FensaLiaWizard
import com.mobile.analytics.generated.MetaUoAuthStatusParam
import com.mobile.analytics.generated.TypeParam

/**
 * Steps of the Instagram connect flow: [mode] 0 handles a failed collection, 1 starts the
 * connect request for a selection and any other value handles the request's result.
 */
class ConnectResultHandler(
    private val viewModel: FensaLiaViewModel,
    private val mode: Int,
) : suspend (Any?) -> Any? {

    override suspend operator fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Picks the feedback surface: the error state when other options are shown,
                // otherwise a reset button plus a snackbar.
                if (viewModel.otherOptionsVisible) {
                    if (viewModel.selectedFlow == ConnectMetaFlowType.FensaLiaUnified) {
                        // Auth-status tracking is recorded only for the FensaLiaUnified flow, here
                        // as a generic error.
                        MetaUoAuthStatusTracker.trackShown(viewModel.analytics, MetaUoAuthStatusParam.GenericError)
                    }
                    viewModel.errorState.k(null, FensaLiaError(FensaLiaStatus.Generic))
                } else {
                    // The button goes back to Idle so the user can try again after the snackbar.
                    viewModel.buttonState.k(null, ConnectFormState.Idle)
                    val message = textResource(R.string.unknown_error)
                    viewModel.router.post(SnackbarAction(message))
                }

                return Unit
            }
            1 -> {
                val state = value as SelectionState
                // The repository must be ConnectInstagramRepositoryImpl; any other implementation
                // throws ClassCastException here.
                val f2 = viewModel.repository as ConnectInstagramRepositoryImpl
                val entry = state.authParams
                // The request block is built from the repository and the selection's authParams,
                // and the repository's ioDispatcher is passed alongside it.
                val flow = he0.a2_2.x(ag0.a_2.m(ConnectRequestBlock(f2, entry, null, 1)), f2.ioDispatcher)
                return a50.j0_2(flow, state, 2)
            }
            else -> {
                val router = viewModel.router
                val source = viewModel.params
                val flowTracker = viewModel.analytics
                val bState = viewModel.buttonState
                val oState = viewModel.errorState
                val flag: Boolean = viewModel.otherOptionsVisible
                // Expects a Pair whose first element is the SelectionState and whose second is
                // NoContent, Success or Error; any other result type ends at the throw below.
                val pair = value as Pair<*, *>
                val entry = pair.first as SelectionState
                val result = pair.second
                // NoContent is not treated as an outcome: it only shows SignInAttempt or a Loading
                // button, depending on the visible options.
                if (result == NoContent) {
                    if (flag) {
                        oState.k(null, SignInAttempt)
                    } else {
                        bState.k(null, ConnectFormState.Loading)
                    }
                } else {
                    if (result is Success<*>) {
                        val connection = result.value as InstagramConnectionBo
                        // Order on success: refresh meta state, track success, track unified
                        // status if applicable, launch ConnectSuccessAction in viewModelScope,
                        // then post the connection back under the key "instagram_connection".
                        viewModel.updateMetaState()
                        flowTracker.track(FensaLiaWizard.PageConnect.SuccessEvent(toSourceParam(source.source)))
                        if (viewModel.selectedFlow == ConnectMetaFlowType.FensaLiaUnified) {
                            MetaUoAuthStatusTracker.trackShown(flowTracker, MetaUoAuthStatusParam.Succeeded)
                        }
                        ee0.f0_2.q(viewModel.viewModelScope, null, null, ConnectSuccessAction(viewModel, null), 3)
                        router.post(BackWithResultAction("instagram_connection", connection))
                    } else if (result is Error) {
                        val throwable = result.throwable
                        val connectAccountId = entry.multiAccountToken
                        // err is the API error title only when the throwable is ApiException2 with
                        // info, spec and title present; otherwise it is null and is reported as
                        // "something_went_wrong".
                        val apiThrowable = throwable as? ApiException2
                        val err = apiThrowable?.info?.spec?.title
                        flowTracker.track(
                            FensaLiaWizard.PageConnect.ErrorEvent(
                                TypeParam(err ?: "something_went_wrong"),
                                toSourceParam(source.source)
                            )
                        )
                        if (flag) {
                            val viewModel1 = err
                            // A multiple-profiles error opens the multi-account screen only when
                            // the selection carries a non-blank multiAccountToken; for a null or
                            // blank token, it falls back to a generic error.
                            if (viewModel1 == "ig_oauth_multiple_profiles_detected") {
                                if (!connectAccountId.isNullOrBlank()) {
                                    viewModel.updateMetaState()
                                    val multiParams = ConnectInstagramMultiAccountParams(source, connectAccountId)
                                    router.post(DeeplinkAction(DeeplinkStrings.connectChannelSuccess, multiParams, true))
                                } else {
                                    oState.k(null, FensaLiaError(FensaLiaStatus.Generic))
                                }
                            } else {
                                // Both of these codes count as already connected; every other
                                // title, including null, maps to Generic for the tracked status
                                // and the shown state alike.
                                val existingOrAlreadyHas = (viewModel1 == "ig_oauth_account_already_have_ig_page" ||
                                        viewModel1 == "ig_oauth_ig_page_already_connected")
                                if (viewModel.selectedFlow == ConnectMetaFlowType.FensaLiaUnified) {
                                    val status = if (existingOrAlreadyHas)
                                        MetaUoAuthStatusParam.AlreadyConnected
                                    else
                                        MetaUoAuthStatusParam.GenericError
                                    MetaUoAuthStatusTracker.trackShown(flowTracker, status)
                                }
                                val flowStatus = if (existingOrAlreadyHas)
                                    FensaLiaStatus.AlreadyConnected
                                else
                                    FensaLiaStatus.Generic
                                oState.k(null, FensaLiaError(flowStatus))
                            }
                        } else {
                            // Titles are compared exactly and case-sensitively, so
                            // "ig_oauth_lack_of_permissions" in lower case, a multiple-profiles
                            // error or a null title all give unknown_error.
                            var message: Int = when (err) {
                                "ig_oauth_ig_page_already_connected", "ig_oauth_account_already_have_ig_page" -> R.string.connect_ig_error_already_connected
                                "IG_OAUTH_NO_PERMISSION_MESSAGE_CONTROLS", "IG_OAUTH_LACK_OF_PERMISSIONS" -> R.string.connect_ig_error_permission
                                else -> R.string.unknown_error
                            }
                            // The button is reset to Idle before the snackbar is posted, so the
                            // form is usable again.
                            bState.k(null, ConnectFormState.Idle)
                            val snackMessage = textResource(message)
                            router.post(SnackbarAction(snackMessage))
                        }
                    } else {
                        // Results outside NoContent, Success and Error are rejected with
                        // NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
    }
}
