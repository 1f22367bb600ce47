/*
 * Turns loaded page connections into the screen's view state: NotConnected becomes
 * SignInWithFacebook, and Connected becomes a Connections list.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import com.evrilin.ui.signin.connect.facebook.domain.FacebookPageConnectionsBo
import javax.inject.Inject

internal class ConnectFacebookMapper @Inject constructor() {
    fun map(data: FacebookPageConnectionsBo): ConnectFacebookVs = when (data) {
        FacebookPageConnectionsBo.NotConnected -> ConnectFacebookVs.SignInWithFacebook
        is FacebookPageConnectionsBo.Connected -> {
            // Pages with Unknown status are dropped first, since toVs throws for them; for
            // example, three pages with one Unknown yield two connections, and all Unknown yields
            // an empty list.
            val connections = data.pages
                .filterNot { it.status == FacebookPageConnectionsBo.Connected.FacebookPage.Status.Unknown }
                .map { page ->
                    ConnectFacebookVs.Connections.Connection(
                        page.id,
                        page.name,
                        page.avatarUrl,
                        page.status.toVs(),
                    )
                }
            ConnectFacebookVs.Connections(
                connections,
            )
        }
    }
}
