package com.evrilin.kotlin.ex

/**
 * The automation validators call the URL check as a function; it hands on to [isValidUrl].
 */
fun String.isValidUrl(): Boolean = this.isValidUrl
