/*
 * Builds the tab bar and horizontal pager that switch between the Instagram post, comment and DM
 * previews, plus a helper that creates the pager's state. Both the tabs and the pages use one
 * index scheme: 0 is the post, 1 the comment and 2 the DM. The tabs only report a tapped index
 * through the callback, and the caller decides what to do with it, such as scrolling the pager.
 * The state helper fixes the page count at three, which matches the three tabs and the three pager
 * branches.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.buttontabs.ButtonTabVs
import com.evrilin.design.compose.component.buttontabs.ButtonTabs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramDmPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostPreviewVs

@Composable
fun IgCgtPreviewTabs(selectedTab: Int, onTabSelected: (Int) -> Unit) {
    // The order of the items sets the index sent to onTabSelected, so tapping the Comment tab
    // reports 1.
    ButtonTabs(
        modifier = Modifier.padding(bottom = 8.dp),
        selectedTabIndex = selectedTab,
        onTabSelected = onTabSelected,
        items = immutableListOf(
            ButtonTabVs(title = stringResource(R.string.easy_builder_preview_ig_tab_post)),
            ButtonTabVs(title = stringResource(R.string.easy_builder_preview_ig_tab_comment)),
            ButtonTabVs(title = stringResource(R.string.easy_builder_preview_ig_tab_dm)),
        )
    )
}

@Composable
fun IgCgtPreviewPager(
    pagerState: PagerState,
    instagramPostPreviewVs: InstagramPostPreviewVs,
    instagramCommentPreviewVs: InstagramCommentPreviewVs,
    instagramDmPreviewVs: InstagramDmPreviewVs,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    HorizontalPager(
        state = pagerState,
        contentPadding = contentPadding,
    ) { page ->
        PhoneFrame {
            // Pages are matched to previews by index in the same order as the tabs; a page outside
            // 0 to 2 has no branch and leaves the PhoneFrame empty.
            when (page) {
                0 -> InstagramPostPreview(state = instagramPostPreviewVs)
                1 -> InstagramCommentPreview(state = instagramCommentPreviewVs)
                2 -> InstagramDmPreview(state = instagramDmPreviewVs)
            }
        }
    }
}

/**
 * The count of 3 has to stay in step with the tab items and the when branches, so adding a preview
 * means changing all three.
 */
@Composable
fun rememberIgCgtPagerState(initialPage: Int = 0) =
    rememberPagerState(initialPage = initialPage, pageCount = { 3 })
