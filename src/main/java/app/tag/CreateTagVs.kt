/*
 * Holds display state for the create-tag row: a default id of "create_tag", a string payload,
 * resource text and a loading flag.
 */
package app.tag

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem

data class CreateTagVs(
    override val id: String = "create_tag",
    override val decoration: Decoration? = null,
    override val payload: String,
    override val group: Group? = null,
    val text: TextValue.Resource,
    val loading: Boolean,
) : DecoratedItem
