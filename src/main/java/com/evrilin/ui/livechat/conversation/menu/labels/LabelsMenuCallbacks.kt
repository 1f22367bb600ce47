/*
 * Reports each label checkbox toggle with its id and new state, plus the save click.
 */
package com.evrilin.ui.livechat.conversation.menu.labels

import com.evrilin.ui.livechat.common.domain.ConversationLabelBo

interface LabelsMenuCallbacks {
    fun onLabelCheckedChange(labelId: ConversationLabelBo.Id, isChecked: Boolean)

    fun onLabelsSaveClick()
}
