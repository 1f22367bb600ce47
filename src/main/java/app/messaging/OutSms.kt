/*
 * Event holding one description string, built on BooleanBase with false.
 */
package app.messaging

data class OutSms(val description: String) : BooleanBase(false) {
    override fun toString() = "OutSms(description=$description)"
}
