/*
 * Helpers that build audience user items and toggle their selection.
 */
package com.evrilin.ui.audience.base.presentation.vs

import com.evrilin.domain.entity.User

/**
 * Returns this same instance when the flag already matches, so no copy is made when nothing
 * changes.
 */
fun AudienceUserVs.selected(isSelected: Boolean): AudienceUserVs =
    if (selected == isSelected) this else copy(selected = isSelected)

fun User.toVs(selected: Boolean): AudienceUserVs {
    return AudienceUserVs(id.asStringId(), this, selected = selected)
}
