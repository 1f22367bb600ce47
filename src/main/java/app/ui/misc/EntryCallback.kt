/*
 * Hands an entry to the supplied callback and returns its result.
 */
package app.ui.misc

import app.sequences2.OwnedEntry

class EntryCallback(private val mode: Int) {
    suspend operator fun invoke(entry: OwnedEntry, callback: (OwnedEntry) -> Any?): Any? {
        return callback(entry)
    }
}
