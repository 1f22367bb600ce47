/*
 * Bundles basic automations, quick campaigns and local templates so they can be passed around as
 * one value.
 */
package com.evrilin.ui.automations.templates.domain.models

import com.evrilin.ui.automations.base.domain.BasicAutomationsBo

data class CombinedTemplatesBo(
    val basicAutomations: BasicAutomationsBo,
    val quickCampaigns: List<QuickCampaignBo>,
    val localTemplatesBo: List<LocalTemplateBo>,
)
