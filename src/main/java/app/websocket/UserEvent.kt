/*
 * The sealed base for the app's events; every subclass must be in this package and module, so when
 * expressions over it can be exhaustive.
 */
package app.websocket

import com.evrilin.tinder.scarlet.Event

sealed class UserEvent : Event()
