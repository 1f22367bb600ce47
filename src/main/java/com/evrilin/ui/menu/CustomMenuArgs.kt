/*
 * Parcelable argument bundle for a menu: a result key, optional title and description, and
 * arbitrary parcelable items.
 */
package com.evrilin.ui.menu

import android.os.Parcelable
import com.evrilin.design.value.TextValue
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomMenuArgs(
    val resultKey: String,
    val title: TextValue? = null,
    val description: TextValue? = null,
    val items: List<Parcelable>
) : Parcelable
