/*
 * Extension functions on Analytics that report user actions in the flow picker. Each one builds a
 * generated SendFlow event from the page id and one or two conversion helpers, then passes it to
 * trackEvent, so callers never build event objects themselves.
 */
package com.evrilin.ui.conversation.flow

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toDepthParam
import com.evrilin.analytics.toNamespaceParam
import com.evrilin.analytics.toRunCountParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SendFlow

/**
 * Sends the page id along with the chosen flow, converted twice: once to a namespace parameter and
 * once to a run-count parameter.
 */
fun Analytics.trackSelectFlow(pageId: Page.Id, flow: FlowEntity) = trackEvent(
    SendFlow.SelectFlowEvent(
        pageId.toAccountIdParam(),
        flow.toNamespaceParam(),
        flow.toRunCountParam()
    )
)

/**
 * The depth argument is passed through toDepthParam unchanged, so callers decide how folder levels
 * are counted.
 */
fun Analytics.trackOpenFlowFolder(pageId: Page.Id, depth: Int) = trackEvent(
    SendFlow.OpenFolderEvent(
        pageId.toAccountIdParam(),
        depth.toDepthParam()
    )
)

/**
 * This and the next three input-bar events take the same page and channel pair and differ only in
 * the event class.
 */
fun Analytics.trackSendFlowSuccess(pageId: Page.Id, channelId: ChannelId) = trackEvent(
    SendFlow.InputBar.SuccessEvent(
        pageId.toAccountIdParam(),
        channelId.toChannelParam()
    )
)

fun Analytics.trackSendFlowError(pageId: Page.Id, channelId: ChannelId) = trackEvent(
    SendFlow.InputBar.ErrorEvent(
        pageId.toAccountIdParam(),
        channelId.toChannelParam()
    )
)

fun Analytics.trackSendFlowStart(pageId: Page.Id, channelId: ChannelId) = trackEvent(
    SendFlow.InputBar.StartEvent(
        pageId.toAccountIdParam(),
        channelId.toChannelParam()
    )
)

fun Analytics.trackSendFlowCancelSend(pageId: Page.Id, channelId: ChannelId) = trackEvent(
    SendFlow.InputBar.CancelSendEvent(
        pageId.toAccountIdParam(),
        channelId.toChannelParam()
    )
)

/**
 * The count is sent through toCountParam as given; callers choose what it counts.
 */
fun Analytics.trackSendFlowListLoaded(pageId: Page.Id, count: Int) = trackEvent(
    SendFlow.List.LoadedEvent(
        pageId.toAccountIdParam(),
        count.toCountParam()
    )
)
