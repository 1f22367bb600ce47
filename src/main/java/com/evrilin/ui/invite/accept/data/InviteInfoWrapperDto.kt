/*
 * Single-field envelope that unwraps the JSON "info" object into InviteInfoDto; equality and hash
 * defer wholly to the wrapped info.
 */
package com.evrilin.ui.invite.accept.data

import com.squareup.moshi.Json

data class InviteInfoWrapperDto(@Json(name = "info") val info: InviteInfoDto) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteInfoWrapperDto) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "InviteInfoWrapperDto(info=" + info + ")"
    }
}
