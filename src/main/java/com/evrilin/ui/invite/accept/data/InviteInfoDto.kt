/*
 * Moshi-mapped details of an invite: the offered role, the inviting user and the account being
 * joined. JSON keys map onto Kotlin names, such as "ava" to avatarUrl and "full_name" to name.
 * Account spells out equals, hashCode and toString over its three fields, while User keeps the
 * generated ones.
 */
package com.evrilin.ui.invite.accept.data

import com.squareup.moshi.Json

data class InviteInfoDto(
    @Json(name = "role") val role: String,
    @Json(name = "user") val user: User,
    @Json(name = "account") val account: Account
) {
    data class Account(
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String,
        @Json(name = "ava") val avatarUrl: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Account) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (avatarUrl != other.avatarUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = id.hashCode()
            result = 31 * result + name.hashCode()
            // A null avatarUrl adds 0. For id 1 and name hash h, the hash is 31*(31*1 + h).
            result = 31 * result + (if (avatarUrl != null) avatarUrl.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "Account(id=" + id + ", name=" + name + ", avatarUrl=" + avatarUrl + ")"
        }
    }

    /**
     * Both fields are nullable, so a user without a name or avatar still maps.
     */
    data class User(
        @Json(name = "full_name") val name: String?,
        @Json(name = "ava") val avatarUrl: String?
    )
}
