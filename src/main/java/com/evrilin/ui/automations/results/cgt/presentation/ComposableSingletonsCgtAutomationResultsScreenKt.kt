/*
 * Supplies fixed Compose content pieces for the CGT automation results screen, each kept as a
 * field of one object so the same lambda instance is reused on every composition instead of being
 * rebuilt. One piece draws the bottom sheet handle, one draws a centred placeholder of image,
 * title and subtitle inside a BoxScope, and one renders CgtAutomationResultsScreen with a fixed
 * sample state. That sample mixes an Error content with a Data content holding three Statistics
 * whose second values are -5, 10 and 0, plus both banner types and three true flags, so several
 * branches appear in one render.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs
import com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack.AvatarsStackVs
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.BannerType
import com.evrilin.ui.automations.results.metrics.common.presentation.AutomationMetricsVs

/**
 * Fields are initialised once with the object and shared by every caller, and none of them holds
 * mutable state.
 */
object ComposableSingletonsCgtAutomationResultsScreenKt {

    /**
     * Takes no parameters and reads nothing from outside, which lets one instance serve every use.
     */
    internal val `lambda$761838474`: @Composable () -> Unit = {
        BottomSheetHandle()
    }

    // Placeholder shown inside the phone frame when the preview is not supported
    internal val `lambda$-302819105`: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative;
            // padding is applied after size, so the 120 by 120 dp box leaves the image an area 120
            // dp wide and 112 dp tall.
            Image(
                painter = painterResource(com.evrilin.design.R.drawable.img_no_subscribers),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .padding(bottom = 8.dp),
            )
            // Title and subtitle are both centre-aligned, and the title's 4 dp bottom padding is
            // the only gap between them; the title uses neutral500 and subtitle1, the subtitle
            // neutral400 and body1.
            Text(
                text = stringResource(com.evrilin.R.string.easy_builder_preview_unsupported_title),
                modifier = Modifier.padding(bottom = 4.dp),
                color = EvriLinTheme.colorPalettes.neutral500,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.subtitle1,
            )
            // Both texts come from string resources, so they follow the device locale rather than
            // fixed wording.
            Text(
                text = stringResource(com.evrilin.R.string.easy_builder_preview_unsupported_subtitle),
                color = EvriLinTheme.colorPalettes.neutral400,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.body1,
            )
        }
    }

    // Sample screen state with no-op callbacks
    internal val `lambda$1101380171`: @Composable () -> Unit = {
        CgtAutomationResultsScreen(
            CgtAutomationResultsVs(
                "Automation name",
                ContentBo.Error(RuntimeException()),
                ContentBo.Data(
                    AutomationMetricsVs(
                        AutomationMetricsVs.Statistics(50L, -5L, AvatarsStackVs(immutableListOf("avatar1", "avatar2"), 5)),
                        AutomationMetricsVs.Statistics(100L, 10L, AvatarsStackVs(immutableListOf("avatar1", "avatar2"), 5)),
                        AutomationMetricsVs.Statistics(5L, 0L, AvatarsStackVs(immutableListOf("avatar1", "avatar2"), 5)),
                    )
                ),
                immutableListOf(BannerType.EDUCATIONAL, BannerType.NOTIFICATIONS),
                true,
                true,
                true,
            ),
            object : CgtAutomationResultsCallbacks {
                // Every callback below has an empty body, so taps and tab changes in this sample
                // do nothing and the shown state never changes.
                override fun onTabSelected(tab: SyvoTroCgtPreviewTab) {
                }

                override fun onTotalClicksClick() {
                }

                override fun onSendsClick() {
                }

                override fun onEmailsClick() {
                }

                override fun onMetricsInfoClick() {
                }

                override fun onMetricsRetryClick() {
                }

                // The isChecked value is discarded, and the state handed to the screen is never
                // rebuilt in response.
                override fun onGoLiveSwitchChecked(isChecked: Boolean) {
                }

                override fun onEducationalBannerCloseClick() {
                }

                override fun onEducationalBannerActionClick() {
                }

                override fun onNotificationsBannerCloseClick() {
                }

                override fun onNotificationsBannerActionClick() {
                }

                override fun onGivePositiveFeedbackClick() {
                }

                override fun onGiveNegativeFeedbackClick() {
                }

                override fun onContactSupportClick() {
                }

                override fun onLikeClick() {
                }

                override fun onDislikeClick() {
                }

                override fun onEmptyStateBannerActionClick() {
                }

                // onRetryClick and onMetricsRetryClick are separate entries, but here neither
                // reloads the Error or Data content.
                override fun onRetryClick() {
                }

                override fun onEditClick() {
                }

                // Navigation icon taps have no handler here, so the screen stays in place.
                override fun onNavigationIconClick() {
                }
            },
        )
    }
}
