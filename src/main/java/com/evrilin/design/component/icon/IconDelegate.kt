/*
 * Binds IconVs states to plain ImageViews: inflate creates an empty view, bind applies the state
 * via bindVs and routes clicks to the optional callback.
 */
package com.evrilin.design.component.icon

import android.content.Context
import android.widget.ImageView

import com.evrilin.design.base.delegate.ViewStateDelegate

class IconDelegate(
    private val callbacks: ((IconVs) -> Unit)? = null,
    override val viewSetup: (ImageView) -> Unit,
) : ViewStateDelegate<IconVs, ImageView>() {

    override fun stateType(): Class<IconVs> = IconVs::class.java

    override fun viewType(): Class<ImageView> = ImageView::class.java

    override fun inflate(context: Context, vs: IconVs): ImageView {
        return ImageView(context)
    }

    override fun ImageView.bind(vs: IconVs): ImageView {
        return apply {
            bindVs(vs)
            // Rebinding replaces the listener, so clicks pass the latest bound state.
            setOnClickListener {
                callbacks?.invoke(vs)
            }
        }
    }
}
