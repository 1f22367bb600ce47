/*
 * Holds one of four unrelated suspend actions in a single class, chosen by label: preparing a
 * player with a new item, launching two coroutines in a scope, posting an assignment request
 * through a store, or building an outgoing file message and wrapping its send flow. Each secondary
 * constructor fixes the label and stores its arguments in receiver and value1 to value3. invoke
 * casts those slots back according to the same label, so the slot order in each constructor must
 * match the casts in its branch.
 */
package app.playback

import android.net.Uri

import app.conversation3.StoreDependencies
import app.dispatch2.Player
import app.dispatch2.PlayerItem
import app.messaging.File2
import app.send.FileSend
import app.selection2.Binder2
import app.state.FlowController
import app.state.SelectionState
import app.tasks2.SuspendTask
import app.util3.AppUtils
import app.util6.AppHelpers
import com.evrilin.data.api.dto.AssignmentRequestDto
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ui.pointer.PointerEventScope

/**
 * label selects the branch in invoke, and receiver and the three values are untyped slots whose
 * meaning depends on label.
 */
class ConversationSuspendTask(
    var label: Int,
    var receiver: Any?,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
) {
    constructor(
        player: Player,
        itemFactory: (String, String) -> PlayerItem,
        mediaId: String,
        mediaUrl: String,
    ) : this(0, player, itemFactory, mediaId, mediaUrl)

    constructor(
        pointerScope: PointerEventScope,
        flowController: FlowController,
        binder: Binder2,
    ) : this(1, null, pointerScope, flowController, binder)

    /**
     * assignmentType is stored in value1, ahead of targetId and assigneeId, which matches the
     * casts in branch 2.
     */
    constructor(
        dependencies: StoreDependencies,
        targetId: String,
        assigneeId: String,
        assignmentType: String,
    ) : this(2, dependencies, assignmentType, targetId, assigneeId)

    /**
     * text goes into value2 and defaultUri into value3, and receiver stays null because the Uri
     * arrives through invoke.
     */
    constructor(
        viewModel: ConversationViewModel,
        defaultUri: Uri,
        text: String?,
    ) : this(3, null, viewModel, text, defaultUri)

    suspend operator fun invoke(arg: Any?): Any? {
        // Labels 1 and 3 take their receiver from the argument, the others from the constructor
        val target = if (label == 1 || label == 3) arg else this.receiver
        return when (label) {
            0 -> {
                val player = target as Player
                val itemFactory = this.value1 as (String, String) -> PlayerItem
                val mediaId = this.value2 as String
                val mediaUrl = this.value3 as String
                // The item is built from mediaId and mediaUrl and set on the player before prepare
                // is called.
                player.setItem(itemFactory.invoke(mediaId, mediaUrl))
                player.prepare()
                Unit
            }

            1 -> {
                val scope = target as CoroutineScope
                val pointerScope = this.value1 as PointerEventScope
                val flowController = this.value2 as FlowController
                val binder = this.value3 as Binder2
                // Both coroutines start undispatched, so each runs on the calling thread until its
                // first suspension.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SelectionState(
                        pointerScope,
                        flowController,
                        null,
                        0
                    )
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendTask(
                        20,
                        pointerScope,
                        binder,
                        null
                    )
                )
                Unit
            }

            2 -> {
                val dependencies = target as StoreDependencies
                val assignmentType = this.value1 as String
                val targetId = this.value2 as String
                val assigneeId = this.value3 as String
                val store = dependencies.store
                // This branch returns whatever executeCall returns for the assign call.
                AppHelpers.executeCall(
                    store.assign(
                        targetId,
                        AssignmentRequestDto(
                            assigneeId,
                            assignmentType
                        )
                    )
                )
            }

            else -> {
                val uriArg = target as Uri?
                val worker = (this.value1 as ConversationViewModel).inputBarWorker
                val defaultUri = this.value3 as Uri
                // A null argument falls back to the constructor's defaultUri, so invoke(null)
                // sends defaultUri, with an empty caption if text is also null.
                val uri = uriArg ?: defaultUri
                val text = this.value2 as String?
                val localId = AppUtils.randomUuid()

                val message = worker.createOutgoingMessage(
                    worker.nextLocalId,
                    localId,
                    File2(11, null, uri.toString(), null, text ?: ""),
                    worker.channelId
                )

                val fileSend = FileSend(worker.nextLocalId, localId, worker.conversationId, message, worker.channelId, uri, text)

                val sink = worker.stateSink
                val flowLambda = app.conversation3.SendFileMessageFlowLambda(sink, fileSend, null)
                // Unlike the other branches, this one returns a flow object built from the
                // worker's state sink and the FileSend.
                app.fennoza.DelegatingFlow(flowLambda)
            }
        }
    }
}
