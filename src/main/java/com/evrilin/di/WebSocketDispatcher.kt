/*
 * Qualifier that keeps the WebSocketDispatcher-marked binding apart from other bindings of its
 * type.
 */
package com.evrilin.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WebSocketDispatcher
