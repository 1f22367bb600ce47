/*
 * Returns the label id for a Label alias and null for All.
 */
package com.evrilin.ui.livechat.common.domain

fun ConversationListAliasBo.toLabelIdOrNull(): ConversationLabelBo.Id? {
    return (this as? ConversationListAliasBo.Label)?.id
}
