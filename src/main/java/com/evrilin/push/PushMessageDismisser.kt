/*
 * Declares dismissal of push messages for one user of a page, one page, or all.
 */
package com.evrilin.push

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

interface PushMessageDismisser {
    fun dismissForUser(pageId: Page.Id, userId: User.Id)
    fun dismissForPage(pageId: Page.Id)
    fun dismissAll()
}
