/*
 * Scope marking bindings that are kept as one instance per AppComponent.
 */
package com.evrilin.di.app

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class AppScope
