/*
 * Declares the scope annotation that caches bindings once per component marked with it, as
 * UserComponent is.
 */
package com.evrilin.di.logged

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoggedUserScope
