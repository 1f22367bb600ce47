/*
 * Parcelable list entry type: either an Item wrapping one SmartSegmentBo, or the single More
 * entry.
 */
package com.evrilin.ui.contact.list.presentation.xml.vs

import android.os.Parcelable

import com.evrilin.ui.contact.list.domain.SmartSegmentBo

import kotlinx.parcelize.Parcelize

sealed class SmartSegmentVs : Parcelable {

    @Parcelize
    data class Item(val value: SmartSegmentBo) : SmartSegmentVs()

    @Parcelize
    object More : SmartSegmentVs()
}
