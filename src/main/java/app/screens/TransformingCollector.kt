/*
 * Picks one of many per-flow transformations by the integer kind fixed at construction, then on
 * each emit casts the incoming value to the type that branch expects and forwards it unchanged,
 * forwards a derived value, or drops it. The collector holds no state beyond its two constructor
 * values, so each emit is handled independently. Callers must pair each kind with an upstream of
 * the matching type, because a value of another type throws at the cast.
 */
package app.screens

import com.evrilin.data.db.dbo.ConversationDboMapper
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataMapper
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import app.filter.condition.ConditionBuilderState
import condition.ConditionStep
import app.dispatch4.ActionDispatcher
import filter.FilterState
import app.filter.ReadyState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.IndexedValue
import app.conversation.ConversationLabelMapper
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocation
import app.ui.misc.FlagUpdater
import app.ui.misc.ListReplacer
import app.ui.misc.OwnerUpdater
import app.data.model.ConversationWithLabelFlatDbo
import app.flow.ops.EventBase
import app.flow.ops.NamedErrorState
import app.flow.ops.PageBase
import app.flow.ops.PageTagSuccess
import app.flow.ops.TagErrorState
import render.toRenderState
import files.sort.SortOption
import app.tags.OwnedRecord
import app.tags.TagsScreenStates
import text.StringWrapper

/**
 * Maps or filters each upstream value according to [kind] before passing it on to [downstream].
 */
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind not listed here, such as 29 or a negative number, falls to the else branch,
        // which forwards only true.
        when (kind) {
            // A null string becomes the empty string, and a non-String value throws.
            0 -> downstream.emit(value as String? ?: "")
            1 -> {
                // Values that are not ReadyState are dropped silently and nothing is emitted for
                // them.
                if (value is ReadyState) downstream.emit(value)
            }
            // Unlike kind 1, this casts without checking, so a state that is not ReadyState throws
            // instead of being dropped.
            2 -> downstream.emit((value as ReadyState).filter)
            // A FilterState that is not ReadyState emits null rather than being skipped, so
            // downstream must accept null.
            3 -> downstream.emit(
                ((value as FilterState) as? ReadyState)?.filter,
            )
            4 -> {
                if (value is PageTagSuccess) downstream.emit(value)
            }
            5 -> {
                if (value is PageTagSuccess) downstream.emit(value)
            }
            6 -> {
                if (value is NamedErrorState) downstream.emit(value)
            }
            7 -> {
                if (value is TagErrorState) downstream.emit(value)
            }
            8 -> downstream.emit(FlagUpdater(5, value as Boolean))
            9 -> downstream.emit(StringWrapper(value as String, 9))
            10 -> downstream.emit(ListReplacer(2, value as List<String>))
            11 -> downstream.emit((value as PageBase).toRenderState())
            12 -> downstream.emit(ActionDispatcher(value as EventBase, 13))
            13 -> downstream.emit(FlagUpdater(4, value as Boolean))
            14 -> downstream.emit(OwnerUpdater(value as SortOption, 2))
            15 -> downstream.emit(
                TagsScreenStates.buildTagsScreenState(value as OwnedRecord),
            )
            16 -> {
                // False is dropped, and a null value throws at the cast.
                if (value as Boolean) downstream.emit(value)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val flats = value as List<ConversationWithLabelFlatDbo>
                // An empty list emits nothing. Only the first row's conversation is used, so the
                // rows are expected to share one conversation. For example, rows (C, A), (C,
                // null), (C, B) give one conversation C with labels [A, B].
                if (flats.isNotEmpty()) {
                    val mappedLabels = flats.mapNotNull { row ->
                        row.label?.let { ConversationLabelMapper.toDomainLabel(it) }
                    }
                    downstream.emit(
                        ConversationDboMapper.toConversationBo(
                            flats.first().conversation,
                            mappedLabels,
                        ),
                    )
                }
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val flatConversations = value as List<ConversationWithLabelFlatDbo>
                // Rows are grouped by conversation equality in first-seen order, and rows whose
                // label is null add no label. For example, (C1, A), (C2, null), (C1, B) gives [C1
                // with A and B, C2 with no labels]. Unlike kind 17, an empty input still emits an
                // empty list.
                val grouped = flatConversations.groupBy { it.conversation }
                val result = grouped.map { (conversation, labels) ->
                    ConversationDboMapper.toConversationBo(
                        conversation,
                        labels.mapNotNull { label ->
                            label.label?.let { ConversationLabelMapper.toDomainLabel(it) }
                        },
                    )
                }
                downstream.emit(result)
            }
            19 -> {
                // An empty list and a list whose first element is null both emit nothing.
                val first = (value as List<*>).firstOrNull()
                if (first != null) downstream.emit(first)
            }
            20 -> {
                val mapped = (value as List<MessageSendDataDto>).map(MessageSendDataMapper::toMessageSendBo)
                downstream.emit(mapped)
            }
            // A null value starts the count at 0, and any other value is incremented, so 4 becomes
            // 5.
            21 -> downstream.emit((value as Long?)?.plus(1) ?: 0L)
            22 -> {
                if (value as Boolean) downstream.emit(value)
            }
            23 -> {
                val fetchedLocations = value as List<RecentLocation>
                // Each fetched latitude and longitude pair is wrapped in one value, keeping the
                // list order.
                val mapped = fetchedLocations.map { fetched ->
                    RecentLocationBo(
                        LatitudeLongitude(
                            fetched.latitude,
                            fetched.longitude,
                        ),
                        fetched.name,
                        fetched.address,
                    )
                }
                downstream.emit(mapped)
            }
            // Only the wrapped element is passed on, and the index is discarded.
            24 -> downstream.emit((value as IndexedValue<*>).value)
            25 -> downstream.emit(
                ConditionBuilderState(
                    value as ConditionStep,
                ),
            )
            26 -> {
                // A null story emits false instead of being dropped, so downstream always receives
                // a Boolean.
                val story = value as OnboardingStoryBo?
                downstream.emit(story != null && !story.isRead)
            }
            27 -> {
                val previewBo = value as OnboardingStoryBo
                // Stories already read are dropped.
                if (!previewBo.isRead) downstream.emit(previewBo)
            }
            28 -> {
                // This is the inverse of kind 16, so only false passes.
                if (!(value as Boolean)) downstream.emit(value)
            }
            else -> {
                if (value as Boolean) downstream.emit(value)
            }
        }
    }
}
