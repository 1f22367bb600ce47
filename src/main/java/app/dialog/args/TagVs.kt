/*
 * Immutable list item for one tag, holding its title, checked and clickable flags and state
 * payload, with decoration and group always null.
 */
package app.dialog.args

import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem
import app.profile2.TagSpecWithState

data class TagVs(
    override val id: String,
    override val decoration: Nothing? = null,
    override val payload: TagSpecWithState,
    override val group: Nothing? = null,
    val title: TextValue.Chars,
    val checked: Boolean,
    val clickable: Boolean
) : DecoratedItem
