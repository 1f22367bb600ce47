/*
 * Pushes a ProgressButtonVs onto a ProgressButton: text or spinner, enabled flag and background.
 */
package com.evrilin.common.presentation.progressbutton

import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.ex.bindBgImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toColorSL

fun ProgressButton.bindViewState(state: ProgressButtonVs) {
    when (state.content) {
        is LoadableContentVs.Content -> {
            bindText(state.content.value)
            setProgress(false)
        }
        is LoadableContentVs.Loading -> {
            // The text is not touched while loading.
            setProgress(true)
            // A null progressColor makes no tint call, so the button keeps whatever tint it
            // already had.
            state.content.progressColor?.let {
                setProgressTint(it.getColor(context).toColorSL())
            }
        }
    }
    setEnabled(state.isEnabled)
    this.bindBgImageValue(state.background)
}
