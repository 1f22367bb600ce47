/*
 * Navigation target for channel connection, where Done is the only case.
 */
package com.evrilin.ui.signin.connect.base.domain

sealed class ConnectChannelDestination {
    object Done : ConnectChannelDestination()
}
