/*
 * Immutable file display data whose load state withLoadState swaps out by copying.
 */
package app.files

import app.transfer.Suggestion

internal data class FileVs(
    val id: String,
    val name: String,
    val extension: String?,
    val size: Long? = null,
    val loadState: Suggestion
) {

    fun withLoadState(loadState: Suggestion): FileVs {
        // Fields not named here, such as size, keep their current values in the copy.
        return copy(
            id = id,
            name = name,
            extension = extension,
            loadState = loadState,
        )
    }
}
