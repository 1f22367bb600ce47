/*
 * Holds the display state of a list item with a String payload and a text, plus a loading flag
 * defaulting to false; decoration and group default to null.
 */
package com.evrilin.ui.profile.tags.select.presentation.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue

data class CreateTagVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: String,
    override val group: Group? = null,
    val text: TextValue,
    val loading: Boolean = false
) : ItemVs
