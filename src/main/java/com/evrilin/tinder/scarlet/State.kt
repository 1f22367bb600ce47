package com.evrilin.tinder.scarlet

/**
 * The connection states; the decompiled subclasses live in app.websocket, so the class is open to
 * subclasses in other packages.
 */
abstract class State {

}
