package com.evrilin.ui.home.presentation.item.subscriptionpromo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The home screen's subscription banner: the trial offer or the subscribe offer, one line of
 * text on a tinted card; a tap calls [onClick] (the home view model opens the paywall).
 */
@Composable
fun SubscriptionPromoBannerItem(
    vs: SubscriptionPromoBannerItemVs,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = when (vs) {
        SubscriptionPromoBannerItemVs.Trial -> R.string.home_subscription_promo_trial
        SubscriptionPromoBannerItemVs.Subscribe -> R.string.home_subscription_promo_subscribe
    }
    Text(
        text = stringResource(text),
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.brandedBlue100)
            .clickable(onClick = onClick)
            .padding(16.dp),
    )
}
