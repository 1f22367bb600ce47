/*
 * Label part of the screen state: shown label, admin flag and AI enabling flag.
 */
package app.conversation2

import conversations.LabelItem

data class LabelState(
    val currentLabel: LabelItem?,
    val isAdmin: Boolean,
    val isAiLabelEnabling: Boolean,
)
