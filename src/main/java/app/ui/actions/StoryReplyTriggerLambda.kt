/*
 * Runs one of five coroutine bodies for EditStoryReplyViewModel, chosen by mode. These bodies
 * build a story reply query or command flow from the view model's loaders, route a loaded reply to
 * navigation or a back result, turn an error into a dialog or snackbar, or forward a screen event
 * to the event sink. create makes a copy with the same view model and mode and stores the input in
 * argument. invoke calls create and then runs that copy's invokeSuspend at once, so each call
 * works on a fresh instance. Modes 0 and 3 return the flow from FlowOps.runOn; the other modes
 * return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.actions

import app.channels.events.BackWithResultAction
import actions.NavigateAction
import app.channels.events.ShowAlertDialogAction
import app.channels.events.SnackbarAction
import app.channels.events.UiAction
import api.error.ForbiddenException
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.resourceText
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import events.EditStoryReplyScreenEvent
import flowbuilders.BlockFlow
import flows.FlowOps
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import screens.AppScreens
import storyreplydata.StoryReplyCommand
import storyreplydata.StoryReplyCommandBlock
import storyreplydata.StoryReplyQuery
import storyreplydata.StoryReplyQueryBlock
import app.automation.storyreply.StoryReplyWithFlow

// One class serves five view model coroutine blocks; mode selects which one runs.
class StoryReplyTriggerLambda(
    @JvmField val viewModel: EditStoryReplyViewModel,
    continuation: Continuation<Any?>?,
    @JvmField val mode: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Input for this run, set by create. Its type follows mode: a query, a reply with its flow, a
     * Throwable, a command or a screen event.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Any mode outside 0 to 3 yields a copy with mode 4, so for example mode 7 behaves as the
     * event-forwarding block.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode) {
            0 -> {
                val lambda = StoryReplyTriggerLambda(viewModel, completion as Continuation<Any?>, 0)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }
            1 -> {
                val lambda = StoryReplyTriggerLambda(viewModel, completion as Continuation<Any?>, 1)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }
            2 -> {
                val lambda = StoryReplyTriggerLambda(viewModel, completion as Continuation<Any?>, 2)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }
            3 -> {
                val lambda = StoryReplyTriggerLambda(viewModel, completion as Continuation<Any?>, 3)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }
            else -> {
                val lambda = StoryReplyTriggerLambda(viewModel, completion as Continuation<Any?>, 4)
                lambda.argument = value
                return lambda as Continuation<Unit>
            }
        }
    }

    /**
     * Casts value to the type its mode expects, so an input of the wrong type fails with
     * ClassCastException before any work is done. Modes 1, 2 and 4 discard what invokeSuspend
     * returns and give back Unit, while modes 0 and 3 pass its return value through.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (mode) {
            0 -> return (create(value as StoryReplyQuery, completion as Continuation<*>) as StoryReplyTriggerLambda)
                .invokeSuspend(Result.success(Unit))
            1 -> {
                val lambda = create(value as StoryReplyWithFlow, completion as Continuation<*>) as StoryReplyTriggerLambda
                val unit = Unit
                lambda.invokeSuspend(Result.success(unit))
                return unit
            }
            2 -> {
                val lambda = create(value as Throwable, completion as Continuation<*>) as StoryReplyTriggerLambda
                val unit = Unit
                lambda.invokeSuspend(Result.success(unit))
                return unit
            }
            3 -> return (create(value as StoryReplyCommand, completion as Continuation<*>) as StoryReplyTriggerLambda)
                .invokeSuspend(Result.success(Unit))
            else -> {
                val lambda = create(value as EditStoryReplyScreenEvent, completion as Continuation<*>) as StoryReplyTriggerLambda
                val unit = Unit
                lambda.invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }

    /**
     * Copies mode, view model and argument into locals. Each branch then rethrows a failed resume
     * result before doing any work.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val mode = this.mode
        val unit = Unit
        val viewModel = this.viewModel
        val argument = this.argument
        when (mode) {
            0 -> {
                val query = argument as StoryReplyQuery
                result.throwOnFailure()
                val loader = viewModel.queryLoader
                val block = StoryReplyQueryBlock(loader, query, null)
                // Wraps the query block in a BlockFlow and returns what FlowOps.runOn gives for
                // the loader's dispatcher; nothing is collected here.
                return FlowOps.runOn(BlockFlow(block), loader.dispatcher)
            }
            1 -> {
                val item = argument as StoryReplyWithFlow
                result.throwOnFailure()
                val params = viewModel.params
                val editMode = params.editMode
                // The edit mode decides the outcome: creation navigates to the automation host for
                // the new flow, and edit hands the rebuilt trigger back as a result.
                val action: UiAction = when (editMode) {
                    EditMode.CREATION -> {
                        val name = item.flow.name
                        val namespace = item.flow.namespace
                        val pageId = params.pageId
                        val editMode1 = params.editMode
                        val screenName = ScreenName.EditStoryReply
                        val showSuccessScreen = params.showSuccessScreen
                        // The first argument is null. The host gets the flow name and namespace,
                        // page id, edit mode, a fixed host tag, the screen name and the
                        // success-screen flag.
                        val trigger = AutomationHostParams.Trigger(
                            null, name, namespace, pageId, editMode1, "story_reply_host_flow", screenName,
                            showSuccessScreen = showSuccessScreen
                        )
                        val route = AppScreens.automationHost
                        NavigateAction(route, trigger)
                    }
                    EditMode.EDIT -> {
                        val trigger = item.trigger
                        val id = trigger.id
                        val namespace = item.flow.namespace
                        val enabled = trigger.isEnabled
                        val condition = trigger.condition
                        val keywords = trigger.keywords
                        val channelId = trigger.channelId
                        val storyId = trigger.storyId
                        // The trigger id is taken as a nullable Long for the StoryReply
                        // constructor. The namespace comes from the flow, not from the trigger.
                        val boxedId: Long? = id
                        val reply = TriggerBo.StoryReply(boxedId, namespace, condition, keywords, channelId, storyId, enabled)
                        // The rebuilt trigger is delivered under the key story_reply.
                        BackWithResultAction("story_reply", reply)
                    }
                }
                // Exactly one action is dispatched for each loaded reply.
                viewModel.actions.dispatch(action)
                return unit
            }
            2 -> {
                val error = argument as Throwable
                result.throwOnFailure()
                val actions = viewModel.actions
                val state = viewModel.state
                // Retries compareAndSet until the value it read is still current, so a concurrent
                // state change is not overwritten; only isLoading is reset.
                do {
                    val value = state.value
                } while (!state.compareAndSet(value, (value as EditStoryReplyState).copy(isLoading = false)))
                // A ForbiddenException gets a titled dialog keyed dialog_forbidden; any other
                // error gets a generic snackbar message.
                if (error is ForbiddenException) {
                    val title = resourceText(com.evrilin.R.string.dialog_forbidden_request_title)
                    val message = resourceText(com.evrilin.R.string.dialog_forbidden_request_message)
                    val confirm = resourceText(com.evrilin.R.string.mtrl_picker_confirm)
                    val params = AlertDialogParams(title, message, confirm)
                    actions.dispatch(ShowAlertDialogAction("dialog_forbidden", params))
                } else {
                    val message = resourceText(com.evrilin.R.string.general_action_error_message)
                    actions.dispatch(SnackbarAction(message))
                }
                return unit
            }
            3 -> {
                val command = argument as StoryReplyCommand
                result.throwOnFailure()
                val loader = viewModel.commandLoader
                val block = StoryReplyCommandBlock(loader, command, null)
                return FlowOps.runOn(BlockFlow(block), loader.dispatcher)
            }
            else -> {
                val event = argument as EditStoryReplyScreenEvent
                result.throwOnFailure()
                // The event is passed to eventSink unchanged, and nothing else happens in this
                // block.
                viewModel.eventSink.emitEvent(event)
                return unit
            }
        }
    }
}
