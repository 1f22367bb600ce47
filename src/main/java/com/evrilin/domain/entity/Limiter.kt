/*
 * Wraps an optional Long bound that is built through the companion invoke or NULL; extract returns
 * it as Long?, with null meaning no bound.
 */
package com.evrilin.domain.entity

/**
 * Optional bound on a sort id; [NULL] stands for no bound.
 */
sealed class Limiter() {

    /**
     * A missing bound counts as zero here, so NULL + 5 gives a bound of 5 and Value(3) + 2 gives
     * Value(5).
     */
    operator fun plus(value: Long) = when (this) {
        is Value -> Value(this.value + value)
        is Null -> Limiter(value)
    }

    fun extract(): Long? = when (this) {
        is Value -> value
        is Null -> null
    }

    private class Value(
        val value: Long
    ) : Limiter()

    private object Null : Limiter()

    companion object {

        val NULL: Limiter = Null

        operator fun invoke(
            value: Long?
        ): Limiter = value?.let { Value(it) } ?: Null

    }

}
