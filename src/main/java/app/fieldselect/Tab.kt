/*
 * Groups one tab's id, title string resource and list of fields.
 */
package app.fieldselect

import androidx.annotation.StringRes
import collection.StableList

data class Tab(
    val id: String,
    @param:StringRes val titleRes: Int,
    val fields: StableList<Field>,
)
