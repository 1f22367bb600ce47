/*
 * Immutable row state for one selectable story image, keyed by id.
 */
package app.automations.storyreplies

import app.ui.model.HasId

data class InstagramStoryItemVs(
    override val id: String,
    val imageUrl: String,
    val timestamp: Long,
    val isSelected: Boolean
) : HasId
