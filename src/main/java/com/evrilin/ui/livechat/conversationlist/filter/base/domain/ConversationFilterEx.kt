/*
 * A filter counts as active whenever its assignee is anything but NoFilter, whatever its status.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.domain

fun ConversationFilterBo.isActive(): Boolean {
    return assignee !is ConversationFilterBo.Assignee.NoFilter
}
