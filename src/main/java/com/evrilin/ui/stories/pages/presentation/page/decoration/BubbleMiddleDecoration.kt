package com.evrilin.ui.stories.pages.presentation.page.decoration

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.decorationCreator

/**
 * Marks a statistics bubble as the middle one of its group; BubbleMiddleItemDecoration draws the matching
 * background behind items that carry it (directly or inside a ComplexDecoration). It holds no data,
 * so all instances are equal.
 */
class BubbleMiddleDecoration : Decoration {

    override fun equals(other: Any?): Boolean = other is BubbleMiddleDecoration

    override fun hashCode(): Int = BubbleMiddleDecoration::class.hashCode()

    override fun describeContents(): Int = 0

    /** Nothing to write: the type alone is the mark. */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BubbleMiddleDecoration> = decorationCreator { BubbleMiddleDecoration() }
    }
}
