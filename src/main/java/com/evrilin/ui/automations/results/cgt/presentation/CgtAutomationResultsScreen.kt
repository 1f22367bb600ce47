/*
 * Renders an automation's results screen: an app bar, a tab row above a preview area, and a
 * draggable bottom sheet whose content is built from the same state and callbacks. The state's
 * preview field picks the body (spinner, error placeholder, Instagram preview pager or empty phone
 * frame), while preview and metrics together decide where the sheet rests. One pager state is
 * shared by the tab row and the pager, so tab clicks scroll pages and the current page selects the
 * tab. The sheet's top corner radius animates between 16.dp and 0.dp as it settles, and every user
 * action is forwarded to the callbacks object.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholder
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.preview.cgt.presentation.theme.PreviewTheme
import com.evrilin.ui.automations.preview.cgt.presentation.ui.IgCgtPreviewPager
import com.evrilin.ui.automations.preview.cgt.presentation.ui.IgCgtPreviewTabs
import com.evrilin.ui.automations.preview.cgt.presentation.ui.PhoneFrame
import com.evrilin.ui.automations.preview.cgt.presentation.ui.rememberIgCgtPagerState
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs
import io.morfly.compose.bottomsheet.material3.BottomSheetScaffold
import io.morfly.compose.bottomsheet.material3.rememberBottomSheetScaffoldState
import io.morfly.compose.bottomsheet.material3.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun CgtAutomationResultsScreen(
    screenState: CgtAutomationResultsVs,
    callbacks: CgtAutomationResultsCallbacks,
) = PreviewTheme {
    // Passed to both PreviewTabs and ContentState, which keeps the highlighted tab and the visible
    // page in step.
    val pagerState = rememberIgCgtPagerState()
    // Tab clicks arrive in a plain lambda, so this composition-bound scope launches the suspending
    // scroll to the chosen page.
    val coroutineScope = rememberCoroutineScope()

    // Track current rounding (dp). Start with 16.dp.
    val targetRadius = remember { mutableStateOf(16.dp) }
    // Eases the corner radius over 300 ms whenever targetRadius changes, for example from 16.dp
    // down to 0.dp when the sheet settles Expanded.
    val animatedRadius by animateDpAsState(
        targetValue = targetRadius.value,
        animationSpec = tween(durationMillis = 300),
        label = "bs_rounding"
    )

    // Collapsed leaves a 90.dp strip, PartiallyExpanded sits at offset(30) and Expanded fits the
    // sheet content. The initial value is read from the state only on first composition; later
    // changes reach the sheet through the effect that watches preview and metrics.
    val bottomSheetState = rememberBottomSheetState(
        initialValue = screenState.toBottomSheetState(),
        defineValues = {
            BottomSheetValue.Collapsed at height(90.dp)
            BottomSheetValue.PartiallyExpanded at offset(30)
            BottomSheetValue.Expanded at contentHeight
        }
    )
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState)

    // Update rounding whenever the sheet actually moves (settled state)
    LaunchedEffect(bottomSheetState.currentValue) {
        // Any settled value other than Expanded, including PartiallyExpanded, brings back the
        // 16.dp corners.
        targetRadius.value = if (bottomSheetState.currentValue == BottomSheetValue.Expanded) 0.dp else 16.dp
    }

    // Re-sync the sheet position whenever preview or metrics content changes.
    val preview = screenState.preview
    val metrics = screenState.metrics

    // Restarts whenever either value changes. For example, metrics turning into Data while preview
    // is already Data animates the sheet from Collapsed to PartiallyExpanded. It also overrides
    // any position the user dragged the sheet to.
    LaunchedEffect(preview, metrics) {
        bottomSheetState.animateTo(screenState.toBottomSheetState())
    }

    // The edit action shows only once supported preview content has loaded, which is the same
    // check that shows the tabs below.
    TransparentScaffold(
        topBar = {
            CgtAutomationResultsAppBar(
                automationName = screenState.automationName,
                showAction = preview.let { it is ContentBo.Data && it.value is CgtAutomationResultsVs.Preview.Content },
                onNavigationIconClick = callbacks::onNavigationIconClick,
                onEditClick = callbacks::onEditClick,
            )
        },
    ) { paddings ->
        BottomSheetScaffold(
            modifier = Modifier.padding(paddings),
            scaffoldState = bottomSheetScaffoldState,
            sheetShape = RoundedCornerShape(topStart = animatedRadius, topEnd = animatedRadius),
            sheetContent = AutomationBottomSheetScaffoldContent(screenState, callbacks),
        ) {
            // Stacks the tab row above the preview area inside the scaffold body, underneath the
            // sheet.
            Column(Modifier.fillMaxSize()) {
                val previewContent = screenState.preview
                PreviewTabs(
                    showTabs = previewContent is ContentBo.Data &&
                        previewContent.value is CgtAutomationResultsVs.Preview.Content,
                    selectedTab = pagerState.currentPage,
                    onTabClick = { page -> coroutineScope.launch { pagerState.animateScrollToPage(page) } },
                )
                Box(Modifier.fillMaxSize()) {
                    // Any ContentBo other than Data or Error falls through to the loading spinner.
                    when (previewContent) {
                        is ContentBo.Data -> ContentState(previewContent.value, pagerState)
                        is ContentBo.Error -> ErrorState(previewContent.throwable, callbacks)
                        else -> LoadingState()
                    }
                }
            }
        }
    }
}

@Composable
private fun BoxScope.LoadingState() {
    CircularProgressIndicator(
        Modifier.align(Alignment.Center),
        EvriLinTheme.colorPalettes.neutral400,
    )
}

@Composable
private fun BoxScope.ErrorState(e: Throwable, callbacks: CgtAutomationResultsCallbacks) {
    // Retry and contact-support presses go straight to the screen callbacks, and the error is
    // passed along for display.
    ErrorPlaceholder(
        Modifier.padding(32.dp).align(Alignment.Center),
        e,
        callbacks::onRetryClick,
        callbacks::onContactSupportClick,
    )
}

@Composable
private fun BoxScope.ContentState(preview: CgtAutomationResultsVs.Preview, pagerState: PagerState) {
    // Content shows the post, comment and DM previews in the shared pager, while
    // UnsupportedContent shows no pager at all.
    when (preview) {
        is CgtAutomationResultsVs.Preview.Content -> IgCgtPreviewPager(
            pagerState,
            preview.instagramPostPreviewVs,
            preview.instagramCommentPreviewVs,
            preview.instagramDmPreviewVs,
        )
        CgtAutomationResultsVs.Preview.UnsupportedContent -> UnsupportedAutomationPlaceholder()
    }
}

@Composable
private fun BoxScope.UnsupportedAutomationPlaceholder() {
    // Draws the frame with an empty body, so unsupported automations show only the outline.
    PhoneFrame(EvriLinTheme.colorPalettes.neutral200) {
    }
}

@Composable
fun CgtAutomationResultsAppBar(
    automationName: String?,
    showAction: Boolean,
    onNavigationIconClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    AppBar(
        contentStart = { startModifier ->
            AppBarDefaults.ContentStart.BackIcon(startModifier, onNavigationIconClick)
        },
        contentCenter = { centerModifier ->
            if (automationName != null) {
                // A null name leaves the centre slot empty instead of showing a blank title.
                AppBarDefaults.ContentCenter.Title(centerModifier, automationName)
            }
        },
        contentEnd = {
            AnimatedVisibility(visible = showAction) {
                IconButton(onClick = onEditClick) {
                    // The icon has no content description.
                    Icon(Icons.Filled.Edit, contentDescription = null)
                }
            }
        },
    )
}

// The sheet starts partially expanded only when both metrics and preview are loaded.
internal fun CgtAutomationResultsVs.toBottomSheetState(): BottomSheetValue =
    if (metrics is ContentBo.Data && preview is ContentBo.Data) {
        // Both must be loaded. For example, metrics as Data with preview as Error still returns
        // Collapsed.
        BottomSheetValue.PartiallyExpanded
    } else {
        BottomSheetValue.Collapsed
    }

@Composable
internal fun PreviewTabs(
    showTabs: Boolean,
    selectedTab: Int,
    onTabClick: (Int) -> Unit,
) {
    // The divider is drawn even when the tabs are hidden, so the preview area keeps a top edge.
    Column(
        Modifier
            .fillMaxWidth()
            .background(EvriLinTheme.colorPalettes.neutral)
    ) {
        if (showTabs) {
            IgCgtPreviewTabs(selectedTab, onTabClick)
        }
        Divider(color = EvriLinTheme.colorPalettes.neutral200)
    }
}

@Preview
@Composable
private fun CgtAutomationResultsScreenPreview() {
    // Previews only the app bar, with a fixed name and the edit action shown.
    PreviewTheme {
        CgtAutomationResultsAppBar(
            automationName = "Automation",
            showAction = true,
            onNavigationIconClick = {},
            onEditClick = {},
        )
    }
}
