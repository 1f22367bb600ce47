/*
 * Invite event subtype that carries a single page id and compares by value as a data class.
 */
package app.connect.howto

import com.evrilin.domain.entity.Page
import events.InviteEvent

data class OpenMain(
    val pageId: Page.Id,
) : InviteEvent()
