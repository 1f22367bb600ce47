package com.evrilin.data.prefs

/**
 * Exposes one method that returns an id string; each implementation decides where that id comes
 * from.
 */
interface MyIdProvider {
    fun getMyId(): String
}
