/*
 * Runs a block of Prefs changes as one batch.
 */
package com.evrilin.data.prefs

fun <T : Prefs> T.bulk(sync: Boolean = true, block: (T) -> Unit) {
    beginBulk()
    try {
        block.invoke(this)
    } catch (e: Exception) {
        // If the block throws, the batch is cancelled and the error is rethrown, so endBulk never
        // runs for that batch.
        cancelBulk()
        throw e
    }
    endBulk(sync)
}
