// Stand-in for the 1.x form of landscapist-glide's GlideImage that takes a `failure` slot (the image
// model given as a value, contentScale as a parameter; the 1.x artifacts are not served here). Like
// GlideImageV1.kt it hands on to the 2.x GlideImage on the class path; `failure` is drawn when loading fails.
package com.skydoves.landscapist.glide

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
    failure: @Composable BoxScope.(imageState: GlideImageState.Failure) -> Unit,
) = GlideImage(
    imageModel = { imageModel },
    modifier = modifier,
    requestOptions = requestOptions,
    imageOptions = ImageOptions(alignment = alignment, contentDescription = contentDescription, contentScale = contentScale),
    previewPlaceholder = previewPlaceholder,
    failure = failure,
)
