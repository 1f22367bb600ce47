package com.evrilin.design.compose.component.informationalbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * As vals of an object, these lambdas are built once and the same instance is reused wherever they
 * are passed.
 */
internal object ComposableSingletons {
    // Preview content showing every banner size with and without an action
    internal val `lambda$1904320030`: @Composable () -> Unit = {
        Column(Modifier.background(EvriLinTheme.colorPalettes.neutral).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Fullest case: large size with close button and action, and the longest description,
            // joined from two literals with +.
            InformationalBanner(
                size = InformationalBannerSize.LARGE,
                iconRes = R.drawable.img_interview_team,
                title = "No data to show yet",
                description = "Give your automation some time. In the meantime, check " +
                    "how to use the power of clicks, runs, CTR and e-mails.",
                showCloseButton = true,
                buttonText = "Read more",
            )

            // Large size with no close button and no buttonText argument.
            InformationalBanner(
                size = InformationalBannerSize.LARGE,
                iconRes = R.drawable.img_interview_team,
                title = "Large banner",
                description = "Check how to use the power of clicks, runs, CTR and e-mails.",
                showCloseButton = false,
            )

            // The only case using img_cufs rather than img_interview_team; medium size with close
            // button and action.
            InformationalBanner(
                size = InformationalBannerSize.MEDIUM,
                iconRes = R.drawable.img_cufs,
                title = "Befriend your stats",
                description = "Check how to use the power of clicks, runs, CTR and e-mails.",
                showCloseButton = true,
                buttonText = "Read more",
            )

            // Medium size without close button or buttonText, matching the large minimal case.
            InformationalBanner(
                size = InformationalBannerSize.MEDIUM,
                iconRes = R.drawable.img_interview_team,
                title = "Medium banner",
                description = "Check how to use the power of clicks, runs, CTR and e-mails.",
                showCloseButton = false,
            )
        }
    }

    // Close icon used by the banner's close button
    internal val `lambda$-62455543`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null, tint = EvriLinTheme.colorPalettes.neutral400)
    }
}
