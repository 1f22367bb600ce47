/*
 * Fetches a page's automation starters and turns the transfer objects into domain objects.
 * execute() turns the optional section tabs into available_on filter values and calls the API
 * through repository.api. On success it maps each starter's destination, channels, triggers,
 * labels and availability to their Bo counterparts. On failure it returns the failure value
 * unchanged. Optional lists that are missing become empty lists.
 */
package app.automation.presenters

import campaign.toPromoInfoBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.findChannelId
import com.evrilin.ui.automations.newautomation.data.AutomationStarterDto
import com.evrilin.ui.automations.newautomation.data.AutomationStartersDto
import com.evrilin.ui.automations.newautomation.data.toTriggerBo
import com.evrilin.util.Result
import model.AutomationSourceBo
import app.automations.model.AutomationStarterBo
import model.EasyBuilderBo
import model.HomeSectionBo
import model.QuickCampaignBo
import model.TemplateBadgeBo
import model.TriggerSelectionBo
import model.UnknownSelectionBo

/**
 * When tabs is null, the available_on query is left out. An empty list gives an empty filter list.
 */
class LoadAutomationStarters(
    private val repository: ScreenPresenter,
    private val pageId: Page.Id,
    private val tabs: List<HomeSectionBo>?
) {

    suspend fun execute(): Result<List<AutomationStarterBo>> {
        val result = repository.api.fetchStarters(
            pageId.asStringId(),
            tabs?.map {
                // Each section becomes one filter value; for example, [TEMPLATES] sends
                // mobile_home_tab_templates. The when has no else, so a new HomeSectionBo entry
                // needs a branch here before the code compiles.
                when(it) {
                    HomeSectionBo.TEMPLATES -> "mobile_home_tab_templates"
                    HomeSectionBo.CREATE_YOUR_OWN -> "mobile_home_tab_create_your_own"
                }
            }
        )
        // A failed result is passed on with its original failure value
        if (!result.isSuccess) {
            return Result(result.value)
        }
        // This line is reached only on success, where value is expected to hold the DTO; a value
        // of any other type makes the cast throw.
        val response = result.value as AutomationStartersDto
        // Starters keep the order the server sent. The destination variant decides the Bo type,
        // and Unknown maps to the UnknownSelectionBo object.
        return Result(response.list.map { automation ->
            AutomationStarterBo(
                id = automation.id,
                destination = when(val it = automation.destination) {
                    is AutomationStarterDto.Destination.QuickCampaign -> QuickCampaignBo(it.typeContext.id)
                    is AutomationStarterDto.Destination.Trigger -> TriggerSelectionBo(it.typeContext.triggerType.toTriggerBo())
                    is AutomationStarterDto.Destination.SyvoTro -> EasyBuilderBo(it.typeContext.syvoTroType)
                    is AutomationStarterDto.Destination.Unknown -> UnknownSelectionBo
                },
                title = automation.title,
                description = automation.description,
                channels = automation.channels.map { ChannelId.findChannelId(it) },
                imageUrl = automation.imageUrl,
                imageUrlDark = automation.imageUrlDark,
                promoInfo = automation.promoInfo?.toPromoInfoBo(),
                triggers = automation.triggers?.map { it.toTriggerBo() } ?: emptyList(),
                labels = automation.labels?.map {
                    // Any label other than the four known ones becomes TemplateBadgeBo.Unknown,
                    // and a null list becomes empty.
                    when(it) {
                        AutomationStarterDto.Label.Popular -> TemplateBadgeBo.Popular
                        AutomationStarterDto.Label.New -> TemplateBadgeBo.New
                        AutomationStarterDto.Label.AI -> TemplateBadgeBo.AI
                        AutomationStarterDto.Label.Beta -> TemplateBadgeBo.Beta
                        else -> TemplateBadgeBo.Unknown
                    }
                } ?: emptyList(),
                availableOn = automation.availableOn?.map {
                    // This when is exhaustive with no else, so a new AvailableOn variant needs a
                    // branch here.
                    when(it) {
                        AutomationStarterDto.AvailableOn.Template -> AutomationSourceBo.Template
                        AutomationStarterDto.AvailableOn.Popular -> AutomationSourceBo.Popular
                        AutomationStarterDto.AvailableOn.AlwaysOn -> AutomationSourceBo.AlwaysOn
                        AutomationStarterDto.AvailableOn.HomeTemplates -> AutomationSourceBo.HomeTemplates
                        AutomationStarterDto.AvailableOn.HomeCreateYourOwn -> AutomationSourceBo.HomeCreateYourOwn
                        AutomationStarterDto.AvailableOn.Unknown -> AutomationSourceBo.Unknown
                    }
                } ?: emptyList()
            )
        })
    }
}
