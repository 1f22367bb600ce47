/*
 * Reports edit-channel and replace-dialog actions to Analytics through extension functions. Each
 * one builds a single generated event and passes it to trackEvent. The five EditChannel helpers
 * send the page id as the account id parameter and the SufBo value as the channel parameter. The
 * two Message.ReplaceDialog helpers also send a User.Id as the sub id parameter, and they map the
 * same SufBo through toTypeParam rather than toChannelParam. No helper keeps any state, so they
 * can be called in any order.
 */
package com.evrilin.ui.profile.channels.edit.systemfield

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.EditChannel
import com.mobile.analytics.generated.Message

/**
 * Sends the same two parameters as the cancel, clear, discard and clear-input helpers below; only
 * the event class differs.
 */
internal fun Analytics.trackEditChannelApply(pageId: Page.Id, value: SufBo) {
    trackEvent(EditChannel.ApplyEvent(pageId.toAccountIdParam(), value.toChannelParam()))
}

internal fun Analytics.trackEditChannelCancel(pageId: Page.Id, value: SufBo) {
    trackEvent(EditChannel.CancelEvent(pageId.toAccountIdParam(), value.toChannelParam()))
}

internal fun Analytics.trackEditChannelClear(pageId: Page.Id, value: SufBo) {
    trackEvent(EditChannel.ClearEvent(pageId.toAccountIdParam(), value.toChannelParam()))
}

internal fun Analytics.trackEditChannelDiscard(pageId: Page.Id, value: SufBo) {
    trackEvent(EditChannel.DiscardEvent(pageId.toAccountIdParam(), value.toChannelParam()))
}

internal fun Analytics.trackEditChannelClearInput(pageId: Page.Id, value: SufBo) {
    trackEvent(EditChannel.ClearInputEvent(pageId.toAccountIdParam(), value.toChannelParam()))
}

/**
 * Sends the subscriber id between the account id and the type, and maps the value through
 * toTypeParam rather than toChannelParam.
 */
internal fun Analytics.trackMessageReplaceDialogCancelClicked(
    pageId: Page.Id,
    userId: User.Id,
    value: SufBo
) {
    trackEvent(
        Message.ReplaceDialog.Cancel.ClickedEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            value.toTypeParam()
        )
    )
}

/**
 * Sends the same parameters in the same order as the cancel helper above; only the nested Replace
 * event class differs.
 */
internal fun Analytics.trackMessageReplaceDialogReplaceClicked(
    pageId: Page.Id,
    userId: User.Id,
    value: SufBo
) {
    trackEvent(
        Message.ReplaceDialog.Replace.ClickedEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            value.toTypeParam()
        )
    )
}
