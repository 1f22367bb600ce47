/*
 * Adapts values from an upstream flow before passing them to a downstream collector, using one of
 * many fixed transformations chosen by the integer mapKind given at construction. Each emit call
 * runs exactly one branch. Some branches convert the value, some filter it and pass it through
 * unchanged, and some ignore it or replace it. The collector keeps no state between emissions, so
 * the order of calls matters only to the downstream. In branches that cast, a value of the wrong
 * runtime type fails with a ClassCastException.
 */
package app.conversation

import app.callbacks.DispatchFunction
import app.common.util.unwrapValue
import app.flow.ErrorFunction
import app.flow.ops.DraftBase
import app.flow.ops.ErrorResult
import app.flow.ops.ReminderChoice
import app.flow.ops.ResultBase
import app.flow.ops.ResultFlag
import app.flow.ops.SequenceSendError
import app.flow.ops.UserChunkData
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.NoContent
import app.profile.SettingsBo
import app.reminder.ReminderAction
import app.sequences2.OwnedEntry
import app.sequences2.SequencesViewStateMapper
import app.settings.SettingsViewState
import app.text.StringWrapper
import app.ui.misc.BannerDefaults
import app.ui.misc.FlagUpdater
import app.ui.misc.ListReplacer
import app.ui.misc.OwnerUpdater
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import dispatch.MappingFunction
import app.datastore.b_2
import app.datastore.d1_2
import app.datastore.e1_2
import app.datastore.j0_2
import app.datastore.v0_2
import files.sort.SortOption
import kotlinx.coroutines.flow.FlowCollector

/**
 * mapKind stays fixed for the life of the instance. Values 0 through 28 select explicit branches,
 * and every other value, including negatives, falls through to the OwnedEntry mapping at the end.
 */
class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapKind: Int,   // 0 = map List<Dbo>, 1 = Dbo?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when (mapKind) {
            0 -> {
                // Maps every element in order, so an empty list emits an empty list rather than
                // nothing.
                val mapped = (value as List<ConversationLabelDbo>).map { dbo ->
                    ConversationLabelMapper.toDomainLabel(dbo)
                }
                downstream.emit(mapped)
            }

            1 -> {
                // A null input skips the mapper and emits null downstream, so this branch emits
                // once for every upstream value.
                val mapped = (value as ConversationLabelDbo?)?.let {
                    ConversationLabelMapper.toDomainLabel(it)
                }
                downstream.emit(mapped)
            }

            2 -> {
                val story = value as OnboardingStoryBo
                // Read stories are dropped, and unread ones pass through as the same object.
                if (!story.isRead) {
                    downstream.emit(story) // pass through
                }
            }

            3 -> {
                val isLocked = value as Boolean
                // Only false passes and true is dropped, so the downstream only ever receives
                // false from this branch.
                if (!isLocked) {
                    downstream.emit(value)
                }
            }

            4 -> {
                val hasStories = value as List<*>
                if (hasStories.isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            5 -> {
                // When unwrapValue yields null, nothing is emitted for this value.
                val settingsBo = (value as ContentBase).unwrapValue() as SettingsBo?
                settingsBo?.let {
                    val map = SettingsViewState(
                        account = it.account,
                        profile = it.profile,
                        usefulResources = it.usefulResources,
                        appVersion = it.version
                    )
                    downstream.emit(map)
                }
            }

            6 -> {
                val proStatus = value as Page.ProStatus
                // Emits true only for Page.ProStatus.Pro and false for every other status.
                downstream.emit(proStatus == Page.ProStatus.Pro)
            }

            7 -> {
                downstream.emit((value as Page).abilities.channelsCount)
            }

            8 -> {
                // Uses an is check instead of a cast, so a value that does not match is dropped
                // silently rather than throwing.
                if (value is AcceptInviteEvent) {
                    downstream.emit(value)
                }
            }

            9 -> {
                val hasItems = value as Boolean
                if (hasItems) {
                    downstream.emit(value)
                }
            }

            10 -> {
                // NO stays NO, LATER becomes ASK and ENABLE becomes REMIND.
                val action = when (value as ReminderChoice) {
                    ReminderChoice.NO -> ReminderAction.NO
                    ReminderChoice.LATER -> ReminderAction.ASK
                    ReminderChoice.ENABLE -> ReminderAction.REMIND
                }
                downstream.emit(action)
            }

            11 -> {
                // Ignores the incoming value and emits ReminderAction.NO for every upstream
                // emission.
                downstream.emit(ReminderAction.NO)
            }

            12 -> {
                val members = value as IndexedValue<*>
                // Index 0 is dropped. For indices 0, 1 and 2, only the items at 1 and 2 get
                // through, still wrapped in IndexedValue.
                if (members.index > 0) {
                    downstream.emit(value)
                }
            }
            13 -> {
                val members = value as IndexedValue<*>
                if (members.index > 0) {
                    downstream.emit(value)
                }
            }

            // Unwraps the IndexedValue and emits its payload without checking the index.
            14 -> downstream.emit((value as IndexedValue<*>).value)
            15 -> downstream.emit((value as IndexedValue<*>).value)
            // A v0_2 state rethrows its b, so the exception surfaces in the collecting coroutine.
            // A b_2 state emits its b, and j0_2 or e1_2 throw IllegalStateException.
            16 -> when (val state = value as d1_2) {
                is v0_2 -> throw state.b
                is b_2 -> downstream.emit(state.b)
                is j0_2, is e1_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            17 -> downstream.emit((value as IndexedValue<*>).value)
            18 -> {
                val next = when (val result = value as ResultBase) {
                    // Emits a function object rather than data. Loading and idle map to fixed
                    // MappingFunction codes, while user data and errors carry their payload into
                    // DispatchFunction and ErrorFunction.
                    ResultFlag.loading -> MappingFunction(14)
                    ResultFlag.idle -> MappingFunction(15)
                    is UserChunkData -> DispatchFunction(result.userChunk, 24)
                    is ErrorResult -> ErrorFunction(result.error, 2)
                }

                downstream.emit(next)
            }

            // Emits null when the key is absent or maps to null.
            19 -> downstream.emit((value as Map<String, Any?>).get("UpdateIgPermissionsResult"))
            20 -> {
                val members = value as IndexedValue<*>
                if (members.index > 0) {
                    downstream.emit(value)
                }
            }
            21 -> {
                val progress = value as ContentBase
                // Compares against the NoContent instance, and any other ContentBase passes
                // through unchanged.
                if(progress != NoContent) {
                    downstream.emit(value)
                }
            }
            22 -> {
                if( value is SequenceSendError) { downstream.emit(value) }
            }
            // This line and the two after it wrap the raw value together with a fixed integer code
            // for the downstream.
            23 -> downstream.emit(FlagUpdater(1, value as Boolean))
            24 -> downstream.emit(StringWrapper(value as String, 7))
            25 -> downstream.emit(ListReplacer(0, value as List<*>))
            26 -> {
                val selected = value as DraftBase
                val defaultBanner = BannerDefaults.defaultBanner
                // Wraps the selected draft in a DispatchFunction with code 26.
                val next = DispatchFunction(selected, 26)
                downstream.emit(next)
            }
            27 -> {
                val enabled = value.let { it as Boolean }
                downstream.emit(FlagUpdater(0, enabled))
            }
            28 -> downstream.emit(OwnerUpdater(value as SortOption, 0))
            else -> {
                // Fallback for any mapKind not matched above, and it expects the value to be an
                // OwnedEntry.
                val uiState = SequencesViewStateMapper.map((value as OwnedEntry))
                downstream.emit(uiState)
            }
        }
    }
}
