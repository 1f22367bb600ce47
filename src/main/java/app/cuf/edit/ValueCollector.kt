/*
 * Passes each value from one flow to a downstream collector, transformed according to the mode
 * fixed at construction. Each value is cast to the type its mode expects, so a mismatched value
 * throws instead of being skipped. Only mode 5 filters by type. Modes 3 and 4 filter by pro
 * status, mode 2 builds toolbar state, mode 7 maps a free-plan state to a banner, and any unlisted
 * mode inverts a boolean.
 */
package app.cuf.edit

import app.audience.SelectSmartSegmentParams
import app.conversation.draft.ConversationDraft
import app.limits.FreeBlock
import app.limits.FreeState
import app.limits.FreeStatus
import app.limits.FreeWarning
import app.livechat.conversation.Visibility
import app.menustate.ToolbarState
import app.messaging.AcceptInviteEvent
import app.segments2.SmartSegmentsBanner
import app.ui.lambdas.SelectionLambda
import app.ui.misc.FlagUpdater
import app.ui.misc.OwnerUpdater
import com.evrilin.R
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.Page
import files.sort.SortField
import files.sort.SortOption
import files.sort.SortOptionUtils

class ValueCollector(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val mode: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the value is not a Boolean, including when it is null.
                value as Boolean
                downstream.emit(FlagUpdater(9, value))
            }

            1 -> {
                // Null passes this cast and is handed to OwnerUpdater unchanged.
                value as SortOption?
                downstream.emit(OwnerUpdater(value, 4))
            }

            2 -> {
                value as ConversationDraft

                val source = value.source
                val sourceTitle = source?.title
                // A source title is used as it stands; with no source or no title, the toolbar
                // falls back to the string resource.
                val title: TextValue = if (sourceTitle != null) TextValue.Chars(sourceTitle, null)
                else {
                    TextViewBinder.formatResource(R.string.edit_user_custom_fields_toolbar_title)
                }

                val isSearchVisible = value.searchVisible
                val sortOption = value.sortOption
                // No sort option means an empty overflow menu.
                val items = if (sortOption == null) {
                    emptyList()
                } else {
                    // Only whether the source has sort fields matters here; the field list itself
                    // comes from ConversationDraft.
                    val fields = if (source?.sortFields != null) ConversationDraft.sourceSortFields
                    else ConversationDraft.defaultSortFields
                    // With a source, sorting by kind is shown as sorting by name
                    val selected = if (source != null && sortOption.field == SortField.KIND) {
                        SortOption(SortField.NAME, sortOption.direction)
                    } else sortOption
                    fields.map { SortOptionUtils.toMenuItem(it, selected) }
                }

                downstream.emit(ToolbarState(title = title, searchVisible = isSearchVisible, overflowMenuItems = items))
            }

            3 -> {
                value as SelectSmartSegmentParams
                // Modes 3 and 4 split the same parameters: non-pro values pass here, and pro
                // values pass through mode 4.
                if (value.proStatus != Page.ProStatus.Pro) downstream.emit(value)
            }

            4 -> {
                value as SelectSmartSegmentParams
                if (value.proStatus == Page.ProStatus.Pro) downstream.emit(value)
            }

            5 -> {
                // Non-matching values, null included, are dropped without a cast.
                if (value is AcceptInviteEvent) downstream.emit(value)
            }

            6 -> {
                value as MultipleSelectionBo
                downstream.emit(SelectionLambda(value, 15))
            }

            7 -> {
                value as FreeState
                // Hidden maps to null, and that null is still emitted downstream rather than
                // skipped.
                val pricing = when (value) {
                    FreeStatus.Hidden -> null
                    FreeStatus.Active -> SmartSegmentsBanner.activeBanner
                    is FreeWarning -> SmartSegmentsBanner.warningBanner(value.pricing, value.warningText)
                    is FreeBlock -> SmartSegmentsBanner.blockBanner(value.pricing)
                }
                downstream.emit(pricing)
            }

            else -> {
                value as Boolean
                val visibility = if (value) Visibility.Visible else Visibility.Hidden
                // Emits true when the input is false: false gives Hidden, which equals Hidden;
                // true gives Visible and emits false.
                downstream.emit(visibility == Visibility.Hidden)
            }
        }
    }
}
