package com.evrilin.tinder.scarlet

/** The websocket library's lifecycle, used here under this name. */
typealias ScarletLifecycle = com.tinder.scarlet.Lifecycle

typealias ShutdownReason = com.tinder.scarlet.ShutdownReason
