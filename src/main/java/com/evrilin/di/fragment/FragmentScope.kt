/*
 * Declares a scope annotation, retained at runtime, that caches bindings once per component marked
 * with it.
 */
package com.evrilin.di.fragment

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
