package app.messaging

/** Base of the outgoing message payloads Mms, OtnRequest and PostShare: an outgoing payload without reactions (ListBase mask 3); title is absent unless a payload has one. */
abstract class ObjectBase : ListBase(3)
