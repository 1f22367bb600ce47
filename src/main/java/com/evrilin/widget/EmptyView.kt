/*
 * Empty-state container that inflates R.layout.merge_empty_view into itself when constructed. It
 * then looks up the icon, small icon, title, subtitle and two buttons once and exposes them as
 * read-only properties.
 */
package com.evrilin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrilin.R
import com.evrilin.android.ex.inflate as inflateView

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared first because property initializers run top to bottom, and the findViewById lookups
     * below need this inflation done.
     */
    val contentView: View = inflateView(R.layout.merge_empty_view, true)
    val iconView: ImageView = contentView.findViewById(R.id.iv_icon)
    val smallIconView: ImageView = contentView.findViewById(R.id.iv_icon_small)
    val titleView: TextView = contentView.findViewById(R.id.tv_title)
    val subtitleView: TextView = contentView.findViewById(R.id.tv_subtitle)
    val primaryButton: Button = contentView.findViewById(R.id.button)
    val secondaryButton: Button = contentView.findViewById(R.id.button2)
}
