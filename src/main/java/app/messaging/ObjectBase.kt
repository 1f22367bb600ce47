package app.messaging

/** Base of the outgoing message payloads (Mms, OtnRequest, PostShare); title is absent unless a payload has one. */
abstract class ObjectBase {
    open val title: String?
        get() = null
}
