/*
 * A runtime-retained qualifier that distinguishes one binding among others sharing its type.
 */
package com.evrilin.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LongTimeoutRetrofit
