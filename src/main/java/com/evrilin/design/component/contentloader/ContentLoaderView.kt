/*
 * Shows a circular progress indicator with an icon on top, toggling between a loading state
 * (indicator visible, cancel icon) and a content state (indicator hidden, content icon). The init
 * block inflates the layout, reads colours, tints and both icon ids from styled attributes, and
 * then applies the initial state. After that, setLoading is the only place that changes the flag,
 * the icon and the indicator's visibility, and it changes all three together.
 */
package com.evrilin.design.component.contentloader

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evrilin.design.R

class ContentLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar: CircularProgressIndicator
    private val iconImageView: ImageView

    /**
     * Only a starting value, because init always overwrites it through setLoading (the attribute
     * defaults to false).
     */
    private var isLoading: Boolean = true

    @DrawableRes
    private var cancelIcon = 0
    private var contentIcon = 0

    fun isLoading() = isLoading

    /**
     * Relies on cancelIcon and contentIcon already being read. Until init assigns them, both hold
     * 0.
     */
    fun setLoading(value: Boolean) {
        isLoading = value
        if (value) {
            iconImageView.setImageResource(cancelIcon)
        } else {
            iconImageView.setImageResource(contentIcon)
        }
        progressBar.isVisible = value
    }

    init {
        val inflater = context.getSystemService<LayoutInflater>()!!
        // The view is attached to this layout, so the returned view is this FrameLayout and the
        // lookups search its inflated children.
        val view = inflater.inflate(R.layout.layout_content_loader, this, true)
        progressBar = view.findViewById(R.id.content_loader_progress_bar)
        iconImageView = view.findViewById(R.id.content_loader_icon)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ContentLoaderView,
            0,
            R.style.EvriLinTheme_ContentLoaderView,
        ).run {
            // Keeps the first colour the inflated indicator already has unless the attribute
            // overrides it, and uses white if that colour array is empty.
            val defaultColor = progressBar.indicatorColor.firstOrNull() ?: Color.WHITE
            val indicatorColor = getColor(R.styleable.ContentLoaderView_indicatorColor, defaultColor)
            progressBar.setIndicatorColor(indicatorColor)

            // A value of 0 counts as unset, so a transparent tint leaves the layout's own tint in
            // place.
            val bgTint = getColor(R.styleable.ContentLoaderView_backgroundTint, 0)
            if (bgTint != 0) {
                progressBar.backgroundTintList = ColorStateList.valueOf(bgTint)
            }

            val iconTint = getColor(R.styleable.ContentLoaderView_iconTint, 0)
            if (iconTint != 0) {
                iconImageView.imageTintList = ColorStateList.valueOf(iconTint)
            }

            cancelIcon = getResourceId(R.styleable.ContentLoaderView_cancelIcon, 0)
            contentIcon = getResourceId(R.styleable.ContentLoaderView_contentIcon, 0)
            // Called only after both icon ids are read, so the first swap uses real resources.
            setLoading(getBoolean(R.styleable.ContentLoaderView_isLoading, false))

            // Releases the attribute array, which must not be read after this call.
            recycle()
        }
    }
}
