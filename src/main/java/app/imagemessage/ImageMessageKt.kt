/*
 * Draws an image chat message as a rounded, clickable box whose size comes from the image's pixel
 * dimensions fitted between density-converted bounds. The image loads asynchronously inside that
 * box with a placeholder composable and a drawable. Meta content is overlaid when present, and a
 * centered chip with retry appears when a loading state is set. Click and long-click hand the
 * whole view state to the callbacks, while retry passes only the imageUrl parameter.
 */
package app.imagemessage

import android.util.Size
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import app.chat.invideomessage.ImageLoadingPlaceholder
import app.ui.screens.MessageMetaContent
import app.ui.theme2.ThemeSwitcher
import app.util6.AppHelpers
import com.evrilin.R

@Composable
internal fun ImageMessage(
    modifier: Modifier,
    imageUrl: String,
    viewState: ImageMessageVs,
    callbacks: ImageCallbacks
) {
    Box(modifier = modifier) {
        val localDensity = LocalDensity.current
        // The bounds are in dp and are converted to whole pixels so they can be compared with the
        // image's pixel width and height.
        val minPx = with(localDensity) { ImageSizeBounds.minSize.toPx() }.toInt()
        val maxPx = with(localDensity) { ImageSizeBounds.maxSize.toPx() }.toInt()
        val minSize = Size(minPx, minPx)
        val maxSize = Size(maxPx, maxPx)
        val imgSize: Size = Size(viewState.imageWidth, viewState.imageHeight)
        // Fit the image into the min/max bounds, keeping its aspect ratio within the allowed range
        val container: Size = if (imgSize.width == 0 || imgSize.height == 0) {
            // A zero width or height gives the minimum square and also avoids dividing by zero
            // below.
            minSize
        } else {
            // For example, an 800x400 image gives a ratio of 2.0.
            val aspectRatio = imgSize.width / imgSize.height.toFloat()
            val clampedRatio = when {
                aspectRatio >= ImageSizeBounds.maxAspectRatio -> ImageSizeBounds.maxAspectRatio
                aspectRatio <= ImageSizeBounds.minAspectRatio -> ImageSizeBounds.minAspectRatio
                else -> aspectRatio
            }
            // The unclamped ratio picks the branch, so square and landscape images fix the width
            // first.
            if (aspectRatio >= 1.0f) {
                val width = when {
                    imgSize.width > maxSize.width -> maxSize.width
                    imgSize.width < minSize.width -> minSize.width
                    else -> imgSize.width
                }
                // With 800x400, a max width of 600 px and a ratio of 2.0 inside the bounds, width
                // is 600 and height is 300 before height is clamped.
                val height = (width / clampedRatio).toInt()
                val newHeight = when {
                    height > maxSize.height -> maxSize.height
                    height < minSize.height -> minSize.height
                    else -> height
                }
                Size(width, newHeight)
            } else {
                // Portrait images fix the height first and derive the width from the clamped
                // ratio.
                val height2 = when {
                    imgSize.height > maxSize.height -> maxSize.height
                    imgSize.height < minSize.height -> minSize.height
                    else -> imgSize.height
                }
                val width = (height2 * clampedRatio).toInt()
                val width2 = when {
                    width > maxSize.width -> maxSize.width
                    width < minSize.width -> minSize.width
                    else -> width
                }
                Size(width2, height2)
            }
        }
        // The pixel container is converted back to dp here, and the same container is also handed
        // to AsyncImageContent as its size.
        val build: Modifier = Modifier
            .width(with(localDensity) { container.width.toDp() })
            .height(with(localDensity) { container.height.toDp() })
            .clip(RoundedCornerShape(12))
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { callbacks.onImageLongClick(viewState) },
                onClick = { callbacks.onImageClick(viewState) },
            )
        val drawable = painterResource(R.drawable.img_ig_keywords)
        // The image is loaded from viewState.imageUrl, not from the imageUrl parameter.
        AppHelpers.AsyncImageContent(
            { viewState.imageUrl },
            build,
            null,
            null,
            { container },
            null,
            null,
            null,
            drawable,
            { ImageLoadingPlaceholder() },
            null,
        )
        if (viewState.meta != null) {
            ThemeSwitcher.themedSurface(false) { MessageMetaContent(viewState) }
        }
        if (viewState.loadingState != null) {
            // Retry passes the composable's imageUrl argument rather than the view state's URL.
            AppHelpers.KeywordChip(Modifier.align(Alignment.Center), viewState.loadingState) {
                callbacks.onRetryClick(imageUrl)
            }
        }
    }
}
