/*
 * Lets Java and Kotlin callers log through com.evrilin.timber.Timber with the same calls as the
 * library. Every function is @JvmStatic, so Java code calls it on the class without going through
 * INSTANCE, and the vararg args are spread with * so that format arguments arrive as separate
 * values rather than as one array.
 */
package com.evrilin.timber

/**
 * The logging library's Timber under the app's package: each call is handed on to timber.log.Timber,
 * and Tree is its Tree.
 */
object Timber {
    typealias Tree = timber.log.Timber.Tree

    @JvmStatic fun tag(tag: String): Tree = timber.log.Timber.tag(tag)

    /**
     * Without the spread operator the whole array would reach the library as a single format
     * argument.
     */
    @JvmStatic fun d(message: String?, vararg args: Any?) = timber.log.Timber.d(message, *args)
    @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.d(t, message, *args)
    @JvmStatic fun d(t: Throwable?) = timber.log.Timber.d(t)

    @JvmStatic fun i(message: String?, vararg args: Any?) = timber.log.Timber.i(message, *args)
    @JvmStatic fun i(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.i(t, message, *args)
    @JvmStatic fun i(t: Throwable?) = timber.log.Timber.i(t)

    @JvmStatic fun w(message: String?, vararg args: Any?) = timber.log.Timber.w(message, *args)
    @JvmStatic fun w(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.w(t, message, *args)
    @JvmStatic fun w(t: Throwable?) = timber.log.Timber.w(t)

    @JvmStatic fun e(message: String?, vararg args: Any?) = timber.log.Timber.e(message, *args)
    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = timber.log.Timber.e(t, message, *args)
    @JvmStatic fun e(t: Throwable?) = timber.log.Timber.e(t)
}
