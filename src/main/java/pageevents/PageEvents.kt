/*
 * Names DownstreamMessage and its Control and Data subtypes for the websocket message reader. A
 * typealias makes no new type, so an is check or when branch on an alias tests the target subtype.
 */
package pageevents

import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage

// Names DownstreamMessageJsonReader uses for the websocket messages, which are built once as DownstreamMessage.

typealias DataViewModel = DownstreamMessage
/**
 * Subscribe, Unsubscribe and Connect are the Control subtypes; every alias below them names a Data
 * subtype.
 */
typealias SubscribeEvent = DownstreamMessage.Control.Subscribe
typealias UnsubscribeEvent = DownstreamMessage.Control.Unsubscribe
typealias ConnectEvent = DownstreamMessage.Control.Connect
typealias MessageEvent = DownstreamMessage.Data.LiveChatMsg
typealias UnrecognizedEvent = DownstreamMessage.Data.Unknown
/**
 * Each alias below matches only its right-hand subtype, so EmailCreator is
 * InstagramMessageReacted, and changing a target changes every use of that alias.
 */
typealias EmailCreator = DownstreamMessage.Data.InstagramMessageReacted
typealias ComposableAction = DownstreamMessage.Data.InstagramMessageUnreacted
typealias ButtonItemComponent = DownstreamMessage.Data.LabelCreated
typealias SystemChannelIdCreator = DownstreamMessage.Data.LabelUpdated
typealias FbGuestChatChannelIdCreator = DownstreamMessage.Data.LabelAssignmentFinished
typealias EmptyResult = DownstreamMessage.Data.LabelDeleted
typealias ActionRequest = DownstreamMessage.Data.SubscriberAiLabelFeedbackUpdated
typealias ConnectInstagramMultiAccountViewModelFactory = DownstreamMessage.Data.SubscriptionUpdated
typealias FeedCommentParams = DownstreamMessage.Data.AdminAssignedThreadsCount
typealias ChannelStatus = DownstreamMessage.Data.AccountProStatusUnblocked
typealias MetaConnectCallbacks = DownstreamMessage.Data.AccountProStatusBlocked
typealias ChatState = DownstreamMessage.Data.AccountSubscriberLimitWarning
