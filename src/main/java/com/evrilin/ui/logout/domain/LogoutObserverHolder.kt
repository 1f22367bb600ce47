/*
 * Stores logout observers in a concurrent set, ignoring duplicates, and broadcasts logout to each
 * with silently set to false.
 */
package com.evrilin.ui.logout.domain

import java.util.concurrent.CopyOnWriteArraySet

class LogoutObserverHolder {

    private val observers: MutableSet<LogoutObserver> = CopyOnWriteArraySet()

    fun addObserver(observer: LogoutObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: LogoutObserver) {
        observers.remove(observer)
    }

    fun onLogout() {
        // Iteration runs over a snapshot, so observers may add or remove themselves during the
        // callback.
        observers.forEach { it.onLogout(false) }
    }
}
