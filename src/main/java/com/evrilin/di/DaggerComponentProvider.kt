/*
 * A contract for caching, looking up and dropping component instances keyed by their class.
 */
package com.evrilin.di

interface DaggerComponentProvider {
    fun <T : Any> get(componentClass: Class<T>): T?
    fun <T : Any> put(componentClass: Class<T>, component: T)
    fun <T : Any> remove(componentClass: Class<T>)
}
