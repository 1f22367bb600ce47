/*
 * Pairs a page id with a user id as one value, and its text form is prefixed Id rather than the
 * class name.
 */
package app.data.model

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

data class PageUserId(
    val pageId: Page.Id,
    val userId: User.Id,
) {
    override fun toString(): String = "Id(pageId=$pageId, userId=$userId)"
}
