/*
 * Parcelable promo content for a quick campaign: a required title plus optional texts, image URL
 * and background colour.
 */
package com.evrilin.ui.automations.templates.domain.models

import android.os.Parcelable
import com.evrilin.design.value.ColorValue
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoInfoBo(
    val title: String,
    val description: String?,
    val howItWorks: String?,
    val businessValue: String?,
    val imageUrl: String?,
    val backgroundColor: ColorValue?
) : Parcelable
