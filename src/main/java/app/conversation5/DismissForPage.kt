/*
 * Wraps a page id to mark a dismiss that applies to that page.
 */
package app.conversation5

import com.evrilin.domain.entity.Page

internal data class DismissForPage(val pageId: Page.Id) : DismissAction()
