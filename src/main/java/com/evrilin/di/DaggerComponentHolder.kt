/*
 * Stores at most one component per class in a HashMap. Put replaces any earlier entry, get returns
 * null when the class is absent, and remove drops it. The map has no locking of its own.
 */
package com.evrilin.di

class DaggerComponentHolder : DaggerComponentProvider {

    private val componentMap = HashMap<Class<*>, Any>()

    override fun <T : Any> get(componentClass: Class<T>): T? {
        // The cast is unchecked. It holds because put stores each component only under its own
        // class.
        @Suppress("UNCHECKED_CAST")
        return componentMap[componentClass] as T?
    }

    override fun <T : Any> put(componentClass: Class<T>, component: T) {
        componentMap[componentClass] = component
    }

    override fun <T : Any> remove(componentClass: Class<T>) {
        componentMap.remove(componentClass)
    }
}
