/*
 * Lets code in this package name the library's backoff strategy without importing it.
 */
package com.evrilin.tinder.scarlet.retry

typealias ExponentialWithJitterBackoffStrategy = com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy
