/*
 * Distinguishes the two flows reported as source in connect-channel events.
 */
package com.evrilin.ui.signin.connect.base

enum class ConnectChannelAnalyticsSource {
    AUTHORIZATION,
    ACCOUNT_CHANNELS
}
