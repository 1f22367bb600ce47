/*
 * Bundles the post, comment and direct-message view states with the tab to open on, a mode and the
 * action button's state; as a data class it compares and copies by value.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state

import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramDmPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostPreviewVs

/**
 * actionButtonState defaults to Enabled, so callers pass it only to show another button state.
 */
data class SyvoTroCgtPreviewVs(
    val instagramPostPreviewVs: InstagramPostPreviewVs,
    val instagramCommentPreviewVs: InstagramCommentPreviewVs,
    val instagramDmPreviewVs: InstagramDmPreviewVs,
    val initialTab: SyvoTroCgtPreviewTab,
    val previewMode: PreviewMode,
    val actionButtonState: TextButtonState = TextButtonState.Enabled
) {
    /**
     * The mode has no default, so every caller must choose one of these three.
     */
    enum class PreviewMode {
        PREVIEW, GO_LIVE, UPDATE
    }
}
