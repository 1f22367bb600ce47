/*
 * Groups query, chosen item, recents and suggestions into one value with generated equality.
 */
package addresssearch

import app.messaging.ContentBase
import app.util.TrackedArrayList

data class AddressSearchVs(
    val query: String,
    val chosenLocation: AddressSearchItem?,
    val recents: TrackedArrayList,
    val suggests: ContentBase,
)
