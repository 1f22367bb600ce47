/*
 * Moshi model of an invite-join reply: the user's current role, whether they were already
 * connected, and the joined account, which the "account" key maps onto the Page entity. All three
 * fields decide equality.
 */
package com.evrilin.ui.invite.accept.data

import com.evrilin.domain.entity.Page
import com.squareup.moshi.Json
import util.HashUtils

data class InviteJoinDto(
    @Json(name = "current_role") val currentRole: String,
    @Json(name = "already_connected") val alreadyConnected: Boolean,
    @Json(name = "account") val page: Page
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteJoinDto) return false
        if (currentRole != other.currentRole) return false
        if (alreadyConnected != other.alreadyConnected) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = currentRole.hashCode()
        // The hash starts from currentRole times 31, mixes in alreadyConnected via
        // HashUtils.combine, and then adds page's hash.
        result = HashUtils.combine(result * 31, 31, alreadyConnected)
        result = page.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "InviteJoinDto(currentRole=" + currentRole + ", alreadyConnected=" + alreadyConnected + ", page=" + page + ")"
    }
}
