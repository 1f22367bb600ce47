/*
 * Bundles the page id, optional path and limiter passed to the tag list load.
 */
package app.flow.ops

import app.messaging.Limiter
import com.evrilin.domain.entity.Page

data class TagParams(
    val pageId: Page.Id,
    val path: String?,
    val limiter: Limiter,
) {

    override fun toString(): String = "Params(pageId=$pageId, path=$path, limiter=$limiter)"
}
