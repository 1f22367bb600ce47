/*
 * Previews SubscriptionPromoBannerItem in its Trial state, with an empty click handler, inside a
 * private object used only by Compose tooling.
 */
package com.evrilin.ui.home.presentation.item.subscriptionpromo

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

object SubscriptionPromoBannerItemComposables {

    @Preview
    @Composable
    private fun Preview() {
        SubscriptionPromoBannerItem(
            vs = SubscriptionPromoBannerItemVs.Trial,
            onClick = { },
        )
    }
}
