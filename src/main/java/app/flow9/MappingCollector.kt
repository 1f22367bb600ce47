/*
 * Adapts one upstream flow into another through a single collector whose integer mode picks one of
 * a set of fixed transforms. Each emit call casts the incoming value to the type its mode expects,
 * then either converts it into a new value and forwards it, or forwards it unchanged only if it
 * passes a type or flag test. A value of the wrong type makes a cast fail with ClassCastException
 * instead of being skipped, except in modes that test the raw value with is before casting. No
 * state is kept between calls beyond the two constructor values, so each emission is handled on
 * its own.
 */
package app.flow9

import app.dispatch4.ActionDispatcher
import app.emptystate.ChannelMapper
import app.emptystate.EmptyStateModel
import app.emptystate.EmptyViewState
import app.error.ErrorReporter2
import app.failure.FailureFunction
import app.fennoza.KeywordsMapper
import app.flow.ops.DataLoaded
import app.flow.ops.DraftBase
import app.flow.ops.EventBase
import app.flow.ops.FailedResult
import app.flow.ops.ReadyResult
import app.flow.ops.ResultState
import app.flow.ops.SequenceSendError
import app.flow.ops.SequenceSendSuccess
import app.flow.ops.TagErrorState
import app.flow.ops.UserTagSuccess
import app.logout.LogoutFailure
import app.logout.LogoutSuccess
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.state.StateFunction
import app.dradelix.StoryPreviewsBo
import app.ui.actions.EditStoryReplyScreenState
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import app.ui.result2.LoadingState
import app.ui.sizing.SizeMode
import com.evrilin.R
import com.evrilin.data.api.dto.LogoutStateDto
import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChatEntity
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.util.Result
import invite.accept.LinkExpiredException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps or filters each collected value according to [mode] and passes the outcome on to [downstream].
 */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Casts to generic types such as Result<LogoutStateDto> or List<ChatEntity> check only the raw
     * class at runtime, so a list with wrong elements fails later, for example at it.getId()
     * inside map, rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any mode with no branch of its own, including negative numbers, falls through to the
        // Boolean branch at the end.
        when (mode) {
            0 -> downstream.emit((value as Page).getProStatus())
            // A failed result becomes LogoutFailure carrying its exception, and getValue() is read
            // only when exceptionOrNull() returned null.
            1 -> downstream.emit(run {
                val result = value as Result<LogoutStateDto>
                val e = result.exceptionOrNull()
                if (e == null) LogoutSuccess(result.getValue().getState())
                else LogoutFailure(e)
            })
            2 -> downstream.emit(
                PageHelper.isAbilityEnabled((value as Page).getAbilities().getCannedResponses())
            )
            3 -> downstream.emit(run {
                // Three content kinds become UI results. Any other kind calls
                // ErrorReporter2.throwUnexpectedBranch(), and if that returns, the return leaves
                // emit without sending anything downstream.
                when (val content = value as ContentBase) {
                    NoContent -> DefaultItemHolder
                    is Error -> app.ui.result.Error(
                        ChannelMapper.toEmptyState(content.getThrowable(), SizeMode.HUG)
                    )
                    is AcceptInviteEvent -> Data(Unit)
                    else -> run { ErrorReporter2.throwUnexpectedBranch(); return }
                }
            })
            // Sends the ids in list order, one per chat, so an empty list is forwarded as an empty
            // list.
            4 -> downstream.emit((value as List<ChatEntity>).map { it.getId() })
            5 -> downstream.emit(run {
                // NoContent and Error pass through unchanged. Only AcceptInviteEvent is rebuilt,
                // around its payload's previews, and its payload must be a StoryPreviewsBo or the
                // cast throws.
                when (val content = value as ContentBase) {
                    NoContent -> NoContent
                    is Error -> content
                    is AcceptInviteEvent -> AcceptInviteEvent((content.value as StoryPreviewsBo).getPreviews())
                    else -> run { ErrorReporter2.throwUnexpectedBranch(); return }
                }
            })
            // The cast to ContentBase runs first, so a non-ContentBase value throws here, while
            // NoContent and Error values are dropped silently.
            6 -> {
                val content = value as ContentBase
                if (content is AcceptInviteEvent) downstream.emit(content)
            }
            // Drops the index, so IndexedValue(3, "x") sends "x".
            7 -> downstream.emit((value as IndexedValue<*>).value)
            // Tests with is instead of casting, so values of any other type are dropped without an
            // error.
            8 -> {
                val v = value
                if (v is StoryReplyTriggerSpec.SpecificStory) downstream.emit(v)
            }
            9 -> downstream.emit(
                (value as EditStoryReplyScreenState).getTriggerSpec()
            )
            10 -> downstream.emit(
                PageHelper.isAbilityEnabled((value as Page).getAbilities().getCannedResponses())
            )
            // A TagErrorState is forwarded only while getSelected() is false, and selected ones
            // are dropped.
            11 -> {
                val v = value as TagErrorState
                if (!v.getSelected()) downstream.emit(v)
            }
            12 -> {
                val v = value as SequenceSendError
                if (!v.getSelected()) downstream.emit(v)
            }
            // These five modes share one filter that keeps only DataLoaded values and drops
            // everything else.
            13, 14, 15, 16, 17 -> {
                val v = value
                if (v is DataLoaded) downstream.emit(v)
            }
            18 -> {
                val v = value
                if (v is TagErrorState) downstream.emit(v)
            }
            19 -> {
                val v = value
                if (v is SequenceSendError) downstream.emit(v)
            }
            20 -> downstream.emit(
                run {
                    // ReadyResult is matched by equality, the other two by type, and any other
                    // ResultState ends in the unexpected-branch call with nothing emitted.
                    val res = value as ResultState
                    if (res == ReadyResult) StateFunction(4)
                    else if (res is DataLoaded) ActionDispatcher(res.getValue(), 2)
                    else if (res is FailedResult) FailureFunction(res.getError(), 4)
                    else run { ErrorReporter2.throwUnexpectedBranch(); return }
                }
            )
            // Assumes every value is DataLoaded, and any other ResultState throws on the cast.
            21 -> downstream.emit((value as DataLoaded).getValue().getShopifyFields())
            22 -> downstream.emit(
                ActionDispatcher((value as ShopifyFieldsDto), 3)
            )
            23 -> downstream.emit(KeywordsMapper(2, (value as List<String>)))
            24 -> downstream.emit(
                run {
                    val event = value as EventBase
                    // Every event other than UserTagSuccess, whatever its kind, becomes
                    // StateFunction(5), so this mode has no unexpected-branch path.
                    if (event is UserTagSuccess) ActionDispatcher(event, 1) else StateFunction(5)
                }
            )
            25 -> downstream.emit(KeywordsMapper(3, (value as List<String>)))
            26 -> downstream.emit(
                run {
                    val draft = value as DraftBase
                    // As in mode 24, any draft that is not SequenceSendSuccess maps to
                    // StateFunction(6) and is never rejected.
                    if (draft is SequenceSendSuccess) ActionDispatcher(draft, 4) else StateFunction(6)
                }
            )
            27 -> {
                val ids = (value as DataLoaded).getValue().getEnabledChannelIds()
                // A null id list is skipped, but an empty non-null list is still forwarded.
                if (ids != null) downstream.emit(ids)
            }
            28 -> downstream.emit(run {
                val content = value as ContentBase
                // Built on every call even though only the AcceptInviteEvent branch invokes it
                // with the event's payload.
                val mapper = StateFunction(8)
                when (content) {
                    NoContent -> LoadingState
                    is Error -> {
                        // An expired invite link gets a fixed error view built from the
                        // invite-expired title, subtitle and button strings. Every other throwable
                        // is converted by ChannelMapper.
                        val vs: EmptyViewState = if (content.getThrowable() is LinkExpiredException) {
                            EmptyViewState(
                                EmptyStateModel.DEFAULT,
                                ImageValues.resource(R.drawable.img_error, null, 3),
                                TextViewBinder.formatResource(R.string.accept_invite_link_expired_title, arrayOf(), null, 6),
                                TextViewBinder.formatResource(R.string.accept_invite_link_expired_subtitle, arrayOf(), null, 6),
                                TextViewBinder.formatResource(R.string.btn_got_it, arrayOf(), null, 6),
                                null,
                            )
                        } else {
                            ChannelMapper.toEmptyViewState(content.getThrowable())
                        }
                        app.ui.result2.Error(vs)
                    }
                    is AcceptInviteEvent -> mapper(content.value)
                    else -> run { ErrorReporter2.throwUnexpectedBranch(); return }
                }
            })
            else -> {
                // Forwards only true, so false values never reach downstream, and a non-Boolean
                // value throws on the cast.
                val v = value as Boolean
                if (v) downstream.emit(v)
            }
        }
    }
}
