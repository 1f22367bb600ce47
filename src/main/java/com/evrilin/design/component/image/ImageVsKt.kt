/*
 * Applies an ImageVs to an ImageView. The main value is always bound, and the background is bound
 * only when it is non-null.
 */
package com.evrilin.design.component.image

import android.widget.ImageView
import com.evrilin.design.ex.bindBgImageValue
import com.evrilin.design.value.bindImageValue

fun ImageView.bindVs(vs: ImageVs) {
    bindImageValue(vs.value)
    if (vs.background != null) {
        bindBgImageValue(vs.background)
    }
}
