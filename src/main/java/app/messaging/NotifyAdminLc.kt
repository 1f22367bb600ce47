/*
 * Event wrapping one message text, built on BooleanBase with false.
 */
package app.messaging

data class NotifyAdminLc(val message: String) : BooleanBase(false) {
    override fun toString() = "NotifyAdminLc(message=$message)"
}
