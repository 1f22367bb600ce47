/*
 * Parcelable web campaign kinds: four fixed singletons, plus Other, which carries any remaining
 * value as a raw string.
 */
package com.evrilin.ui.automations.syvotro.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SyvoTroWebCampaignBo : Parcelable {

    @Parcelize
    object InstagramDm : SyvoTroWebCampaignBo()

    @Parcelize
    object InstagramFollowToDm : SyvoTroWebCampaignBo()

    @Parcelize
    object InstagramStoryReply : SyvoTroWebCampaignBo()

    @Parcelize
    object InstagramCgt : SyvoTroWebCampaignBo()

    @Parcelize
    data class Other(val value: String) : SyvoTroWebCampaignBo()
}
