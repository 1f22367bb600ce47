/*
 * Marker annotation kept only in source and allowed on functions.
 */
package com.evrilin.design.compose.common.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class DarkAndLightPreview
