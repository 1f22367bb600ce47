/*
 * A runtime-retained qualifier that picks out one injected binding among bindings of the same
 * type.
 */
package com.evrilin.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsDispatcher
