/*
 * Wraps a user as a DecoratedItem list entry with optional decoration and group, plus a flag
 * marking it selected.
 */
package app.segments2

import app.messaging.User
import app.ui.result.DecoratedItem
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group

data class AudienceUserVs(
    override val id: String,
    override val payload: User,
    override val decoration: Decoration?,
    override val group: Group?,
    val selected: Boolean,
) : DecoratedItem
