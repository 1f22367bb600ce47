/*
 * Extension functions on Analytics that record user interactions with the live chat AI assistant.
 * Each one builds a single generated LcAiAssistant event and passes it to trackEvent. The page id
 * is converted with toAccountIdParam, and the edit instruction, where given, with
 * toAiActionTypeParam. No state is kept between calls.
 */
package com.evrilin.ui.livechat2.presentation.ai

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAiActionTypeParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.IsFromToastParam
import com.mobile.analytics.generated.LcAiAssistant

/**
 * The opened event carries only the account parameter and no instruction.
 */
fun Analytics.trackLcAiAssistantOpened(pageId: Page.Id) {
    trackEvent(
        LcAiAssistant.OpenedEvent(pageId.toAccountIdParam()),
    )
}

/**
 * The click events below share this shape: the account id plus the action type taken from the
 * instruction.
 */
fun Analytics.trackLcAiAssistantActionClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    trackEvent(
        LcAiAssistant.Action.ClickedEvent(
            pageId.toAccountIdParam(),
            instruction.toAiActionTypeParam(),
        ),
    )
}

/**
 * This is the only event with a third parameter. The caller's boolean is wrapped unchanged in
 * IsFromToastParam.
 */
fun Analytics.trackLcAiAssistantReplaceClicked(pageId: Page.Id, instruction: EditTextInstructionBo, isFromToast: Boolean) {
    trackEvent(
        LcAiAssistant.Replace.ClickedEvent(
            pageId.toAccountIdParam(),
            instruction.toAiActionTypeParam(),
            IsFromToastParam(isFromToast),
        ),
    )
}

fun Analytics.trackLcAiAssistantTryAgainClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    trackEvent(
        LcAiAssistant.TryAgain.ClickedEvent(
            pageId.toAccountIdParam(),
            instruction.toAiActionTypeParam(),
        ),
    )
}

fun Analytics.trackLcAiAssistantDiscardClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    trackEvent(
        LcAiAssistant.Discard.ClickedEvent(
            pageId.toAccountIdParam(),
            instruction.toAiActionTypeParam(),
        ),
    )
}

/**
 * This event carries the same two parameters as the click events and includes no error detail.
 */
fun Analytics.trackLcAiAssistantError(pageId: Page.Id, instruction: EditTextInstructionBo) {
    trackEvent(
        LcAiAssistant.ErrorEvent(
            pageId.toAccountIdParam(),
            instruction.toAiActionTypeParam(),
        ),
    )
}

fun Analytics.trackLcAiAssistantAiVariantBubbleClicked(pageId: Page.Id, instruction: EditTextInstructionBo) {
    trackEvent(
        LcAiAssistant.AiVariantBubble.ClickedEvent(
            pageId.toAccountIdParam(),
            instruction.toAiActionTypeParam(),
        ),
    )
}
