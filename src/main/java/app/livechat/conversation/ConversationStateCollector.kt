/*
 * Turns values from upstream flows into load requests or rebuilt list states for the conversation
 * and passes each result to delegate, with stage choosing the conversion. Stages 0, 2 and 4 build
 * ConversationRequest values for later or earlier messages. Stage 3 ignores the value and emits
 * ConversationParams2. Stage 1 and every other stage rebuild the list in viewModel.audioStateFlow
 * around a paging item for PREVIOUS or NEXT. Each emit reads the view model's ids, visibility and
 * list at the moment it runs, and an unexpected value is reported and nothing is emitted.
 */
package app.livechat.conversation

import com.bumptech.glide.f_2
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import errors.ErrorReporter2
import kotlinx.coroutines.flow.FlowCollector
import app.paging.PagingAction
import mapping.LimiterMapper
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import messaging.Error
import app.messaging.Limit
import app.messaging.Limiter
import app.messaging.NoContent
import app.messaging.NoLimit
import app.messaging.RelativeOrder
import app.ui.model.HasId
import paging.Direction
import paging.DirectionProvider
import app.flow9.ConversationParams2
import app.paging.items.PagingProgressItem
import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import result.LoadingResult
import app.send.ConversationLoadRequest
import send.ConversationRequest
import text.createEmptySpan
import util.ListUtils

class ConversationStateCollector(private val delegate: FlowCollector<Any?>, private val viewModel: ConversationViewModel, private val stage: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val request = value as Limiter
                val conversationId = viewModel.conversationId
                val channelId = viewModel.channelId
                // A FbGuestChat channel is requested as Facebook, and every other channel passes
                // through unchanged.
                val resolvedChannel = if (channelId == ChannelId.FbGuestChat) ChannelId.Facebook else channelId
                delegate.emit(ConversationRequest(conversationId, resolvedChannel, request, RelativeOrder.LATER))
            }
            1 -> {
                val content = value as ContentBase
                val stateFlow = viewModel.audioStateFlow
                val current = stateFlow.value
                val newState: AutomationListResult
                // Only a loaded list is rebuilt. The default holder and a loading result are
                // emitted again as they are, so no paging item appears before data exists.
                if (current is Data && current != DefaultItemHolder.instance && current !is LoadingResult) {
                    val oldList = current.value as List<HasId>
                    val copy = ListUtils.copyList(oldList)
                    val filtered = mutableListOf<HasId>()
                    val prevDir = Direction.PREVIOUS
                    // Drop the existing paging items for this direction.
                    for (item in copy) {
                        if (item !is DirectionProvider || item.direction != prevDir) {
                            filtered.add(item)
                        }
                    }
                    // NoContent adds a progress item, and Error adds a retry action labelled
                    // btn_try_again. An AcceptInviteEvent whose request has offset 0 keeps the
                    // list without PREVIOUS paging items, while any other offset emits the
                    // original list again, paging items included.
                    newState = if (content == NoContent) {
                        Data(f_2.B(filtered, PagingProgressItem(prevDir)))
                    } else if (content is Error) {
                        Data(f_2.B(filtered, PagingAction(prevDir, createEmptySpan(R.string.btn_try_again))))
                    } else if (content is AcceptInviteEvent) {
                        val req = content.request as ConversationLoadRequest
                        Data(if (req.offset == 0) filtered else oldList)
                    } else {
                        // Any other content is reported, and the stage returns before anything
                        // reaches delegate for this value.
                        ErrorReporter2.reportUnexpected()
                        return
                    }
                } else {
                    newState = current
                }
                delegate.emit(newState)
            }
            2 -> {
                val messageId = value as Message.Id?
                val conversationId = viewModel.conversationId
                val channelId = viewModel.channelId
                val resolvedChannel = if (channelId == ChannelId.FbGuestChat) ChannelId.Facebook else channelId
                // No message id means no limit. Otherwise the id's limiter is moved one further:
                // NoLimit becomes LimiterMapper.toLimit(1L) and Limit(41) becomes Limit(42). Any
                // other limiter type is reported and nothing is emitted.
                val limiter: Limiter = if (messageId == null) {
                    NoLimit
                } else {
                    val current = messageId.toLimiter()
                    if (current == NoLimit) {
                        LimiterMapper.toLimit(1L)
                    } else if (current is Limit) {
                        Limit(current.value + 1L)
                    } else {
                        ErrorReporter2.reportUnexpected()
                        return
                    }
                }
                // isHidden is true only while the visibility flow currently holds
                // Visibility.Hidden.
                val isHidden = viewModel.visibility.flow.value == Visibility.Hidden
                delegate.emit(ConversationRequest(conversationId, resolvedChannel, limiter, RelativeOrder.EARLIER, true, isHidden))
            }
            3 -> {
                val conversationId = viewModel.conversationId
                val channelId = viewModel.channelId
                val isHidden = viewModel.visibility.flow.value == Visibility.Hidden
                // Unlike the request stages, this stage passes the channel id without the
                // FbGuestChat mapping.
                delegate.emit(ConversationParams2(conversationId, channelId, isHidden, 0))
            }
            4 -> {
                val request = value as Limiter
                val conversationId = viewModel.conversationId
                val channelId = viewModel.channelId
                val resolvedChannel = if (channelId == ChannelId.FbGuestChat) ChannelId.Facebook else channelId
                // Same as stage 0, except that messages earlier than the limiter are requested.
                delegate.emit(ConversationRequest(conversationId, resolvedChannel, request, RelativeOrder.EARLIER))
            }
            else -> {
                // Mirrors stage 1 for the NEXT direction, combining with f_2.p instead of f_2.B.
                val content = value as ContentBase
                val stateFlow = viewModel.audioStateFlow
                val current = stateFlow.value
                val newState: AutomationListResult
                if (current is Data && current != DefaultItemHolder.instance && current !is LoadingResult) {
                    val oldList = current.value as List<HasId>
                    val copy = ListUtils.copyList(oldList)
                    val filtered = mutableListOf<HasId>()
                    val nextDir = Direction.NEXT
                    // Drop the existing paging items for this direction.
                    for (item in copy) {
                        if (item !is DirectionProvider || item.direction != nextDir) {
                            filtered.add(item)
                        }
                    }
                    newState = if (content == NoContent) {
                        Data(f_2.p(filtered, PagingProgressItem(nextDir)))
                    } else if (content is Error) {
                        Data(f_2.p(filtered, PagingAction(nextDir, createEmptySpan(R.string.btn_try_again))))
                    } else if (content is AcceptInviteEvent) {
                        val req = content.request as ConversationLoadRequest
                        Data(if (req.offset == 0) filtered else oldList)
                    } else {
                        ErrorReporter2.reportUnexpected()
                        return
                    }
                } else {
                    newState = current
                }
                delegate.emit(newState)
            }
        }
    }
}
