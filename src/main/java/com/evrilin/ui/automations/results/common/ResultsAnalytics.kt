/*
 * Reports user actions on automation results screens to analytics through extension functions on
 * Analytics. Every function takes a page id, a namespace string and a builder type, turns them
 * into generated parameter objects with shared helpers, builds one generated event and hands it to
 * trackEvent. The statistic-click and audience-open events also carry a TaltaRoType, which the
 * private mapper at the bottom of the file translates. The functions keep no state and need no
 * call order.
 */
package com.evrilin.ui.automations.results.common

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAutomationBuilderTypeParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationAudience
import com.mobile.analytics.generated.AutomationResult
import com.mobile.analytics.generated.AutomationStatisticTypeParam
import com.mobile.analytics.generated.NamespaceParam

/**
 * Each call builds and sends a new event, and nothing here suppresses repeats, so the caller
 * decides how often an open is reported.
 */
fun Analytics.trackAutomationResultsScreenOpened(pageId: Page.Id, namespace: String, builderType: BuilderType) {
    AutomationResult.OpenedEvent(
        account_id = pageId.toAccountIdParam(),
        namespace = NamespaceParam(namespace),
        builder_type = builderType.toAutomationBuilderTypeParam(),
    ).let { trackEvent(it) }
}

fun Analytics.trackAutomationResultsStatisticsClicked(
    pageId: Page.Id,
    namespace: String,
    builderType: BuilderType,
    metricType: TaltaRoType,
) {
    // The clicked metric is sent as an AutomationStatisticTypeParam, so analytics receives the
    // mapped value rather than the TaltaRoType itself.
    AutomationResult.Statistic.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        namespaceParam = NamespaceParam(namespace),
        automationBuilderTypeParam = builderType.toAutomationBuilderTypeParam(),
        automationStatisticTypeParam = metricType.toAutomationStatisticTypeParam(),
    ).let { trackEvent(it) }
}

fun Analytics.trackAutomationResultsKeyMetricsClicked(pageId: Page.Id, namespace: String, builderType: BuilderType) {
    // This event carries no metric type, unlike the statistic click, so all key-metrics clicks for
    // the same page, namespace and builder type look alike.
    AutomationResult.KeyMetrics.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        namespaceParam = NamespaceParam(namespace),
        automationBuilderTypeParam = builderType.toAutomationBuilderTypeParam(),
    ).let { trackEvent(it) }
}

fun Analytics.trackAutomationResultsKeyMetricsBannerReadMoreClicked(
    pageId: Page.Id,
    namespace: String,
    builderType: BuilderType,
) {
    AutomationResult.KeyMetricsBanner.ReadMore.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        namespaceParam = NamespaceParam(namespace),
        automationBuilderTypeParam = builderType.toAutomationBuilderTypeParam(),
    ).let { trackEvent(it) }
}

/**
 * Like and dislike are told apart by the event class under RateUs rather than by a parameter, and
 * the dislike function below mirrors this one.
 */
fun Analytics.trackAutomationResultsFeedbackLikeClicked(pageId: Page.Id, namespace: String, builderType: BuilderType) {
    AutomationResult.RateUs.Like.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        namespaceParam = NamespaceParam(namespace),
        automationBuilderTypeParam = builderType.toAutomationBuilderTypeParam(),
    ).let { trackEvent(it) }
}

fun Analytics.trackAutomationResultsFeedbackDislikeClicked(
    pageId: Page.Id,
    namespace: String,
    builderType: BuilderType,
) {
    AutomationResult.RateUs.Dislike.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        namespaceParam = NamespaceParam(namespace),
        automationBuilderTypeParam = builderType.toAutomationBuilderTypeParam(),
    ).let { trackEvent(it) }
}

fun Analytics.trackAutomationResultsAudienceScreenOpened(
    pageId: Page.Id,
    namespace: String,
    builderType: BuilderType,
    taltaRoType: TaltaRoType,
) {
    // Unlike the results-screen open above, this open event also records a statistic type, mapped
    // the same way as in the statistic click.
    AutomationAudience.OpenedEvent(
        accountIdParam = pageId.toAccountIdParam(),
        namespaceParam = NamespaceParam(namespace),
        automationBuilderTypeParam = builderType.toAutomationBuilderTypeParam(),
        automationStatisticTypeParam = taltaRoType.toAutomationStatisticTypeParam(),
    ).let { trackEvent(it) }
}

// Sends are reported to analytics as runs
private fun TaltaRoType.toAutomationStatisticTypeParam(): AutomationStatisticTypeParam {
    // The when has no else branch, so adding a TaltaRoType value fails to compile until it
    // is mapped here.
    return when (this) {
        // Each branch returns a fixed constant, so the mapping cannot fail at run time.
        TaltaRoType.CLICKS -> AutomationStatisticTypeParam.Clicks
        TaltaRoType.SENDS -> AutomationStatisticTypeParam.Runs
        TaltaRoType.EMAILS -> AutomationStatisticTypeParam.Emails
    }
}
