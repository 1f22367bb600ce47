/*
 * Helpers that convert page statuses to view-state statuses and mark one page as connecting.
 * updateConnectingProcess walks the Connections list and sets isLoading only on the page whose id
 * matches. It also passes the connecting flag into the copy of the whole state. A
 * SignInWithFacebook state is returned unchanged.
 */
@file:JvmName("ConnectFacebookMapperKt")

package com.evrilin.ui.signin.connect.facebook.presentation

import com.evrilin.ui.signin.connect.facebook.domain.FacebookPageConnectionsBo

internal fun FacebookPageConnectionsBo.Connected.FacebookPage.Status.toVs(): ConnectFacebookVs.Connections.Connection.Status = when (this) {
    FacebookPageConnectionsBo.Connected.FacebookPage.Status.NotConnected -> ConnectFacebookVs.Connections.Connection.Status.NotConnected
    FacebookPageConnectionsBo.Connected.FacebookPage.Status.Connected -> ConnectFacebookVs.Connections.Connection.Status.Connected
    FacebookPageConnectionsBo.Connected.FacebookPage.Status.CanBeJoined -> ConnectFacebookVs.Connections.Connection.Status.CanBeJoined
    // Callers must filter Unknown out first, as ConnectFacebookMapper does.
    FacebookPageConnectionsBo.Connected.FacebookPage.Status.Unknown -> throw IllegalArgumentException("Unknown status should be filtered out")
}

fun ConnectFacebookVs.updateConnectingProcess(
    isConnecting: Boolean,
    pageIdToConnect: Long,
): ConnectFacebookVs = when (this) {
    is ConnectFacebookVs.Connections -> {
        val connections = value.map { connection ->
            if (connection.id == pageIdToConnect) {
                connection.copy(isLoading = isConnecting)
            } else {
                connection
            }
        }
        // The second positional argument receives isConnecting; if no page id matches, the list is
        // unchanged and only that value differs.
        copy(
            connections,
            isConnecting,
        )
    }

    is ConnectFacebookVs.SignInWithFacebook -> this
}
