/*
 * Holds the values of a DecoratedItem plus an optional progress color; every property but id
 * defaults to null, and as a data class it compares and hashes by all five properties.
 */
package app.progress

import app.ui.result.DecoratedItem
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ColorValue

data class ProgressItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val progressColor: ColorValue? = null
) : DecoratedItem
