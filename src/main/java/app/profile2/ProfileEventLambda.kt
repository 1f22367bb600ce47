/*
 * Holds fifteen branches keyed by caseIndex, covering holders on UserProfileViewModel and on its
 * nested channelsViewModel. create copies viewModel and caseIndex into a new instance that keeps
 * the value, invoke runs that instance's body at once, and every branch returns Unit without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import app.compose.support.ConsumableEvent
import app.flow.ops.DataLoaded
import app.flow.ops.DraftBase
import app.flow.ops.EventBase
import app.flow.ops.ResultState
import app.flow.ops.SequenceSendError
import app.flow.ops.TagErrorState
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Passes each collected value on to the matching holder of [viewModel]; [caseIndex] picks the holder.
 */
internal class ProfileEventLambda(
    val viewModel: UserProfileViewModel,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Value for one call; its expected type depends on caseIndex, and a mismatch throws
     * ClassCastException in the matching branch.
     */
    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ProfileEventLambda(viewModel, completion as Continuation<Any?>, caseIndex)
        lambda.input = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ProfileEventLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Indices 0 to 13 pick fixed branches; any other index, negative included, lands in the
        // else branch.
        when (caseIndex) {
            0 -> {
                val bl = input as ConfirmChannelReplaceAction
                viewModel.mutableTitle.k(bl)
            }
            1 -> {
                val data = input as DataLoaded
                val list = data.value.tags as Iterable<*>
                // Wraps each tag, so three tags become three UserTagWithState entries and an empty
                // tag list sets an empty list.
                val mapped = list.map { UserTagWithState(it as UserTagDto) }
                viewModel.channelState.value = mapped
            }
            2 -> {
                // The generic cast checks only that input is a List; an element that is not a
                // SequenceSpecDto throws when mapped.
                val list = input as List<SequenceSpecDto>
                // Every sequence is marked SELECTED, so two specs give two entries, both SELECTED.
                val result = list.map { SequenceWithState(it, SequenceSelectState.SELECTED) }
                viewModel.loadingState.value = result
            }
            3 -> {
                val data = input as DataLoaded
                val list = data.value.items
                val channelVM = viewModel.channelsViewModel
                // Cases 3 and 4 both read from a DataLoaded value but feed different holders of
                // the nested channels view model.
                channelVM.mutableItems.l(list)
            }
            4 -> {
                val data = input as DataLoaded
                val optIn = data.value.optInSource
                val channelVM = viewModel.channelsViewModel
                channelVM.mutableOptInSource.l(optIn)
            }
            5 -> {
                viewModel.mutableSubtitle.k(input as BlockRunner)
            }
            6 -> {
                viewModel.mutableShowUnsubscribe.k(input as FbGuestChatChannelIdCreator)
            }
            7 -> {
                viewModel.mutableShowEdit.k(input as MetaConnectCallbacks)
            }
            8 -> {
                viewModel.pageUserState.i(input as EventBase)
            }
            9 -> {
                val tagErr = input as TagErrorState
                // Only the error field is kept, wrapped in a ConsumableEvent; case 11 does the
                // same for a SequenceSendError.
                viewModel.mutableShowCopy.k(ConsumableEvent(tagErr.error))
            }
            10 -> {
                viewModel.errorState.i(input as DraftBase)
            }
            11 -> {
                val seqErr = input as SequenceSendError
                viewModel.mutableShowOpenProfile.k(ConsumableEvent(seqErr.error))
            }
            12 -> {
                viewModel.selectedChannel.i(input as ResultState)
            }
            13 -> {
                viewModel.refreshRequests.l(input as BotTimeZone)
            }
            else -> {
                viewModel.mutableShowDecline.k(input as ChannelIdCompanion)
            }
        }
        return Unit
    }
}
