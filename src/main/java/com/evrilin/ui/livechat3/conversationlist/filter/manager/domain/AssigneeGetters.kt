package com.evrilin.ui.livechat3.conversationlist.filter.manager.domain

import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterBo

/** Call form of [assignedManager] (null: no filter, "": unassigned). */
fun ConversationFilterBo.Assignee.getAssignedManager(): String? = assignedManager
