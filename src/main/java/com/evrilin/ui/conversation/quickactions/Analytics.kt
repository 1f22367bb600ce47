/*
 * Extension functions on Analytics that each build one event object from plain ids and hand it to
 * trackEvent. Page ids become account id params through toAccountIdParam, and user ids become sub
 * id params through toSubIdParam. Action sheet events are grouped by what they carry: tags,
 * sequences and fields also take a user id, while the others carry only account and screen. The
 * share-thread event carries the account alone.
 */
package com.evrilin.ui.conversation.quickactions

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.ActionSheet
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.ScreenNameParam
import com.mobile.analytics.generated.TimeslotParam

/**
 * Tags, sequences and fields events are built the same way, differing only in the ActionSheet
 * event class they create.
 */
fun Analytics.trackActionSheetTags(
    pageId: Page.Id,
    userId: User.Id,
    screenNameParam: ScreenNameParam
) {
    trackEvent(
        ActionSheet.TagsEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            screenNameParam = screenNameParam
        )
    )
}

fun Analytics.trackActionSheetSeqs(
    pageId: Page.Id,
    userId: User.Id,
    screenNameParam: ScreenNameParam
) {
    trackEvent(
        ActionSheet.SequencesEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            screenNameParam = screenNameParam
        )
    )
}

fun Analytics.trackActionSheetFields(
    pageId: Page.Id,
    userId: User.Id,
    screenNameParam: ScreenNameParam
) {
    trackEvent(
        ActionSheet.FieldsEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
            screenNameParam = screenNameParam
        )
    )
}

/**
 * The interval text is wrapped in TimeslotParam unchanged, so whatever string the caller formats
 * is what gets reported.
 */
fun Analytics.trackActionSheetTimePeriod(
    pageId: Page.Id,
    intervalText: String,
    screenNameParam: ScreenNameParam
) {
    trackEvent(
        ActionSheet.TimePeriodEvent(
            accountIdParam = pageId.toAccountIdParam(),
            timeslotParam = TimeslotParam(intervalText),
            screenNameParam = screenNameParam
        )
    )
}

/**
 * Unassign, both automation events and assign-to-me pass their values through the short
 * constructor names accountId and screen, not the Param-suffixed ones.
 */
fun Analytics.trackActionSheetUnassign(
    pageId: Page.Id,
    screenName: ScreenNameParam
) {
    trackEvent(
        ActionSheet.UnassignEvent(
            accountId = pageId.toAccountIdParam(),
            screen = screenName
        )
    )
}

fun Analytics.trackActionSheetResumeAutomation(
    pageId: Page.Id,
    screenName: ScreenNameParam
) {
    trackEvent(
        ActionSheet.ResumeAutomationEvent(
            accountId = pageId.toAccountIdParam(),
            screen = screenName
        )
    )
}

fun Analytics.trackActionSheetPauseAutomation(
    pageId: Page.Id,
    screenName: ScreenNameParam
) {
    trackEvent(
        ActionSheet.PauseAutomationEvent(
            accountId = pageId.toAccountIdParam(),
            screen = screenName
        )
    )
}

fun Analytics.trackActionSheetAssignToMe(
    pageId: Page.Id,
    screenNameParam: ScreenNameParam
) {
    trackEvent(
        ActionSheet.AssignToMeEvent(
            accountId = pageId.toAccountIdParam(),
            screen = screenNameParam
        )
    )
}

/**
 * Only the account id is sent, with no screen name, unlike the action sheet events above.
 */
fun Analytics.trackDialogMenuShareThreadClicked(pageId: Page.Id) {
    trackEvent(
        Dialog.Menu.ShareThread.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
        )
    )
}
