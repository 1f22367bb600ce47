/*
 * Moshi qualifier annotation, kept at runtime, that can be placed on fields.
 */
package com.evrilin.moshi.ex.unknown

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class DefaultOnUnknown
