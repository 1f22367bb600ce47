/*
 * Screen states as singletons: loading, error, or a prompt to connect Facebook or Instagram.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

sealed class ConnectInstagramScreenVs {
    object Loading : ConnectInstagramScreenVs()
    object Error : ConnectInstagramScreenVs()
    object ConnectFacebook : ConnectInstagramScreenVs()
    object ConnectInstagram : ConnectInstagramScreenVs()
}
