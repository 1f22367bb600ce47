/*
 * Renders the key-metrics section of automation results inside a Column: a tappable info header,
 * then content chosen by the loading state of the metrics. Data goes from AutomationKeyMetrics
 * through MetricsContent into Metrics. Metrics stacks statistic rows built by
 * AutomationStatistics, a horizontal pager of banners and an optional feedback block. A single
 * callbacks object is passed down and serves the metric clicks, the banner actions and the
 * feedback block. AutomationStatistics turns a total and a signed difference into formatted text
 * and a color.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.feedback.Feedback
import com.evrilin.design.compose.component.feedback.FeedbackCallbacks
import com.evrilin.design.compose.component.feedback.FeedbackType
import com.evrilin.design.compose.component.groupheader.GroupHeader
import com.evrilin.design.compose.component.informationalbanner.InformationalBannerSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.preview.cgt.presentation.formatIgPostNumber
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.BannerType
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.NoDataBanner
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.EducationalBanner
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.NotificationsBanner
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.ErrorBanner
import com.evrilin.ui.automations.results.common.presentation.ui.component.statistics.Statistics
import com.evrilin.ui.automations.results.metrics.common.presentation.AutomationMetricsVs

/**
 * Entry point for the section. The header is drawn for every state, so the info action stays
 * reachable while loading and after an error.
 */
@Composable
internal fun ColumnScope.AutomationKeyMetrics(
    metrics: ContentBo<AutomationMetricsVs>,
    banners: ImmutableList<BannerType>,
    showFeedback: Boolean,
    callbacks: AutomationKeyMetricsCallbacks
) {
    KeyMetricsHeader(onClick = callbacks::onMetricsInfoClick)

    // The same callbacks instance is passed for all three callback parameters, so its type must
    // implement MetricsCallbacks, BannersCallbacks and FeedbackCallbacks.
    when (metrics) {
        is ContentBo.Loading -> MetricsLoader()
        is ContentBo.Error -> MetricsError(metrics.throwable, callbacks::onMetricsRetryClick)
        is ContentBo.Data -> MetricsContent(
            viewState = metrics.value,
            showFeedback = showFeedback,
            bannerTypes = banners,
            metricsCallbacks = callbacks,
            bannerCallbacks = callbacks,
            feedbackCallbacks = callbacks
        )
    }
}

@Composable
private fun KeyMetricsHeader(onClick: () -> Unit) {
    // Remembered so the clickable keeps one interaction source across recompositions instead of
    // getting a fresh one each time.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. The first 8dp padding sits outside the clipped, clickable area
    // and spaces it from its neighbours. The clip rounds the pressed area to 16dp corners. The
    // last 8dp padding is inside that area, around the title and icon.
    GroupHeader(
        modifier = Modifier
            .padding(8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick
            )
            .padding(8.dp),
        title = stringResource(R.string.automation_stats_metrics_title)
    ) {
        // The icon has no content description, so screen readers get only the header title.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null
        )
    }
}

@Composable
private fun ColumnScope.MetricsLoader() {
    // A fixed 200dp height reserves space while loading, so the rows below do not jump when the
    // data arrives.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = EvriLinTheme.colorPalettes.brandedBlue300
        )
    }
}

@Composable
private fun ColumnScope.MetricsError(
    error: Throwable,
    onRetryClick: () -> Unit
) {
    // The retry callback is passed through unchanged. Requesting the metrics again is left
    // entirely to the caller.
    ErrorBanner(
        modifier = Modifier.padding(16.dp),
        error = error,
        onRetryClick = onRetryClick
    )
}

@Composable
private fun ColumnScope.MetricsContent(
    viewState: AutomationMetricsVs,
    bannerTypes: ImmutableList<BannerType>,
    showFeedback: Boolean,
    metricsCallbacks: MetricsCallbacks,
    bannerCallbacks: BannersCallbacks,
    feedbackCallbacks: FeedbackCallbacks
) {
    Metrics(
        viewState = viewState,
        showFeedback = showFeedback,
        bannerTypes = bannerTypes,
        metricsCallbacks = metricsCallbacks,
        bannerCallbacks = bannerCallbacks,
        feedbackCallbacks = feedbackCallbacks
    )
}

@Composable
private fun ColumnScope.Metrics(
    viewState: AutomationMetricsVs,
    bannerTypes: ImmutableList<BannerType>,
    showFeedback: Boolean,
    metricsCallbacks: MetricsCallbacks,
    bannerCallbacks: BannersCallbacks,
    feedbackCallbacks: FeedbackCallbacks
) {
    // This one value sets the side insets of every row, the pager's content padding and the bottom
    // spacer.
    val horizontalPadding = 16.dp
    // The sends row is always shown. takeIf returns null when there are no avatars, so in that
    // case no click handler is passed.
    AutomationStatistics(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        title = stringResource(R.string.automation_stats_metrics_total_sends_title),
        value = viewState.sends,
        onClick = metricsCallbacks::onSendsClick.takeIf { viewState.sends.avatars != null },
    )

    // The 8dp spacers are emitted even when the optional row after them is skipped. With clicks
    // and emails both null, the gap under sends becomes 24dp before the banners.
    Spacer(Modifier.height(8.dp))

    viewState.clicks?.let {
        AutomationStatistics(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth(),
            title = stringResource(R.string.automation_stats_metrics_total_clicks_title),
            value = it,
            onClick = metricsCallbacks::onTotalClicksClick.takeIf { _ -> it.avatars != null },
        )
    }

    Spacer(Modifier.height(8.dp))

    viewState.emails?.let {
        AutomationStatistics(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth(),
            title = stringResource(R.string.automation_stats_metrics_emails_title),
            value = it,
            onClick = metricsCallbacks::onEmailsClick.takeIf { _ -> it.avatars != null },
        )
    }

    Spacer(Modifier.height(8.dp))

    // Gets the same horizontal inset as the content padding, so the first banner lines up with the
    // rows above it.
    MediumBannersBlock(
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            bannerTypes = bannerTypes,
            bannersCallbacks = bannerCallbacks
        )

    // When showFeedback is false, neither the feedback block nor its 24dp spacer is emitted.
    if (showFeedback) {
        Spacer(Modifier.height(24.dp))
        Feedback(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            type = FeedbackType.VERTICAL,
            title = stringResource(R.string.cgt_automation_key_metrics_feedback_title),
            postRateTitle = stringResource(R.string.cgt_automation_key_metrics_feedback_post_rate_title),
            postRateActionButtonText = stringResource(R.string.cgt_automation_key_metrics_feedback_post_rate_button),
            callbacks = feedbackCallbacks
        )
    }

    // Bottom spacing for the section, reusing the 16dp inset value.
    Spacer(Modifier.height(horizontalPadding))
}

@Composable
private fun ColumnScope.MediumBannersBlock(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    bannerTypes: ImmutableList<BannerType>,
    bannersCallbacks: BannersCallbacks
) {
    // Returns early on an empty list, so a pager with zero pages is never composed.
    if (bannerTypes.isEmpty())
        return

    // One page per banner type, in list order, with 8dp between pages.
    val pagerState = rememberPagerState(pageCount = { bannerTypes.size })
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSpacing = 8.dp,
        verticalAlignment = Alignment.Top
    ) { pageIndex ->
        when (bannerTypes[pageIndex]) {
            BannerType.NO_DATA -> {
                NoDataBanner(callbacks = bannersCallbacks)
            }

            BannerType.EDUCATIONAL -> {
                EducationalBanner(callbacks = bannersCallbacks)
            }

            BannerType.NOTIFICATIONS -> {
                // Only the notifications banner is given an explicit size. The other banners use
                // their own defaults.
                NotificationsBanner(
                    size = InformationalBannerSize.MEDIUM,
                    callbacks = bannersCallbacks
                )
            }
        }
    }
}

/**
 * The formatters are composable lambdas, so callers can swap in formatting that reads resources.
 */
@Composable
internal fun AutomationStatistics(
    modifier: Modifier = Modifier,
    title: String,
    value: AutomationMetricsVs.Statistics,
    formatTotal: @Composable (Long) -> String = { formatIgPostNumber(it) },
    formatDiff: @Composable (Long) -> String = { it.toDiffString() },
    onClick: (() -> Unit)? = null
) {
    // A zero difference is treated like a missing one. With 0 or null, no difference text is shown
    // and the color stays Color.Unspecified.
    val difference: Long? = value.difference?.takeIf { it != 0L }
    // A positive difference is shown in green and a negative one in red.
    val diffColor = difference?.let {
        when {
            it > 0 -> EvriLinTheme.colorPalettes.brandedGreen300
            it < 0 -> EvriLinTheme.colorPalettes.brandedRed300
            else -> EvriLinTheme.colorPalettes.neutral400
        }
    } ?: Color.Unspecified

    val valueData = formatTotal(value.total)
    // The formatted difference is inserted into the diff pattern string. For example, 1200 goes
    // through formatDiff, becoming "+" followed by formatIgPostNumber(1200), and that text fills
    // the pattern.
    val diffData = difference?.let {
        stringResource(
            R.string.automation_stats_diff_pattern,
            formatDiff(it)
        )
    }
    // The avatars and the click handler are passed through as given.
    Statistics(
        modifier = modifier,
        title = title,
        value = valueData,
        avatars = value.avatars,
        difference = diffData,
        color = diffColor,
        onClick = onClick
    )
}

/**
 * Only positive values get an explicit "+" prefix. Zero and negative values go straight to
 * formatIgPostNumber. For example, 5 becomes "+" followed by formatIgPostNumber(5).
 */
private fun Long.toDiffString() = when {
    this > 0 -> "+${formatIgPostNumber(this)}"
    else -> formatIgPostNumber(this)
}
