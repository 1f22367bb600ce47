/*
 * Select-page event that carries the id of the page to open next.
 */
package app.selectpage

import app.invite.SelectPageEvent
import com.evrilin.domain.entity.Page

data class GoFurther(
    val pageId: Page.Id,
) : SelectPageEvent()
