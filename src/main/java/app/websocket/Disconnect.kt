/*
 * A library event that carries no data; its single shared instance serves every use.
 */
package app.websocket

import com.evrilin.tinder.scarlet.Event

object Disconnect : Event()
