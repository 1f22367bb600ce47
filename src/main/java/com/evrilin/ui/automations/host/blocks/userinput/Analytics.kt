/*
 * Extension functions on Analytics that report user actions on the user input settings screen.
 * Every track function builds one generated UserInputSettings event, tags it with the page id
 * converted through toAccountIdParam, and passes it to trackEvent. The two option-click events
 * also carry the chosen value, which the converters at the end of the file map onto generated
 * params. A timeout is reported as two parts: its number as text and its unit.
 */
package com.evrilin.ui.automations.host.blocks.userinput

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.AnswerTimeoutBo
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.OptionParam
import com.mobile.analytics.generated.UnitParam
import com.mobile.analytics.generated.UserInputSettings
import com.mobile.analytics.generated.ValueParam
import java.util.concurrent.TimeUnit

fun Analytics.trackUserInputSettingsOpened(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsAnswerTypeClicked(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.AnswerType.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsAnswerTypeOptionClicked(
    pageId: Page.Id,
    answerType: AnswerTypeBo,
) {
    // The answer type is sent as the generated option param from toOptionParam below, alongside
    // the page id.
    trackEvent(UserInputSettings.AnswerTypeOption.ClickedEvent(pageId.toAccountIdParam(), answerType.toOptionParam()))
}

fun Analytics.trackUserInputSettingsAnswerTimeoutClicked(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.AnswerTimeout.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsAnswerTimeoutOptionClicked(
    pageId: Page.Id,
    answerTimeout: AnswerTimeoutBo
) {
    // The timeout is split into two params, so AnswerTimeoutBo(TimeUnit.HOURS, 23) is sent as
    // ValueParam("23") and UnitParam.Hours.
    trackEvent(UserInputSettings.AnswerTimeoutOption.ClickedEvent(
        pageId.toAccountIdParam(),
        answerTimeout.toValueParam(),
        answerTimeout.toUnitParam()
    ))
}

fun Analytics.trackUserInputSettingsDeleteClicked(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.Delete.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsConfirmDeleteClicked(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.ConfirmDelete.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsEmptyTextError(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.EmptyText.ErrorEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsApplyClicked(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.Apply.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsDiscardChangesClicked(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.DiscardChanges.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackUserInputSettingsClosed(
    pageId: Page.Id
) {
    trackEvent(UserInputSettings.ClosedEvent(pageId.toAccountIdParam()))
}

/**
 * The when is returned as an expression and has no else branch, so a new AnswerTypeBo entry will
 * not compile until it is mapped here.
 */
fun AnswerTypeBo.toOptionParam(): OptionParam {
    return when (this) {
        AnswerTypeBo.EMAIL -> OptionParam.Email
        AnswerTypeBo.PHONE -> OptionParam.Phone
        AnswerTypeBo.FIRST_NAME -> OptionParam.First_name
        AnswerTypeBo.LAST_NAME -> OptionParam.Last_name
    }
}

/**
 * Sends the number as a string, so 23 becomes "23"; the unit travels separately through
 * toUnitParam.
 */
fun AnswerTimeoutBo.toValueParam() = ValueParam(value.toString())

/**
 * Only the four units from seconds to days are mapped. Any other TimeUnit, such as MILLISECONDS,
 * throws IllegalArgumentException, and that exception escapes from
 * trackUserInputSettingsAnswerTimeoutOptionClicked.
 */
fun AnswerTimeoutBo.toUnitParam(): UnitParam {
    return when (unit) {
        TimeUnit.SECONDS -> UnitParam.Seconds
        TimeUnit.MINUTES -> UnitParam.Minutes
        TimeUnit.HOURS -> UnitParam.Hours
        TimeUnit.DAYS -> UnitParam.Days
        else -> throw IllegalArgumentException()
    }
}
