/*
 * Shows a loading spinner until an automation list result has state, then a builder screen for
 * that state. The screen has optional channel tabs, a two-option segmented control, and the
 * content of the active builder kind. The selected tab and segment are read from the action. Taps
 * are not stored here; they go to the ChannelStatus callbacks, so what is shown changes only when
 * a new action arrives.
 */
package app.automation.segment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.result.AutomationListResult
import app.ui.attachments.ComposeUtils
import app.ui.compose4.ButtonTabState
import app.ui.compose4.ButtonTabs
import app.ui.segmented.SegmentedControl
import app.ui.theme2.ThemeSwitcher
import app.util.TrackedArrayList
import app.util.lists.listOfItems
import com.evrilin.R
import ui.edit.ContentOrEmpty
import ui.edit.ListContent

@Composable
internal fun segmentPicker(
    modifier: Modifier = Modifier,
    action: ComposableAction,
    status: ChannelStatus
) {
    // The label order must match the index mapping below, where index 0 is ListBuilder and index 1
    // is ManualBuilder.
    val items = listOfItems(
        stringResource(R.string.new_automation_segment_create_your_own),
        stringResource(R.string.new_automation_segment_use_template)
    )
    Column(modifier = modifier.fillMaxSize()) {
        // Channel tabs are only shown when there is more than one channel to pick from
        if (action.items.size > 1) {
            val m = Modifier.fillMaxWidth(1f).padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
            // Keyed on action and status so the lambda never calls into stale items; a tab index
            // maps straight into action.items, so tapping tab 2 selects action.items[2].channelId.
            val onTabSelected = remember(action, status) {
                { index: Int -> status.onChannelSelected(action.items[index].channelId) }
            }
            ButtonTabs(
                modifier = m,
                value = action.selectedIndex,
                onValueChange = onTabSelected,
                items = TrackedArrayList(action.items.map {
                    // Each tab is built from the item at the same position, which keeps tab
                    // indexes aligned with action.items.
                    ButtonTabState(
                        title = ComposeUtils.rememberText(it.tabTitle),
                        icon = it.icon
                    )
                })
            )
        }
        val segmentModifier = Modifier
            .fillMaxWidth(1f)
            .background(ThemeSwitcher.defaultShapes.current.surface)
            .padding(horizontal = 16.dp)
        // This mapping must stay in step with the label order in items, or the control would
        // highlight the wrong option.
        val selectedSegment = when (action.kind) {
            BuilderKind.ListBuilder -> 0
            BuilderKind.ManualBuilder -> 1
        }
        // Keyed only on status because the callback passes the raw index through without reading
        // action.
        val onSegmentSelected = remember(status) {
            { index: Int -> status.onSegmentSelected(index) }
        }
        SegmentedControl(
            modifier = segmentModifier,
            selectedIndex = selectedSegment,
            items = items,
            onSelect = onSegmentSelected
        )
        when (action.kind) {
            // weight(1f) gives the builder content all the height left under the tabs and the
            // segmented control.
            BuilderKind.ListBuilder -> ContentOrEmpty(
                Modifier.weight(1f).padding(top = 8.dp),
                action.listBuilderContent,
                action.listBuilderEmptyState,
                status
            )

            BuilderKind.ManualBuilder -> ListContent(
                Modifier.weight(1f).padding(top = 8.dp),
                action.manualBuilderContent,
                status
            )
        }
    }
}

@Composable
internal fun progressIndicator(modifier: Modifier = Modifier) {
    // Fills the given space and centres a 32dp spinner in the theme's accent colour.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp).align(Alignment.Center),
            color = ThemeSwitcher.defaultShapes.current.accent,
            strokeWidth = 2.5f.dp
        )
    }
}

@Composable
fun themedContent(
    items: AutomationListResult,
    status: ChannelStatus
) {
    ThemeSwitcher.themedSurface {
        // Copied into a local so the null check smart-casts it for segmentPicker.
        val state = items.state
        if (state == null) {
            progressIndicator()
        } else {
            segmentPicker(action = state, status = status)
        }
    }
}
