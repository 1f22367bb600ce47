/*
 * Picks the label shown for an assigned manager, relative to the current user's id.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.AssignedManagerBo

internal fun AssignedManagerBo?.assignedToName(myId: String?): TextValue {
    // A null receiver or a blank name gives empty text even if the ids match, so the !! below
    // never throws.
    return if (this?.name.isNullOrBlank()) {
        TextValue.Chars("")
    } else if (this?.id == myId) {
        TextValue.Resource(R.string.manager_label_me_no_brackets)
    } else {
        this?.name!!.toTextValueChars()
    }
}
