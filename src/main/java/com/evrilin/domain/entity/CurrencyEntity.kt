/*
 * Maps a currency code to a known currency and its symbol. Matching is exact, so "usd" becomes
 * Unknown, which has an empty symbol.
 */
package com.evrilin.domain.entity

sealed class CurrencyEntity(
    val unicode: CharSequence,
    open val code: String,
) {

    object Usd : CurrencyEntity("$", "USD")

    object Rub : CurrencyEntity("₽", "RUB")

    class Unknown(override val code: String) : CurrencyEntity("", code)

    companion object {
        fun of(code: String) = when (code) {
            Rub.code -> Rub
            Usd.code -> Usd
            else -> Unknown(code)
        }
    }
}
