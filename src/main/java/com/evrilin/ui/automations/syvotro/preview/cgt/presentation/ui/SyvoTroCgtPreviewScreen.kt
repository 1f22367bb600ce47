/*
 * Renders a preview screen with a tabbed pager of post, comment and DM previews, under an app bar
 * whose title depends on the preview mode. The mode also decides what sits at the bottom of the
 * screen. One pager state is created from the view state's initial tab and shared by the tab row
 * and the pager. Tapping a tab both reports the tab through the callbacks and scrolls the pager,
 * while the tab row highlights the pager's current page. In GO_LIVE and UPDATE modes an action
 * panel is overlaid at the bottom of the content and wired to the matching callback; in PREVIEW
 * mode the system navigation bar is tinted to the screen background instead.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewCallbacks
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewVs
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewVs.PreviewMode
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.preview.cgt.presentation.theme.PreviewTheme
import com.evrilin.ui.automations.preview.cgt.presentation.ui.IgCgtPreviewPager
import com.evrilin.ui.automations.preview.cgt.presentation.ui.IgCgtPreviewTabs
import com.evrilin.ui.automations.preview.cgt.presentation.ui.rememberIgCgtPagerState
import kotlinx.coroutines.launch

@Composable
fun SyvoTroCgtPreviewScreen(
    screenState: SyvoTroCgtPreviewVs,
    callbacks: SyvoTroCgtPreviewCallbacks
) {
    PreviewTheme {
        // The initial tab's index becomes the starting page index, so a tab with index 2 opens on
        // the third page.
        val state = rememberIgCgtPagerState(screenState.initialTab.index)
        // The tab click handler is not a coroutine, so this composition-bound scope is needed to
        // run the suspending page animation.
        val scope = rememberCoroutineScope()

        val screenBackgroundColor = EvriLinTheme.colorPalettes.neutral100
        TransparentScaffold(
            topBar = {
                val appBarTitle = when (screenState.previewMode) {
                    // The when is used as a value, so it must cover every PreviewMode; adding a
                    // mode forces a title choice here.
                    PreviewMode.PREVIEW -> stringResource(R.string.easy_builder_preview_title)
                    PreviewMode.GO_LIVE -> stringResource(R.string.easy_builder_preview_go_live_title)
                    PreviewMode.UPDATE -> stringResource(R.string.easy_builder_preview_update_title)
                }

                SyvoTroCgtPreviewAppBar(
                    currentPage = state.currentPage,
                    onNavigationIconClick = callbacks::onNavigationIconClick,
                    onTabSelected = {
                        callbacks.onTabSelected(SyvoTroCgtPreviewTab.fromIndex(it))
                        scope.launch {
                            // The tab is reported to the callbacks before the scroll animation
                            // starts, and the animation runs asynchronously in the remembered
                            // scope.
                            state.animateScrollToPage(it)
                        }
                    },
                    appBarTitle = appBarTitle,
                )
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .background(screenBackgroundColor)
                        .padding(paddingValues),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Placed first inside the Box, so the action panel added below is drawn on top
                    // of it.
                    IgCgtPreviewPager(
                        pagerState = state,
                        instagramPostPreviewVs = screenState.instagramPostPreviewVs,
                        instagramCommentPreviewVs = screenState.instagramCommentPreviewVs,
                        instagramDmPreviewVs = screenState.instagramDmPreviewVs,
                        contentPadding = if (screenState.previewMode == PreviewMode.PREVIEW) {
                            PaddingValues(0.dp)
                        } else {
                            // GO_LIVE and UPDATE reserve 100dp at the bottom so the end of the
                            // pager content can be reached above the overlaid action panel;
                            // PREVIEW has no panel and reserves nothing.
                            PaddingValues(bottom = 100.dp)
                        },
                    )

                    // Each mode gets exactly one bottom treatment: an action panel for GO_LIVE or
                    // UPDATE, or navigation bar tinting for PREVIEW.
                    when (screenState.previewMode) {
                        PreviewMode.GO_LIVE -> {
                            // this@Box hands over the Box's scope so the panel can align itself to
                            // the bottom edge.
                            ActionButtonCover(
                                this@Box,
                                screenState.actionButtonState,
                                stringResource(R.string.easy_builder_action_go_live),
                                callbacks::onGoLiveClick,
                            )
                        }
                        PreviewMode.UPDATE -> {
                            ActionButtonCover(
                                this@Box,
                                screenState.actionButtonState,
                                stringResource(R.string.easy_builder_action_update),
                                callbacks::onUpdateClick,
                            )
                        }
                        PreviewMode.PREVIEW -> {
                            // Composed only in PREVIEW mode, so the tint is undone by its dispose
                            // when the mode changes or the screen leaves composition.
                            NavigationBarColor(screenBackgroundColor)
                        }
                    }
                }
            }
        )
    }
}

@Composable
private fun SyvoTroCgtPreviewAppBar(
    currentPage: Int,
    appBarTitle: String,
    onNavigationIconClick: () -> Unit,
    onTabSelected: (index: Int) -> Unit,
) {
    // Stacks the app bar, tab row and divider top to bottom inside the scaffold's top bar slot.
    Column {
        AppBar(
            startContent = { modifier ->
                AppBarDefaults.ContentStart.BackIcon(modifier, onClick = onNavigationIconClick)
            },
            centerContent = { modifier ->
                AppBarDefaults.ContentCenter.Title(modifier, title = appBarTitle)
            }
        )
        // The selected tab comes from the pager's current page, not from the view state.
        IgCgtPreviewTabs(
            selectedTab = currentPage,
            onTabSelected = onTabSelected
        )
        Divider(color = EvriLinTheme.colorPalettes.neutral200)
    }
}

/**
 * Takes a BoxScope because align is only available inside a BoxScope; with(scope) brings it into
 * reach for this modifier chain.
 */
@Composable
private fun ActionButtonCover(
    scope: BoxScope,
    state: TextButtonState,
    text: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = with(scope) {
            // Shadow and background use the same top-rounded shape so both follow the rounded
            // corners, and padding comes last so it is applied inside the background.
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .background(
                    EvriLinTheme.colorPalettes.neutral,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .padding(16.dp)
        }
    ) {
        TextButton2(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            state = state,
            onClick = onClick
        )
        Spacer(Modifier.height(8.dp))
        // The caption always uses the go-live description string, whichever action text the button
        // shows.
        Text(
            text = stringResource(R.string.easy_builder_preview_go_live_description),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.caption,
        )
    }
}

@Composable
private fun NavigationBarColor(color: Color) {
    // When the context is not an Activity, the function returns before registering the effect and
    // leaves the navigation bar as it is.
    val activity = LocalContext.current as? Activity ?: return
    val view = LocalView.current

    // Applies the color while in composition and restores the previous one on dispose.
    DisposableEffect(Unit) {
        // Read before overwriting so that onDispose can put back the exact prior color.
        val currentNavigationBarColor = activity.window.navigationBarColor
        activity.window.navigationBarColor = color.toArgb()
        WindowCompat.getInsetsController(activity.window, view).apply {
            // A luminance above 0.5 counts as a light background and requests dark navigation
            // icons; white (luminance 1.0) gives true, black (0.0) gives false.
            isAppearanceLightNavigationBars = color.luminance() > 0.5
        }
        onDispose {
            activity.window.navigationBarColor = currentNavigationBarColor
        }
    }
}
