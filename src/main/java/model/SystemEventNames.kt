package model

// The system events under the names the per-event JSON readers (data/api/adapter/message/system) import;
// each is built once in app.messaging.

typealias CgtTriggerComment = app.messaging.CommentTrigger
typealias ClickAction = app.messaging.ClickAction
typealias ClickBuy = app.messaging.ClickBuy
typealias ClickUrl = app.messaging.ClickUrl
typealias CufSet = app.messaging.CufSet
typealias CufUnset = app.messaging.CufUnset
typealias CustomEventTriggered = app.messaging.CustomEventTriggered
typealias FacebookGuestChatEnded = app.messaging.FacebookGuestChatEnded
typealias FacebookGuestChatStarted = app.messaging.FacebookGuestChatStarted
typealias FlowSend = app.messaging.FlowSend
typealias NotifyAdminLc = app.messaging.NotifyAdminLc
typealias OutSms = app.messaging.OutSms
typealias RuleTriggered = app.messaging.RuleTriggered
typealias ScheduledMessageNotSent = app.messaging.SchedMsgNotSent
typealias SeqAdded = app.messaging.SequenceAdded

// Incoming payloads the per-type readers of data/api/adapter/message/in name so.
typealias StoryMentionPayload = app.messaging.StoryMention
typealias StoryReplyPayload = app.messaging.StoryReply
typealias TextPayload = app.messaging.TextMessage
typealias VideoPayload = app.messaging.VideoMessage
