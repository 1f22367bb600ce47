/*
 * Analytics extension helpers for the rating prompts and the notifications banner. Each one turns
 * the page id into an account id parameter with toAccountIdParam and sends a single event through
 * trackEvent.
 */
package com.evrilin.ui.page.rate

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AskToRate
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.event.RemindToRate

/**
 * The banner and the three dialog buttons each get their own generated AskToRate event type.
 */
fun Analytics.trackAskToRateBannerClicked(pageId: Page.Id) = trackEvent(AskToRate.Banner.ClickedEvent(pageId.toAccountIdParam()))

fun Analytics.trackAskToRateBannerDismissed(pageId: Page.Id) = trackEvent(AskToRate.Banner.DismissedEvent(pageId.toAccountIdParam()))

fun Analytics.trackAskToRateRateNowClicked(pageId: Page.Id) = trackEvent(AskToRate.RateNow.ClickedEvent(pageId.toAccountIdParam()))

fun Analytics.trackAskToRateRemindLaterClicked(pageId: Page.Id) = trackEvent(AskToRate.RemindLater.ClickedEvent(pageId.toAccountIdParam()))

fun Analytics.trackAskToRateNoThanksClicked(pageId: Page.Id) = trackEvent(AskToRate.NoThanks.ClickedEvent(pageId.toAccountIdParam()))

/**
 * RemindToRate events come from the event package, not from the generated one.
 */
fun Analytics.trackRemindToRateLeaveReviewClicked(pageId: Page.Id) = trackEvent(RemindToRate.LeaveReview.ClickedEvent(pageId.toAccountIdParam()))

fun Analytics.trackRemindToRateNoThanksClicked(pageId: Page.Id) = trackEvent(RemindToRate.NoThanks.ClickedEvent(pageId.toAccountIdParam()))

/**
 * The notifications banner reports through DialogList push-warning events, not through AskToRate
 * ones.
 */
fun Analytics.trackNotificationsBannerClicked(pageId: Page.Id) = trackEvent(DialogList.PushWarningOpenEvent(pageId.toAccountIdParam()))

fun Analytics.trackNotificationsBannerCloseClicked(pageId: Page.Id) = trackEvent(DialogList.PushWarningCloseEvent(pageId.toAccountIdParam()))
