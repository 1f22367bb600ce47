/*
 * Parcelable input that tells the preview screen which type, page and config to show, which tab to
 * open first, in which mode, and with what optional post data.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state

import android.os.Parcelable

import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostVs
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab

import kotlinx.parcelize.Parcelize

@Parcelize
data class SyvoTroCgtPreviewParams(
    val syvoTroType: SyvoTroTypeBo,
    val pageId: Page.Id,
    val config: SyvoTroConfigCgtBo,
    val initialTab: SyvoTroCgtPreviewTab,
    val previewMode: PreviewMode,
    val postData: InstagramPostVs?
) : Parcelable {

    /**
     * Sealed, so a when over previewMode must cover Preview, GoLive and Update; only Update
     * carries data, its namespace.
     */
    sealed class PreviewMode : Parcelable {

        @Parcelize
        data object Preview : PreviewMode()

        @Parcelize
        data object GoLive : PreviewMode()

        @Parcelize
        data class Update(val namespace: String) : PreviewMode()
    }
}
