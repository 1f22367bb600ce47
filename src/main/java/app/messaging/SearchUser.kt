/*
 * One user search hit: the main text match is required, while a phone-or-email match may be
 * absent.
 */
package app.messaging

import com.evrilin.domain.entity.User

data class SearchUser(
    val id: User.Id,
    val avatarUrl: String?,
    val gender: app.messaging.Gender2?,
    val status: SubscriptionStatus,
    val tsAdded: Long,
    val phoneOrEmailMatch: app.messaging.TextMatch?,
    val match: app.messaging.TextMatch
)
