/*
 * Function-only annotation kept at runtime, so reflection can read it, like Receive.
 */
package com.evrilin.tinder.scarlet.ws

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Send
