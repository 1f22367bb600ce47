/*
 * A plain pair of Int values, index and len, with no checks on either.
 */
package com.evrilin.domain.entity

data class MatchRange(
    val index: Int,
    val len: Int
)
