/*
 * Returns the cached component or builds and stores one while locked on T's class object.
 * Concurrent getOrPut calls for the same type therefore build only one instance.
 */
package com.evrilin.di

inline fun <reified T : Any> DaggerComponentProvider.getOrPut(componentFactory: () -> T): T {
    return synchronized(T::class.java) {
        get<T>(T::class.java) ?: componentFactory().also { put(T::class.java, it) }
    }
}
