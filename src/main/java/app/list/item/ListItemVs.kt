/*
 * Holds a list row's data as a DecoratedItem: a required title and an optional left state,
 * subtitle, value and right states. The id is a random UUID when none is given.
 */
package app.list.item

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem
import app.ui.result.PayloadItem
import java.util.Collections as ListUtils
import app.util3.AppUtils

/**
 * subtitleMaxLines defaults to 2, and the secondary constructor also passes 2. rightStates accepts
 * any element type, while the secondary constructor takes a single PayloadItem and leaves value
 * null.
 */
data class ListItemVs(
    override val id: String = AppUtils.randomUuid(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val leftState: PayloadItem? = null,
    val title: TextValue,
    val subtitle: TextValue? = null,
    val value: TextValue? = null,
    val rightStates: List<@JvmSuppressWildcards Any>? = null,
    val subtitleMaxLines: Int = 2
) : DecoratedItem {

    // Single right state, wrapped into a one-element list when present.
    constructor(
        id: String = AppUtils.randomUuid(),
        payload: Any? = null,
        decoration: Decoration? = null,
        group: Group? = null,
        leftState: PayloadItem? = null,
        title: TextValue,
        subtitle: TextValue? = null,
        rightState: PayloadItem?
    ) : this(id, payload, decoration, group, leftState, title, subtitle, null, rightState?.let { ListUtils.singletonList(it) }, 2)
}
