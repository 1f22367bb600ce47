package com.evrilin.ui.home.presentation.item.subscriptionpromo

import com.evrilin.design.compose.v2.ItemVs2

/**
 * The home screen's subscription promo banner: a trial offer or a plain subscribe offer
 * (HomeMapper maps HomeSubscriptionPromoStateBo.Trial / Subscribe here, NotAvailable to no banner).
 * One banner at most, so both share the id the R8 promo model (subscription.promo.SubscriptionPromo) gives.
 */
sealed class SubscriptionPromoBannerItemVs : ItemVs2 {
    override val id: String = "subscription_promo"

    data object Trial : SubscriptionPromoBannerItemVs()

    data object Subscribe : SubscriptionPromoBannerItemVs()
}
