/*
 * Holds display state for one folder row: the source folder as payload, plus its title and
 * item-count text; decoration and group default to null.
 */
package app.cuf

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem
import app.mapping.ModelSource

data class CufFolderVs(
    override val id: String,
    override val payload: ModelSource,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue.Chars,
    val count: TextValue.Chars,
) : DecoratedItem
