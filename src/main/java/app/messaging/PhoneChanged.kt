/*
 * Phone change record with a caption and nullable old and new values.
 */
package app.messaging

data class PhoneChanged(
    val caption: String,
    val old: String?,
    val new: String?,
) : BooleanBase(false) {
    override fun toString(): String = "SufPhoneChanged(caption=$caption, old=$old, new=$new)"
}
