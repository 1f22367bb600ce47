/*
 * Holds one menu row: the label id, emoji and name, whether it can be toggled and whether it is
 * currently checked.
 */
package app.labels.menu

import com.evrilin.ui.livechat.common.domain.ConversationLabelBo.Id as LabelId

internal data class LabelsMenuItem(
    val id: LabelId,
    val emoji: String,
    val name: String,
    val isAvailable: Boolean,
    val isSelected: Boolean,
) {
    override fun toString(): String =
        "LabelsMenuItemVs(id=$id, emoji=$emoji, name=$name, isAvailable=$isAvailable, isSelected=$isSelected)"
}
