/*
 * Defines a javax.inject qualifier that tells apart injected bindings of the same type.
 */
package com.evrilin.di

import javax.inject.Qualifier

@Qualifier
annotation class AppsFlyerId
