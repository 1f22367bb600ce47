/*
 * Builds the preview view state from a configuration. It hands each of the three Instagram
 * previews (post, comment and direct message) to IgCgtPreviewMapper and translates the preview
 * mode into its view-state form. The same username and avatar URL feed all three previews, while
 * post data feeds only the post and comment previews.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.preview.cgt.presentation.IgCgtPreviewMapper
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostVs
import javax.inject.Inject

class SyvoTroCgtPreviewMapper @Inject constructor(private val igCgtPreviewMapper: IgCgtPreviewMapper) {

    /**
     * postData, username and userAvatarUrl default to null and are passed through unchanged, and
     * initialTab is copied into the state as is.
     */
    fun mapState(
        config: SyvoTroConfigCgtBo,
        initialTab: SyvoTroCgtPreviewTab,
        previewMode: SyvoTroCgtPreviewParams.PreviewMode,
        postData: InstagramPostVs? = null,
        username: String? = null,
        userAvatarUrl: String? = null
    ): SyvoTroCgtPreviewVs {
        return SyvoTroCgtPreviewVs(
            instagramPostPreviewVs = igCgtPreviewMapper.mapPostPreview(config, postData, username, userAvatarUrl),
            instagramCommentPreviewVs = igCgtPreviewMapper.mapCommentPreview(config, postData, username, userAvatarUrl),
            instagramDmPreviewVs = igCgtPreviewMapper.mapDmPreview(config, username, userAvatarUrl),
            initialTab = initialTab,
            previewMode = previewMode.toVs()
        )
    }

    /**
     * An exhaustive when over the params preview mode. Update is matched with is, so any data it
     * carries is dropped and only the UPDATE kind reaches the view state.
     */
    private fun SyvoTroCgtPreviewParams.PreviewMode.toVs(): SyvoTroCgtPreviewVs.PreviewMode {
        return when (this) {
            SyvoTroCgtPreviewParams.PreviewMode.Preview -> SyvoTroCgtPreviewVs.PreviewMode.PREVIEW
            SyvoTroCgtPreviewParams.PreviewMode.GoLive -> SyvoTroCgtPreviewVs.PreviewMode.GO_LIVE
            is SyvoTroCgtPreviewParams.PreviewMode.Update -> SyvoTroCgtPreviewVs.PreviewMode.UPDATE
        }
    }
}
