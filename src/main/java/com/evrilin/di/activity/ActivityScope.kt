/*
 * Scope annotation: a component carrying it keeps one instance of each binding marked with it.
 */
package com.evrilin.di.activity

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class ActivityScope
