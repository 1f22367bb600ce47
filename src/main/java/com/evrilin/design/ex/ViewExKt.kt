/*
 * Binds ImageValue backgrounds onto views and reads a typed payload stored in the view's tag.
 */
package com.evrilin.design.ex

import android.view.View
import com.evrilin.adapter.R
import com.evrilin.design.value.ImageValue

@Suppress("DEPRECATION")
fun View.bindBgImageValue(viewState: ImageValue?) {
    when (viewState) {
        is ImageValue.Resource -> {
            setBackgroundResource(viewState.id)
            background.mutate().alpha = viewState.alpha
            // The tint is set only when one exists, so an earlier tint is kept otherwise.
            viewState.getTintSL(context)
                ?.let(::setBackgroundTintList)
        }
        is ImageValue.Url -> Unit
        ImageValue.NoImage -> Unit
        null -> setBackgroundResource(0)
    }
}

inline fun <reified T> View.findPayload(): T? {
    // The safe cast returns null when the tag is missing or of another type.
    return getTag(R.id.view_payload_tag) as? T
}
