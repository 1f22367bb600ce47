package com.evrilin.tinder.scarlet.lifecycle

/** The websocket library's lifecycle registry, used here under this name. */
typealias LifecycleRegistry = com.tinder.scarlet.lifecycle.LifecycleRegistry
