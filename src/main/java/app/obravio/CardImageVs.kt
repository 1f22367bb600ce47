/*
 * Describes a card image by its URL, size and optional aspect ratio.
 */
package app.obravio

import app.bridge.IdHolder
import com.evrilin.data.api.dto.ImageSizeDto

data class CardImageVs(
    val url: String,
    val size: ImageSizeDto,
    val aspectRatio: IdHolder?
)
