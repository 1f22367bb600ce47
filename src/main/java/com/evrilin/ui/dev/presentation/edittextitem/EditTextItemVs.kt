/*
 * Holds one parcelable list item with a text value and the optional payload, decoration and group
 * it shares with other items.
 */
package com.evrilin.ui.dev.presentation.edittextitem

import android.os.Parcelable
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem
import kotlinx.parcelize.Parcelize
import com.evrilin.design.base.randomId

@Parcelize
data class EditTextItemVs(
    override val id: String = randomId(),
    override val payload: Parcelable? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val value: TextValue
) : Parcelable, DecoratedItem, com.evrilin.design.base.ItemVs
