/*
 * Reads the date header text appearance into ready-to-use values.
 */
package com.evrilin.ui.conversation.base.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.evrilin.R

internal class DateLayoutParams(context: Context, resId: Int) {
    val textSize: Float
    val typeface: Typeface
    val lineMultiplier: Float

    init {
        // The attributes are read by index from the MessageListDateHeader_TextAppearance styleable
        // of resId, and missing entries default to 0.
        @SuppressLint("Recycle") val ta = context.obtainStyledAttributes(resId, R.styleable.MessageListDateHeader_TextAppearance)
        textSize = ta.getDimension(0, 0f)

        // Index 2 is read first as a font resource id; when that gives 0 or getFont returns null,
        // the same index is read as a family name string.
        val fontId = ta.getResourceId(2, 0)
        val typeface = if (fontId > 0) ResourcesCompat.getFont(context, fontId) else null

        // Fall back to a family name when no font resource is given
        this.typeface = typeface
            ?: Typeface.create(ta.getString(2), Typeface.NORMAL)

        lineMultiplier = ta.getFloat(1, 0f)
        // Recycled only after every attribute has been read, since the array cannot be used after
        // recycle.
        ta.recycle()
    }
}
