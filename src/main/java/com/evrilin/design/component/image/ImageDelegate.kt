/*
 * Shows ImageVs states as plain ImageViews for the ViewStateDelegate machinery. inflate creates an
 * empty view, and bind fills it from the state and wires clicks.
 */
package com.evrilin.design.component.image

import android.content.Context
import android.widget.ImageView
import com.evrilin.design.base.delegate.ViewStateDelegate

class ImageDelegate(
    private val callbacks: (ImageVs) -> Unit,
    override val viewSetup: (ImageView.() -> Unit)?
) : ViewStateDelegate<ImageVs, ImageView>() {

    override fun stateType() = ImageVs::class.java
    override fun viewType() = ImageView::class.java

    override fun inflate(context: Context, vs: ImageVs): ImageView {
        return ImageView(context)
    }

    override fun ImageView.bind(vs: ImageVs): ImageView = apply {
        bindVs(vs)
        // Each bind replaces the listener, so a click reports the state bound most recently.
        setOnClickListener { callbacks(vs) }
    }
}
