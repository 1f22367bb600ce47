/*
 * Chainable helpers on FlagResult that run their block only in the stated case and return the same
 * result, so calls can follow one another; null values skip withValue, onTrue and onFalse.
 */
package com.evrilin.flags

inline fun <T> FlagResult<T>.ifNotExists(block: Flag<out T>.() -> Unit): FlagResult<T> =
    apply { if (!exists) flag.block() }

inline fun <T> FlagResult<T>.withValue(block: T.() -> Unit): FlagResult<T> =
    apply { value?.block() }

inline fun FlagResult<Boolean>.onTrue(block: () -> Unit): FlagResult<Boolean> =
    apply { if (value == true) block() }

inline fun FlagResult<Boolean>.onFalse(block: () -> Unit): FlagResult<Boolean> =
    apply { if (value == false) block() }
