package app.messaging

/**
 * The loaded state of a content value, beside NoContent (still loading) and Error. Carries what
 * was loaded.
 */
data class AcceptInviteEvent<T>(val value: T) : ContentBase() {

    /** The loaded value under the name some screens read it by. */
    val data: T get() = value
}
