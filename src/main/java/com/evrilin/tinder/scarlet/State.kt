package com.evrilin.tinder.scarlet

/**
 * The connection states; the decompiled subclasses live in app.websocket, so the class is open to
 * subclasses in other packages, and the Kotlin callers reach them under their nested names.
 */
abstract class State {
    typealias Connected = app.websocket.Connected
    typealias Connecting = app.websocket.Connecting
    typealias Disconnected = app.websocket.Disconnected
    typealias WaitingToRetry = app.websocket.WaitingToRetry
}
