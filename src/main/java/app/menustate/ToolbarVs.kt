/*
 * Immutable toolbar state: title, optional icons, menu resource, search visibility, overflow items
 * and an untyped payload. Only the title lacks a default.
 */
package app.menustate

import androidx.annotation.MenuRes
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class ToolbarVs(
    val payload: Any? = null,
    val title: TextValue,
    val icon: ImageValue? = null,
    val titleIcon: ImageValue? = null,
    @MenuRes val menuRes: Int? = null,
    val searchVisible: Boolean = false,
    val overflowMenuItems: List<*>? = null,
)
