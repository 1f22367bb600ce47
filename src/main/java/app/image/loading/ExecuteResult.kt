/*
 * Bundles a loaded image with its sampled flag, data source type and optional disk cache key.
 */
package app.image.loading

import coil3.Image
import app.image.datasource.DataSourceType

data class ExecuteResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: DataSourceType,
    val diskCacheKey: String?
)
