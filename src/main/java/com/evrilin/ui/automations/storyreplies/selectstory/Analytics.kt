/*
 * Sends two Instagram story-selection screen events, one for opening and one for the next button,
 * through Analytics.
 */
package com.evrilin.ui.automations.storyreplies.selectstory

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.InstagramSelectStory

/**
 * Both events take the same two parameters, made by toAccountIdParam and toIsEditParam, so their
 * account id and edit flag fields match.
 */
fun Analytics.trackSelectStoryOpened(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        InstagramSelectStory.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            isEditParam = isEdit.toIsEditParam(),
        )
    )
}

fun Analytics.trackSelectStoryNextClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(
        InstagramSelectStory.Next.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            isEditParam = isEdit.toIsEditParam(),
        )
    )
}
