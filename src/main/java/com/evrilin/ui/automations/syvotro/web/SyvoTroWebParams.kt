/*
 * Holds the Parcelable deeplink arguments for the builder page. Every variant carries the page id.
 * Create holds a campaign type object, and Edit holds the automation's namespace plus its campaign
 * type as a plain string.
 */
package com.evrilin.ui.automations.syvotro.web

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

sealed class SyvoTroWebParams : Parcelable {
    abstract val pageId: Page.Id

    @Parcelize
    data class Create(
        override val pageId: Page.Id,
        val campaignType: SyvoTroWebCampaignBo
    ) : SyvoTroWebParams()

    @Parcelize
    data class Edit(
        override val pageId: Page.Id,
        val namespace: String,
        val campaignType: String
    ) : SyvoTroWebParams()
}
