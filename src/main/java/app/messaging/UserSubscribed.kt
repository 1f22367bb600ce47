/*
 * Subscription event holding optional channels and flow strings as public @JvmField fields.
 * Equality and hashing use both, and a null field adds 0 to the hash, so two instances with both
 * fields null are equal and both hash to 0.
 */
package app.messaging

public class UserSubscribed(
    channels: String?,
    flow: String?
) : BooleanBase(false) {
    @JvmField
    val channels: String? = channels

    @JvmField
    val flow: String? = flow

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserSubscribed) {
            return false
        }
        val otherValue: UserSubscribed = other
        if (channels != otherValue.channels) return false
        if (flow != otherValue.flow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channels?.hashCode() ?: 0
        result = 31 * result + (flow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserSubscribed(chns=" + channels + ", flow=" + flow + ")"
    }
}
