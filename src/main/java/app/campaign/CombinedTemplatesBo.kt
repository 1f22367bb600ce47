/*
 * Groups basic automations, quick campaign templates and local campaign templates together.
 */
package app.campaign

import app.automations.BasicAutomationsBo

data class CombinedTemplatesBo(
    val basicAutomations: BasicAutomationsBo,
    val quickCampaigns: List<Template>,
    val localTemplatesBo: List<LocalCampaignTemplateBo>
)
