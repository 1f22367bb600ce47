/*
 * Holds the value of Message2.reply; mId, payload and sender must all be non-null.
 */
package app.messaging

data class Reply(val mId: String, val payload: Base, val sender: ReplySender) {
    override fun toString(): String = "Reply(mId=$mId, payload=${payload}, sender=$sender)"
}
