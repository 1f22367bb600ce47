/*
 * Describes one list row: title, optional subtitle and value texts, an optional start view state
 * and a list of end view states. A second constructor accepts a single end state.
 */
package com.evrilin.design.item.list

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.ViewState
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

/**
 * See [ListItemDelegate] docs for details
 */
data class ListItemVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val leftState: ViewState? = null,
    val title: TextValue,
    val subtitle: TextValue? = null,
    val value: TextValue? = null,
    val rightStates: List<ViewState>? = null, // views rendered in the end container
    val subtitleMaxLines: Int = 2,
) : ItemVs {

    /**
     * Wraps rightState in a one-element list, or passes null when rightState is null, which leaves
     * the end container hidden.
     */
    constructor(
        id: String = randomId(),
        payload: Any? = null,
        decoration: Decoration? = null,
        group: Group? = null,
        leftState: ViewState? = null,
        title: TextValue,
        subtitle: TextValue? = null,
        value: TextValue? = null,
        rightState: ViewState? = null, // special case for single rightState
        subtitleMaxLines: Int = 2,
    ) : this(id, payload, decoration, group, leftState, title, subtitle, value, rightState?.let { listOf(it) }, subtitleMaxLines)
}
