package com.evrilin.ui.livechat2.domain

/** Built once in the first live chat's domain; the second live chat uses it under the same name. */
typealias SendingMessagesRepository = com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository
