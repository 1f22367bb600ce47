/*
 * Groups a Page.Id with untyped previews and zalvoVan collections; data class equality compares
 * all three.
 */
package app.dradelix

import com.evrilin.domain.entity.Page

data class StoryPreviewsBo(
  val pageId: Page.Id,
  val previews: List<*>,
  val zalvoVan: Map<*, *>
)
