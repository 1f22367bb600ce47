/*
 * Routes one untyped two-argument call to one of six branches picked by kind, casting the
 * arguments and the receiver to the types that branch expects, so a mismatched value fails with
 * ClassCastException. Kind 0 and the fallback pass a login result to a sign-in handler, the
 * fallback tracking an analytics event first, while kind 4 turns a chosen flow into navigation to
 * the automation results screen. Every branch returns Unit.
 */
package app.compose

import app.automations.results.AutomationResultsViewModel
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import app.connect.facebook.ConnectFacebookPagePresenter
import app.connection.StateRelay
import signin.LoginResult
import app.websocket.State2
import app.flow2.c2_2
import app.flow2.g2_2
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams
import com.mobile.analytics.generated.ConnectFbPage
import com.mobile.analytics.generated.SourceParam

/**
 * Adapts several function references to a single two-argument function; [kind] selects the
 * target on [receiver]. For the suspending targets the second argument is the continuation.
 */
class ConnectActionsDispatcher(
    private val kind: Int,
    private val receiver: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 0 to 4 falls to the else branch, so a wrong kind surfaces as a cast
        // failure on ConnectFacebookPagePresenter.
        when (kind) {
            0 -> {
                val result: LoginResult = p1 as LoginResult
                val viewModel = receiver as FensaLiaViewModel
                viewModel.signInHandler.onResult(result)
            }
            1 -> {
                val state = (p1 as j3.q_2).a
                val viewModel = receiver as g2_2
                ee0.f0_2.q(viewModel.A.c(), null, null, c2_2(viewModel, state, null, 2), 3)
            }
            2 -> {
                val frame = p1 as State2
                val s: StateRelay = receiver as StateRelay
                s.emit(frame)
            }
            3 -> {
                val changed = p1 as a1.s_2
                // The second argument arrives untyped, so it is read as a Number and narrowed to
                // Int; a non-numeric value throws here, before the receiver is called.
                val flags = (p2 as Number).toInt()
                (receiver as i1.b_2).a(flags, changed)
            }
            4 -> {
                val result = p1 as FlowEntity
                val viewModel1 = receiver as AutomationResultsViewModel
                val namespace: String = result.namespace
                val flowNs: String = result.name
                val flowName: Page.Id = viewModel1.params.pageId
                val id: BuilderType = result.builderType
                // Arguments are positional: the literal "edit_flow", the flow's name, the page id
                // from the view model's own params rather than from the flow, then the flow's
                // namespace and builder type.
                val bo = AutomationResultsParams("edit_flow", flowNs, flowName, namespace, id)
                val args = DeeplinkStrings.automationResultsFragment
                val start = DeeplinkAction(args, bo, true)
                viewModel1.router.post(start)
            }
            else -> {
                val result: LoginResult = p1 as LoginResult
                val receiver1 = receiver as ConnectFacebookPagePresenter
                val analytics = receiver1.analytics
                val source: String = receiver1.params.sourceScreenName
                // The open event is tracked with the presenter's source screen name before the
                // login result is handed on.
                analytics.track(ConnectFbPage.OpenedEvent(SourceParam(source)))
                receiver1.signInHandler.onResult(result)
            }
        }
        // Branches produce no value of their own; Unit is returned for every kind.
        return Unit
    }
}
