package com.evrilin.ui.livechat2.presentation.items

import android.widget.ImageView
import android.widget.ProgressBar
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.toColorSL

/**
 * Shows exactly one view: the image for Content, the spinner for Loading.
 */
internal fun LoadableContentVs<ImageValue>.render(imageView: ImageView, progressView: ProgressBar) {
    when (this) {
        is LoadableContentVs.Content -> {
            imageView.bindImageValue(value)
        }
        is LoadableContentVs.Loading -> {
            progressView.isIndeterminate = true
            // When progressColor is null, the tint is cleared, so a reused spinner does not keep
            // the tint of the last item that had a color.
            progressView.indeterminateTintList = progressColor?.toColorSL(progressView.context)
        }
    }

    // Visibility is set after either branch runs, so a state switch also hides the stale view.
    imageView.visible { this is LoadableContentVs.Content }
    progressView.visible { this is LoadableContentVs.Loading }
}
