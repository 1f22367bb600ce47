/*
 * Gives each system event class a second name in this package; since these are type aliases, a
 * type written here and its app.messaging target are one class.
 */
package systemevent

// The system events under the names the per-event JSON readers (data/api/adapter/message/system) import;
// each is built once in app.messaging.

typealias FacebookGuestChatEnded = app.messaging.FacebookGuestChatEnded
typealias FacebookGuestChatStarted = app.messaging.FacebookGuestChatStarted
typealias ThreadClosed = app.messaging.ThreadClosed
typealias ThreadOpened = app.messaging.ThreadOpened
/**
 * The SeqMsg and Seq aliases target classes named Sequence…, not SeqMsg….
 */
typealias SeqMsgRescheduled = app.messaging.SequenceRescheduled
typealias SeqMsgScheduled = app.messaging.SequenceScheduled
typealias SeqRemoved = app.messaging.SequenceRemoved
typealias SmartDelayScheduled = app.messaging.SmartDelayScheduled
typealias SubscriberLabelAddedByCondition = app.messaging.SubscriberLabelAddedByCondition
typealias SubscriberLabelRemovedByCondition = app.messaging.SubscriberLabelRemovedByCondition
/**
 * Singular here, plural in the target: SubscriberLabelsUpdated.
 */
typealias SubscriberLabelUpdated = app.messaging.SubscriberLabelsUpdated
typealias SubscriberLabelledByAi = app.messaging.SubscriberLabelledByAi
typealias SubscriberRemoveLabelledByAi = app.messaging.SubscriberRemoveLabelledByAi
/**
 * The Suf prefix is absent from the targets EmailChanged and PhoneChanged.
 */
typealias SufEmailChanged = app.messaging.EmailChanged
typealias SufPhoneChanged = app.messaging.PhoneChanged
typealias TagAdded = app.messaging.TagAdded
typealias TagRemoved = app.messaging.TagRemoved
