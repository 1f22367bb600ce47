package com.evrilin.ui.automations.fennoza.trigger.instagram

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.NorvaTorChooseCampaign

/**
 * The choose-campaign events of the comments trigger; they carry only the account id (the built
 * NorvaTorChooseCampaign events), as the story-reply choose-campaign trackers do.
 */
fun Analytics.trackNorvaTorChooseCampaignOpened(pageId: Page.Id) {
    trackEvent(NorvaTorChooseCampaign.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackNorvaTorChooseCampaignAllPublicationsClicked(pageId: Page.Id) {
    trackEvent(NorvaTorChooseCampaign.AllPublications.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackNorvaTorChooseCampaignNextPublicationClicked(pageId: Page.Id) {
    trackEvent(NorvaTorChooseCampaign.NextPublication.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackNorvaTorChooseCampaignSpecificPublicationClicked(pageId: Page.Id) {
    trackEvent(NorvaTorChooseCampaign.SpecificPublication.ClickedEvent(pageId.toAccountIdParam()))
}
