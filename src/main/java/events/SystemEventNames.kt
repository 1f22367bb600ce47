package events

// The thread/subscription system events under the names the per-event JSON readers
// (data/api/adapter/message/system) import; each is built once in app.messaging.

typealias ThreadAssignedEvent = app.messaging.ThreadAssigned
typealias ThreadClosedEvent = app.messaging.ThreadClosed
typealias ThreadOpenedEvent = app.messaging.ThreadOpened
typealias ThreadReassignedEvent = app.messaging.ThreadReassigned
typealias ThreadUnassignedEvent = app.messaging.ThreadUnassigned
typealias UserSubscribedEvent = app.messaging.UserSubscribed
typealias UserUnsubscribedEvent = app.messaging.UserUnsubscribed
typealias VisitorLinkedEvent = app.messaging.VisitorLinked
typealias WidgetAddedEvent = app.messaging.WidgetAdded
