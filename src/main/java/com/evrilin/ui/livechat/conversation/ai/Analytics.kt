/*
 * Extension functions on Analytics that turn AI assistant interactions into generated
 * LcAiAssistant events and send each through trackEvent. Every event carries the page id converted
 * to an account-id parameter; all except the opened event also carry the instruction as an
 * action-type parameter, and the replace event adds whether the click came from a toast.
 */
package com.evrilin.ui.livechat.conversation.ai

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAiActionTypeParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.IsFromToastParam
import com.mobile.analytics.generated.LcAiAssistant

/**
 * Records only the page id; unlike every other event here, no instruction parameter is attached.
 */
fun Analytics.trackLcAiAssistantOpened(pageId: Page.Id) {
    val event = LcAiAssistant.OpenedEvent(
        pageId.toAccountIdParam(),
    )

    trackEvent(event)
}

fun Analytics.trackLcAiAssistantActionClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    val event = LcAiAssistant.Action.ClickedEvent(
        pageId.toAccountIdParam(),
        instruction.toAiActionTypeParam(),
    )

    trackEvent(event)
}

/**
 * isFromToast is wrapped in IsFromToastParam, so one Replace click event covers both toast and
 * non-toast replacements.
 */
fun Analytics.trackLcAiAssistantReplaceClicked(
    pageId: Page.Id,
    instruction: EditTextInstructionBo,
    isFromToast: Boolean,
) {
    val event = LcAiAssistant.Replace.ClickedEvent(
        pageId.toAccountIdParam(),
        instruction.toAiActionTypeParam(),
        IsFromToastParam(isFromToast),
    )

    trackEvent(event)
}

fun Analytics.trackLcAiAssistantTryAgainClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    val event = LcAiAssistant.TryAgain.ClickedEvent(
        pageId.toAccountIdParam(),
        instruction.toAiActionTypeParam(),
    )

    trackEvent(event)
}

fun Analytics.trackLcAiAssistantDiscardClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    val event = LcAiAssistant.Discard.ClickedEvent(
        pageId.toAccountIdParam(),
        instruction.toAiActionTypeParam(),
    )

    trackEvent(event)
}

/**
 * Takes the same parameters as the click events, so the error is reported against the action that
 * was requested.
 */
fun Analytics.trackLcAiAssistantError(pageId: Page.Id, instruction: EditTextInstructionBo) {
    val event = LcAiAssistant.ErrorEvent(
        pageId.toAccountIdParam(),
        instruction.toAiActionTypeParam(),
    )

    trackEvent(event)
}

fun Analytics.trackLcAiAssistantAiVariantBubbleClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    val event = LcAiAssistant.AiVariantBubble.ClickedEvent(
        pageId.toAccountIdParam(),
        instruction.toAiActionTypeParam(),
    )

    trackEvent(event)
}
