/*
 * Holds the page id and image Uri that attachmentImageFlow uploads.
 */
package app.attachment

import android.net.Uri
import com.evrilin.domain.entity.Page

data class PageUriParams(
    val pageId: Page.Id,
    val uri: Uri
) {
    override fun toString(): String = "Params(pageId=$pageId, uri=$uri)"
}
