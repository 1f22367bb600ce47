/*
 * Parcelable arguments for a custom menu: a result key string, an optional title and description
 * that default to null, and the menu items.
 */
package com.evrilin.ui.dev.presentation.menu

import android.os.Parcelable
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.common.presentation.vs.TextValue
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomMenuArgs(
    val resultKey: String,
    val title: TextValue? = null,
    val description: TextValue? = null,
    val items: List<TextWithIconItemVs>
) : Parcelable
