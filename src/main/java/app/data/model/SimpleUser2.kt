/*
 * Holds a user's name and status, with an optional title, avatar URL and phone country code; the
 * status type is SubscriptionStatus under the alias UserStatus.
 */
package app.data.model

import app.messaging.SubscriptionStatus as UserStatus

data class SimpleUser2(
    val name: String,
    val title: String?,
    val avatarUrl: String?,
    val status: UserStatus,
    val phoneCountryCode: String?,
) {
    /**
     * The text form names the class SimpleUser, without the 2.
     */
    override fun toString(): String =
        "SimpleUser(name=$name, title=$title, avatarUrl=$avatarUrl, status=$status, phoneCountryCode=$phoneCountryCode)"
}
