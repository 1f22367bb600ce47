/*
 * Immutable view state for an automation results screen: the automation name, its metrics wrapped
 * in ContentBo, the banner types to show, and whether to ask for feedback.
 */
package com.evrilin.ui.automations.results.base.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.BannerType
import com.evrilin.ui.automations.results.metrics.common.presentation.AutomationMetricsVs

data class AutomationResultsVs(
    val automationName: String,
    val metrics: ContentBo<AutomationMetricsVs>,
    val banners: ImmutableList<BannerType>,
    val askForFeedback: Boolean,
)
