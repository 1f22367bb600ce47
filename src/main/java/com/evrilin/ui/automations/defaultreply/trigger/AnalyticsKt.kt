/*
 * Extension helpers on Analytics record default-reply settings screen events for a page. Each
 * helper builds a DefaultReplySettings event, converts the page id into an account-id parameter
 * and hands the event to trackEvent. The type-click helper also converts its string type into a
 * trigger-type parameter.
 */
package com.evrilin.ui.automations.defaultreply.trigger

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toDefaultReplyTriggerTypeParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.DefaultReplySettings

fun Analytics.trackIgDefaultReplySettingsOpened(pageId: Page.Id) {
    // also runs trackEvent on the new event, but the helper returns Unit, so callers never get the
    // event back.
    DefaultReplySettings.OpenedEvent(pageId.toAccountIdParam())
        .also { this.trackEvent(it) }
}

fun Analytics.trackIgDefaultReplySettingsClosed(pageId: Page.Id) {
    DefaultReplySettings.ClosedEvent(pageId.toAccountIdParam())
        .also { this.trackEvent(it) }
}

fun Analytics.trackIgDefaultReplySettingsTypeClicked(pageId: Page.Id, type: String) {
    // The type arrives as a plain string and is converted only here, so callers pass the raw
    // value.
    DefaultReplySettings.Type.ClickedEvent(pageId.toAccountIdParam(), type.toDefaultReplyTriggerTypeParam())
        .also { this.trackEvent(it) }
}

/**
 * Enabling and disabling are separate events, so callers must pick the helper that matches the
 * switch's new state.
 */
fun Analytics.trackIgDefaultReplySettingsSkipStoryRepliesSwitchEnabled(pageId: Page.Id) {
    DefaultReplySettings.SkipStoryReplies.SwitchEnabledEvent(pageId.toAccountIdParam())
        .also { this.trackEvent(it) }
}

fun Analytics.trackIgDefaultReplySettingsSkipStoryRepliesSwitchDisabled(pageId: Page.Id) {
    DefaultReplySettings.SkipStoryReplies.SwitchDisabledEvent(pageId.toAccountIdParam())
        .also { this.trackEvent(it) }
}

fun Analytics.trackIgDefaultReplySettingsNeedProError(pageId: Page.Id) {
    DefaultReplySettings.NeedProErrorEvent(pageId.toAccountIdParam())
        .also { this.trackEvent(it) }
}

fun Analytics.trackIgDefaultReplySettingsUpgradeToProClicked(pageId: Page.Id) {
    DefaultReplySettings.UpgradeToPro.ClickedEvent(pageId.toAccountIdParam())
        .also { this.trackEvent(it) }
}

fun Analytics.trackIgDefaultReplySettingsApplyClicked(pageId: Page.Id) {
    DefaultReplySettings.Apply.ClickedEvent(pageId.toAccountIdParam())
        .also { this.trackEvent(it) }
}
