// Stand-in for the 1.x form of landscapist-glide's GlideImage (an image model given as a value, with
// contentScale, previewPlaceholder, placeHolder and error as parameters; the 1.x artifacts are not
// served here). It hands on to the 2.x GlideImage on the class path: the model becomes its model
// lambda, scale/alignment/description its ImageOptions, and placeHolder / error (a Painter, a drawable
// id, an ImageBitmap or an ImageVector) are drawn while loading and on failure.
package com.skydoves.landscapist.glide

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.ImageOptions

@Composable
fun GlideImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    requestOptions: @Composable () -> RequestOptions = { RequestOptions() },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    previewPlaceholder: Int = 0,
    placeHolder: Any? = null,
    placeholder: Any? = null,
    error: Any? = null,
) {
    val loadingPainter = painterOf(placeHolder ?: placeholder)
    val errorPainter = painterOf(error)
    GlideImage(
        imageModel = { imageModel },
        modifier = modifier,
        requestOptions = requestOptions,
        imageOptions = ImageOptions(alignment = alignment, contentDescription = contentDescription, contentScale = contentScale),
        previewPlaceholder = previewPlaceholder,
        loading = if (loadingPainter == null) null else { _ ->
            Image(loadingPainter, contentDescription, Modifier.matchParentSize(), alignment, contentScale)
        },
        failure = if (errorPainter == null) null else { _ ->
            Image(errorPainter, contentDescription, Modifier.matchParentSize(), alignment, contentScale)
        },
    )
}

@Composable
private fun painterOf(value: Any?): Painter? = when (value) {
    is Painter -> value
    is Int -> painterResource(value)
    is ImageBitmap -> BitmapPainter(value)
    is ImageVector -> rememberVectorPainter(value)
    else -> null
}
