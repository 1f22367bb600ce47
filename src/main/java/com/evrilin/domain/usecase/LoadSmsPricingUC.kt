/*
 * Picks which SMS pricing notice to show for a page, using the price list and the pricing the user
 * has already seen, stored in prefs.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SmsPricing
import com.evrilin.domain.entity.toPrefsString
import javax.inject.Inject

class LoadSmsPricingUC @Inject constructor(
    private val prefs: UserPrefs
) {

    operator fun invoke(
        pageId: Page.Id,
        phoneCountryCode: String?,
        prices: List<SmsPricing>
    ): SmsPricingResult {
        // A null phoneCountryCode matches only entries whose countryCode is null, and no match
        // gives General.
        val currentPricing = prices.firstOrNull { it.countryCode == phoneCountryCode }
        return when {
            currentPricing != null -> {
                // Empty when this exact pricing, as serialized by toPrefsString, is stored as seen
                // for this page; any changed price yields Data again.
                if (currentPricing.toPrefsString() == prefs.getString("${pageId.asStringId()}:smsPaidPriceSeen")) {
                    SmsPricingResult.Empty
                } else {
                    SmsPricingResult.Data(currentPricing)
                }
            }
            else -> SmsPricingResult.General
        }
    }

}
