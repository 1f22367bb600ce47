/*
 * Parcelable enum of the states a page can be in for connecting or joining, parsed from status
 * strings.
 */
package com.evrilin.ui.signin.connect.pages.base.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PageConnectionStatusBo : Parcelable {
    NOT_CONNECTED,
    CONNECTED,
    CAN_BE_JOINED,
    NOT_ALLOWED_TO_CONNECT,
    NOT_ALLOWED_TO_JOIN,
    CAN_REQUEST_ACCESS;

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognised string, such as "Connected",
         * falls back to NOT_ALLOWED_TO_CONNECT, the same result as "not_allowed_connect".
         */
        fun from(status: String): PageConnectionStatusBo =
            when (status) {
                "not_allowed_join" -> NOT_ALLOWED_TO_JOIN
                "not_connected" -> NOT_CONNECTED
                "connected" -> CONNECTED
                "join" -> CAN_BE_JOINED
                "can_request_access" -> CAN_REQUEST_ACCESS
                "not_allowed_connect" -> NOT_ALLOWED_TO_CONNECT
                else -> NOT_ALLOWED_TO_CONNECT
            }
    }
}
