/*
 * Builds the home screen item list from a plan, the subscriber list and the paid offer state, and
 * emits it as Data to owner.templatesFlow. The OLD branch produces items in one fixed order, while
 * the NEW branch walks plan.layout in order, turns each banner into an item or null and drops the
 * nulls. Both results are wrapped in an ItemList, which is reported to owner.analyticsTracker when
 * the new home flag is on, before it is emitted.
 */
package app.ui.screens

import app.automations.model.AutomationSource
import welvirix.ConnectChannelItem
import app.automation.segment.FlowMapper
import home.items.CreateYourOwnItemVs
import home.items.UseTemplateItemVs
import homesettings.HomeSettingsItem
import lists.ItemList
import plans.AutomationsBanner
import plans.ConnectChannelBanner
import plans.CreateYourOwnBanner
import plans.EmptyBanner
import plans.HiddenBanner
import plans.HomeState
import app.plans.IapContactsLimitationBanner
import plans.ItemsBanner
import plans.PlanBanner
import app.plans.PlanOffer
import app.plans.UnknownBanner
import plans.UseTemplateBanner
import promo.PromoItem
import app.ui.result.Data
import usetemplate.UseTemplateItem

/**
 * Composes the list of items presented on the home screen.
 *
 * For the new home implementation, arranges items in the order of the plan's layout,
 * leaving out those that have nothing to show.
 *
 * For the old home implementation, simply combines different item types into one list.
 *
 * The prepared list is then sent to the UI through the [HomeViewModel].
 */
class ScreenStateBuilder(
    private val owner: HomeViewModel
) {

    /**
     * Prepares the final list of items to display on the home screen and emits it.
     * Does nothing while there is no plan.
     */
    suspend operator fun invoke(
        plan: HomeState?,
        subscribers: List<*>?,
        isUnknown: Boolean,
        isEmpty: Boolean,
        paidState: PlanOffer,
    ) {

        // Without a plan nothing is emitted, so the flow keeps whatever it last held.
        plan ?: return
        val homeVersion = owner.homeVersion
        // Rewarded settings need both the ads button flag and a non-empty state, so showAdsButton
        // true with isEmpty true gives false.
        val useRewarded = owner.featureConfig.value.showAdsButton && !isEmpty
        val canAdjustInAutomations = !isUnknown
        val data = plan.data
        val uiState = when (homeVersion) {
            HomeVersion.OLD -> {
                val flows = data.flows
                // listOfNotNull drops null entries, so a missing subscriber list or a disabled
                // templates entry point just shortens the list; the settings item is kept only
                // when flows exist.
                listOfNotNull(
                    paidState.toUiState(),
                    subscribers?.toPresentationList(),
                    UseTemplateItem.takeIf { data.features.templatesEntryPointEnabled },
                    HomeSettingsItem(
                        flows = flows?.let { ItemList(it) },
                        canAdjustInAutomations = canAdjustInAutomations,
                        canAdjustInSettings = useRewarded,
                    ).takeIf { flows != null },
                )
            }
            HomeVersion.NEW -> {
                val layout = plan.layout
                val starters = plan.starters
                // mapNotNull keeps the layout order and skips every banner whose branch yields
                // null.
                layout.mapNotNull { item ->
                    when (item) {
                        PlanBanner -> paidState.toUiState()
                        is IapContactsLimitationBanner -> PromoItem
                        ItemsBanner -> subscribers?.toPresentationList()
                        AutomationsBanner -> {
                            // Same settings item as in the OLD branch, with positional arguments;
                            // it disappears when the plan has no flows.
                            HomeSettingsItem(
                                data.flows?.let { ItemList(it) },
                                canAdjustInAutomations,
                                useRewarded
                            ).takeIf { data.flows != null }
                        }
                        CreateYourOwnBanner -> {
                            // Only starters offered on HomeCreateYourOwn are mapped, and any
                            // starter the mapper returns null for is skipped.
                            val items = ItemList(
                                starters
                                    .filter { it.availableOn.contains(AutomationSource.HomeCreateYourOwn) }
                                    .mapNotNull { starter ->
                                        FlowMapper.toListItem(starter, AutomationSource.HomeCreateYourOwn, null)
                                    }
                            )
                            // An empty list hides the banner, so a layout entry with no matching
                            // starters shows nothing.
                            CreateYourOwnItemVs(items).takeIf { !items.isEmpty() }
                        }
                        UseTemplateBanner -> {
                            val items = ItemList(
                                starters
                                    .filter { it.availableOn.contains(AutomationSource.HomeTemplates) }
                                    .mapNotNull { FlowMapper.toDomainAutomation(it) }
                            )
                            UseTemplateItemVs(items).takeIf { !items.isEmpty() }
                        }
                        HiddenBanner, EmptyBanner -> null
                        ConnectChannelBanner -> ConnectChannelItem
                        UnknownBanner -> null
                    }
                }
            }
        }.let(::ItemList)
            .also {
                // Analytics receives the same ItemList that is emitted.
                if (owner.isNewHomeEnabled) {
                    owner.analyticsTracker.notifyNewPromptsShown(it)
                }
        }
        owner.templatesFlow.tryEmit(Data(uiState))
    }
}
