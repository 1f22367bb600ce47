package com.evrilin.ui.livechat.conversationlist.filter.manager.domain

import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo

/** Call form of [assignedManagerLong] (null: no filter, 0: unassigned). */
fun ConversationFilterBo.Assignee.getAssignedManagerLong(): Long? = assignedManagerLong

/** Call form of [threadCount]. */
fun ConversationFilterBo.Assignee.getThreadCount(): Int = threadCount
