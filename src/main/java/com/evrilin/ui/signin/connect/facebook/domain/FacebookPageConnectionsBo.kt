/*
 * Result of loading Facebook page connections: either NotConnected, or Connected with a list of
 * pages, each carrying a connection status.
 */
package com.evrilin.ui.signin.connect.facebook.domain

sealed class FacebookPageConnectionsBo {
    data class Connected(
        val pages: List<FacebookPage>,
    ) : FacebookPageConnectionsBo() {

        data class FacebookPage(
            val id: Long,
            val name: String,
            val avatarUrl: String,
            val status: Status,
        ) {
            enum class Status {
                NotConnected,
                Connected,
                CanBeJoined,
                /**
                 * ConnectFacebookMapper drops pages with this status before display.
                 */
                Unknown,
            }
        }
    }

    data object NotConnected : FacebookPageConnectionsBo()
}
