/*
 * Turns home-screen domain data into the ordered list of sections the home screen shows. createVs
 * maps the promo banner, recent automations, templates entry and IgCampaigns sections and keeps
 * them in that fixed order. A section is left out whenever its mapping yields null.
 */
package com.evrilin.ui.home.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.automations.list2.automation.presentation.toObraVio
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.home.domain.HomeDataBo
import com.evrilin.ui.home.domain.HomeSubscriptionPromoStateBo
import com.evrilin.ui.home.presentation.item.quickautomations.IgCampaignsItemVs
import com.evrilin.ui.home.presentation.item.recentautomations.RecentAutomationsItemVs
import com.evrilin.ui.home.presentation.item.subscriptionpromo.SubscriptionPromoBannerItemVs
import com.evrilin.ui.home.presentation.item.templates.HomeTemplatesItemVs

fun List<AutomationBo>.toVs(): RecentAutomationsItemVs {
    return RecentAutomationsItemVs(
        automations = map { it.toObraVio() }.asImmutable()
    )
}

/**
 * NotAvailable maps to null, and createVs then leaves the banner out.
 */
fun HomeSubscriptionPromoStateBo.toVs(): SubscriptionPromoBannerItemVs? {
    return when (this) {
        HomeSubscriptionPromoStateBo.NotAvailable -> null
        HomeSubscriptionPromoStateBo.Trial -> SubscriptionPromoBannerItemVs.Trial
        HomeSubscriptionPromoStateBo.Subscribe -> SubscriptionPromoBannerItemVs.Subscribe
    }
}

private fun HomeDataBo.toIgCampaignsVs(
    showFollowToDm: Boolean,
    showDefaultReply: Boolean,
    createInWebViewEnabled: Boolean,
): IgCampaignsItemVs? {
    // A null igCampaigns gives no section at all, but an empty list still produces an item with no
    // posts.
    return igCampaigns?.asImmutable()?.let { campaigns ->
        IgCampaignsItemVs(
            posts = campaigns,
            showDefaultReply = showDefaultReply,
            showFollowToDm = showFollowToDm,
            createInWebViewEnabled = createInWebViewEnabled,
        )
    }
}

fun createVs(
    homeDataBo: HomeDataBo,
    subscriptionPromoBannerBo: HomeSubscriptionPromoStateBo,
    recentAutomationsBo: List<AutomationBo>?,
    showFollowToDm: Boolean,
    showDefaultReply: Boolean,
    createInWebViewEnabled: Boolean,
): List<ItemVs2> {
    // listOfNotNull keeps the order and drops nulls. For example, a NotAvailable promo, null
    // recents and the templates flag off leave only the campaigns item.
    return listOfNotNull(
        subscriptionPromoBannerBo.toVs(),
        recentAutomationsBo?.toVs(),
        HomeTemplatesItemVs.takeIf { homeDataBo.flags.isTemplatesEntryPointEnabled },
        homeDataBo.toIgCampaignsVs(
            showFollowToDm = showFollowToDm,
            showDefaultReply = showDefaultReply,
            createInWebViewEnabled = createInWebViewEnabled,
        )
    ).asImmutable()
}
