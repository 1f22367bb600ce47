/*
 * Describes one list row: a text, an optional color int for it, an optional icon, optional count
 * text and a selected flag, plus the id, payload, decoration and group fields required by ItemVs.
 * @Parcelize generates its Parcel code, so each field type must be one that Parcelize can write.
 */
package com.evrilin.common.presentation.textwithicon

import android.os.Parcelable
import androidx.annotation.ColorInt
import app.ui.result.DecoratedItem
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.randomId
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextWithIconItemVs(
    override val id: String = randomId(),
    override val payload: Parcelable? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
    @ColorInt
    val textColor: Int? = null,
    val icon: ImageValue? = null,
    val count: TextValue? = null,
    val selected: Boolean = false,
) : ItemVs, Parcelable, DecoratedItem
