/*
 * Holds a user's Id, name, optional avatar and gender, subscription status and tsAdded.
 */
package app.messaging

import com.evrilin.domain.entity.User.Id

data class User(
        val id: Id,
        val name: String,
        val avatarUrl: String?,
        val gender: Gender?,
        val status: SubscriptionStatus,
        val tsAdded: Long
)
