/*
 * Models the connect screen as exactly one of three stateless singleton states: loading, error, or
 * connect TikTok.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

sealed class ConnectTikTokScreenVs {

    object Loading : ConnectTikTokScreenVs()

    object Error : ConnectTikTokScreenVs()

    object ConnectTikTok : ConnectTikTokScreenVs()
}
