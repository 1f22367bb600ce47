/*
 * Pairs an optional label text with a flag for whether a limit was reached.
 */
package app.keyword.edition

import com.evrilin.design.value.TextValue

data class KeywordsCountVs(
    val label: TextValue?,
    val limitReached: Boolean
)
