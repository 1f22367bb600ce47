package com.evrilin.push

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.push.domain.PushMessageBo

/**
 * The operations PushMessageDispatcher queues on its channel and handles one by one on the
 * notification dispatcher: show a push message, or dismiss notifications for a user, a page or all.
 */
internal sealed class Op {
    data class Msg(val pushMessage: PushMessageBo) : Op()
    data class DismissForUser(val pageId: Page.Id, val userId: User.Id) : Op()
    data class DismissForPage(val pageId: Page.Id) : Op()
    object DismissAll : Op()
}
