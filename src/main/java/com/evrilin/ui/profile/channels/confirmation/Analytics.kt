/*
 * Extension functions that each send one click event from the confirm-edit-channel screen. The
 * page id is always converted with toAccountIdParam before it goes into the event.
 */
package com.evrilin.ui.profile.channels.confirmation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ConfirmEditChannel

/**
 * Only pageId varies the event. The three functions differ only in which generated ClickedEvent
 * class they build.
 */
fun Analytics.trackConfirmEditChannelTermOfServiceClicked(pageId: Page.Id) {
    trackEvent(
        ConfirmEditChannel.TermOfService.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackConfirmEditChannelContinueClicked(pageId: Page.Id) {
    trackEvent(
        ConfirmEditChannel.Continue.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackConfirmEditChannelCancelClicked(pageId: Page.Id) {
    trackEvent(
        ConfirmEditChannel.Cancel.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}
