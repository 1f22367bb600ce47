/*
 * Holds the state of one recap list item: the selected time scope, its scoped data, and whether
 * feedback should be requested.
 */
package com.evrilin.ui.home.presentation.item.igrecap

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.home.domain.HomeDataBo

data class IgActivityRecapVs(
    override val id: String = "instagram_recap",
    val timeScope: HomeDataBo.IgActivityRecap.TimeScope,
    val data: HomeDataBo.IgActivityRecap.ScopedData,
    val shouldAskForFeedback: Boolean,
) : ItemVs2
