package app.image.loading

import app.image.sources.Sprite
import app.image.datasource.DataSourceType

/**
 * Bundles a loaded image with its source, and diskCacheKey may be null.
 */
data class ExecuteResult(
    val image: Sprite,
    val isSampled: Boolean,
    val dataSource: DataSourceType,
    val diskCacheKey: String?
)
