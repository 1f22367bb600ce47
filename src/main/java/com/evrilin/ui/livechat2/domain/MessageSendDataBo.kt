package com.evrilin.ui.livechat2.domain

/** The message being sent, as the second live chat names it; built once in the first live chat's domain. */
typealias MessageSendDataBo = com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
