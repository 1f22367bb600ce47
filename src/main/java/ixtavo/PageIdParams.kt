/*
 * Wraps a page id; toString labels it as Params.
 */
package ixtavo

import com.evrilin.domain.entity.Page

data class PageIdParams(val pageId: Page.Id) {
    override fun toString(): String = "Params(pageId=$pageId)"
}
