/*
 * Describes one row with text plus an optional description and image. Here the payload must be
 * Parcelable, whereas InfoItemVs accepts any value.
 */
package com.evrilin.common.presentation.itemwithdescription

import android.os.Parcelable
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class ItemWithDescriptionVs (
    override val id: String = randomId(),
    override val payload: Parcelable? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,

    val text: TextValue,
    var description: TextValue? = null,
    val image: ImageValue? = null,
) : ItemVs
