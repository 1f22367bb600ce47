package com.evrilin.tinder.scarlet

/**
 * Sealed, so every subclass must live in this module and package.
 */
sealed class Event {

}
