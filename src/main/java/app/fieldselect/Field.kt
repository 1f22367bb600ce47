/*
 * Describes one selectable field: its id, caption and optional drawable icon.
 */
package app.fieldselect

import androidx.annotation.DrawableRes
import fieldmodel.FieldId

data class Field(
    val id: FieldId,
    val caption: String,
    @DrawableRes val iconRes: Int?,
)
