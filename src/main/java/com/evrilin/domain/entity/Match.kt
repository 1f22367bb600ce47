/*
 * Holds a text string with a list of MatchRange entries, empty by default.
 */
package com.evrilin.domain.entity

data class Match(
    val text: String,
    val ranges: List<MatchRange> = emptyList()
)
