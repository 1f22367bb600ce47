/*
 * Dismiss action keyed by page and user id; equality compares both.
 */
package app.conversation5

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

internal data class DismissForUser(
    val pageId: Page.Id,
    val userId: User.Id,
) : DismissAction()
