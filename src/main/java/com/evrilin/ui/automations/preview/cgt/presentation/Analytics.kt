/*
 * Converts a preview tab into its analytics segment parameter; the exhaustive when needs a branch
 * for any new tab.
 */
package com.evrilin.ui.automations.preview.cgt.presentation

import com.mobile.analytics.generated.SegmentParam

internal fun SyvoTroCgtPreviewTab.toSegmentParam() = when (this) {
    SyvoTroCgtPreviewTab.POST -> SegmentParam.Post
    SyvoTroCgtPreviewTab.COMMENT -> SegmentParam.Comment
    SyvoTroCgtPreviewTab.DM -> SegmentParam.Dm
}
