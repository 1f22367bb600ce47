/*
 * Extension functions on Analytics that build one EditKeywords or EditConditionKeywords event per
 * keyword-editor interaction and hand it to trackEvent. Every function turns the page id into an
 * account-id param and the edit flag into an is-edit param. Only the two Opened functions also
 * pass a source param, which they derive from the screen name.
 */
package com.evrilin.ui.automations.keywords

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.EditConditionKeywords
import com.mobile.analytics.generated.EditKeywords

/**
 * Named arguments are used here, so their order does not matter for this event.
 */
internal fun Analytics.trackEditKeywordsOpened(pageId: Page.Id, isEdit: Boolean, screenName: ScreenName) {
    trackEvent(
        EditKeywords.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            sourceParam = screenName.toSourceParam(),
            isEditParam = isEdit.toIsEditParam(),
        )
    )
}

/**
 * Closed carries no source, unlike Opened, so callers supply only the page and the edit flag.
 */
internal fun Analytics.trackEditKeywordsClosed(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(event = EditKeywords.ClosedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

internal fun Analytics.trackEditKeywordsNextClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(EditKeywords.Next.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

internal fun Analytics.trackEditKeywordsConditionClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(EditKeywords.Condition.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

internal fun Analytics.trackEditKeywordsKeywordAddClicked(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(event = EditKeywords.KeywordAdd.ClickedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

internal fun Analytics.trackEditKeywordsKeywordDeleteClicked(
    pageId: Page.Id,
    isEdit: Boolean
) {
    trackEvent(
        EditKeywords.KeywordDelete.ClickedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}

/**
 * These arguments are positional, so their order must match the OpenedEvent constructor: account,
 * source, then is-edit.
 */
internal fun Analytics.trackEditConditionKeywordsOpened(
    pageId: Page.Id,
    isEdit: Boolean,
    screenName: ScreenName
) {
    trackEvent(
        EditConditionKeywords.OpenedEvent(
            pageId.toAccountIdParam(),
            screenName.toSourceParam(),
            isEdit.toIsEditParam()
        )
    )
}

internal fun Analytics.trackEditConditionKeywordsClosed(pageId: Page.Id, isEdit: Boolean) {
    trackEvent(EditConditionKeywords.ClosedEvent(pageId.toAccountIdParam(), isEdit.toIsEditParam()))
}

internal fun Analytics.trackEditConditionKeywordsConditionClicked(
    pageId: Page.Id,
    isEdit: Boolean
) {
    trackEvent(
        EditConditionKeywords.Condition.ClickedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam()
        )
    )
}
