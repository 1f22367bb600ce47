/*
 * Names the websocket data events for DownstreamMessageJsonReader through typealiases. Each name
 * is the DownstreamMessage.Data class itself, so an is-check or when branch on either name matches
 * the same objects.
 */
package app.pageevents

import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage

// The websocket data events are built once, as DownstreamMessage.Data (what WebSocketApi/WebSocketClientImpl consume).
// DownstreamMessageJsonReader names them here.

typealias ThreadEvent = DownstreamMessage.Data
/**
 * ScreenEvent is the single FlowPublished subtype, while ThreadEvent above covers all of Data.
 */
typealias ScreenEvent = DownstreamMessage.Data.FlowPublished
typealias ThreadRead = DownstreamMessage.Data.ThreadRead
typealias ThreadUpdated = DownstreamMessage.Data.ThreadUpdated
typealias ThreadMessaged = DownstreamMessage.Data.ThreadMessaged
typealias ThreadUserRead = DownstreamMessage.Data.ThreadUserRead
typealias PageNotifyNewMessageChanged = DownstreamMessage.Data.PageNotifyNewMessageChanged
typealias PageOpenThreadCountChanged = DownstreamMessage.Data.PageOpenThreadCountChanged
typealias SubscriberLabelsUpdated = DownstreamMessage.Data.SubscriberLabelsUpdated
typealias AccountStatusChanged = DownstreamMessage.Data.AccountStatusChanged
