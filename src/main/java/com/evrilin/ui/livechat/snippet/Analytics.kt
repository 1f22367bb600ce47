/*
 * Records live-chat snippet and suggest interactions as analytics events. Each function is an
 * extension on Analytics. It converts its domain arguments into generated event parameters through
 * the to*Param helpers, builds one generated event and hands it straight to trackEvent. A Page.Id
 * always fills the account id parameter. No function keeps state or depends on call order.
 */
package com.evrilin.ui.livechat.snippet

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toActiveChannelParam
import com.evrilin.analytics.toEditSnippetSourceParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.analytics.toIsMockSnippetParam
import com.evrilin.analytics.toShareToggleParam
import com.evrilin.analytics.toSnippetContentParam
import com.evrilin.analytics.toSnippetTitleParam
import com.evrilin.analytics.toSymbolsCountParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.EditSnippet
import com.mobile.analytics.generated.SnippetsList
import com.mobile.analytics.generated.SnippetsSelectSnippetFromSuggestEvent

// snippets list

fun Analytics.trackSnippetsListSelectSnippetFromList(pageId: Page.Id, position: Int) {
    // Only the page and the row position are reported; the snippet itself is not part of the
    // event.
    trackEvent(SnippetsList.SelectSnippetFromListEvent(pageId.toAccountIdParam(), position.toIndexParam()))
}

fun Analytics.trackSnippetsListCancel(pageId: Page.Id) {
    trackEvent(SnippetsList.CancelEvent(pageId.toAccountIdParam()))
}

/**
 * This is the only snippets-list event here that also carries the active channel.
 */
fun Analytics.trackSnippetsListEmptyViewCreateSnippetClicked(pageId: Page.Id, channelId: ChannelId) {
    trackEvent(
        SnippetsList.EmptyView.CreateSnippet.ClickedEvent(
            pageId.toAccountIdParam(),
            channelId.toActiveChannelParam(),
        )
    )
}

fun Analytics.trackSnippetsListSnippetDeleted(pageId: Page.Id) {
    trackEvent(SnippetsList.SnippetDeletedEvent(pageId.toAccountIdParam()))
}

/**
 * isMockSnippet defaults to false but sits before a required parameter, so callers must pass
 * dialogActiveChannelIdId by name to skip it.
 */
fun Analytics.trackSnippetsSelectSnippetFromSuggest(
    pageId: Page.Id,
    symbols: String,
    indexOfSnippet: Int,
    isMockSnippet: Boolean = false,
    dialogActiveChannelIdId: ChannelId,
) {
    // The symbols string is handed to toSymbolsCountParam as is; this function does not measure it
    // itself.
    trackEvent(
        SnippetsSelectSnippetFromSuggestEvent(
            accountIdParam = pageId.toAccountIdParam(),
            symbolsCountParam = symbols.toSymbolsCountParam(),
            indexParam = indexOfSnippet.toIndexParam(),
            isMockSnippetParam = isMockSnippet.toIsMockSnippetParam(),
            dialogActiveChannelParam = dialogActiveChannelIdId.toActiveChannelParam()
        )
    )
}


fun Analytics.trackEditSnippetScreenOpened(pageId: Page.Id, isEdit: Boolean, source: ScreenName) {
    trackEvent(
        EditSnippet.ScreenOpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            isEditParam = isEdit.toIsEditParam(),
            editSnippetSourceParam = source.toEditSnippetSourceParam(),
        )
    )
}

/**
 * Unlike the opened and applied events, this one also sends the share type and the snippet's title
 * and content text.
 */
fun Analytics.trackEditSnippetApplyClicked(
    pageId: Page.Id,
    isEdit: Boolean,
    source: ScreenName,
    type: SnippetBo.Type,
    title: String,
    content: String,
) {
    trackEvent(
        EditSnippet.ApplyClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            isEditParam = isEdit.toIsEditParam(),
            editSnippetSourceParam = source.toEditSnippetSourceParam(),
            shareToggleParam = type.toShareToggleParam(),
            snippetTitleParam = title.toSnippetTitleParam(),
            snippetContentParam = content.toSnippetContentParam(),
        )
    )
}

/**
 * Sends the same three parameters as trackEditSnippetScreenOpened, without the title, content or
 * share type passed to the apply-click event.
 */
fun Analytics.trackEditSnippetApplied(pageId: Page.Id, isEdit: Boolean, source: ScreenName) {
    trackEvent(
        EditSnippet.AppliedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            isEditParam = isEdit.toIsEditParam(),
            editSnippetSourceParam = source.toEditSnippetSourceParam(),
        )
    )
}

/**
 * Reports only the page, like trackSnippetsListSnippetDeleted, but under the EditSnippet event
 * group.
 */
fun Analytics.trackEditSnippetDeleted(pageId: Page.Id) {
    trackEvent(EditSnippet.SnippetDeletedEvent(pageId.toAccountIdParam()))
}


/**
 * Mirrors trackSnippetsSelectSnippetFromSuggest for flows, with no mock flag; the generated Dialog
 * event names its arguments without the Param suffix.
 */
fun Analytics.trackFlowSelectedFromSuggests(
    pageId: Page.Id,
    symbols: String,
    indexOfFlows: Int,
    activeChannelId: ChannelId
) {
    trackEvent(
        Dialog.Suggests.Flow.ClickedEvent(
            accountId = pageId.toAccountIdParam(),
            symbolsCount = symbols.toSymbolsCountParam(),
            index = indexOfFlows.toIndexParam(),
            dialogActiveChannel = activeChannelId.toActiveChannelParam(),
        )
    )
}
