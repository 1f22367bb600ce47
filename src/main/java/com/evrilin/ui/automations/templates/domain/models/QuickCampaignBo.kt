/*
 * Parcelable quick-campaign entry holding display data, target channels, a Pro flag and a nested
 * PromoInfoBo, which must itself be Parcelable to be bundled.
 */
package com.evrilin.ui.automations.templates.domain.models

import android.os.Parcelable
import com.evrilin.design.value.ColorValue
import com.evrilin.domain.entity.ChannelId
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickCampaignBo(
    val id: Long,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val backgroundColor: ColorValue?,
    val channelIds: List<ChannelId>,
    val isPro: Boolean,
    val promoInfo: PromoInfoBo
) : Parcelable
