package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.profile.base.domain.bo.SufBo

/**
 * Keys for passing results back; the sender and the listener must use the same string.
 */
internal const val RESULT_EDIT_SYSTEM_FIELD = "edit_system_field"
internal const val RESULT_REPLACE_FIELD = "replace_field"

/**
 * Both mappers cover each SufBo subtype with no else branch, so a new subtype must be added to
 * each.
 */
private fun SufBo.toDialogTitle(): TextValue = when (this) {
    is SufBo.Phone -> R.string.profile_title_system_field_phone.toTextValueResource()
    is SufBo.Email -> R.string.profile_title_system_field_email.toTextValueResource()
}

private fun SufBo.toDialogMessage(): TextValue.Resource = when (this) {
    is SufBo.Phone -> R.string.number.toTextValueResource()
    is SufBo.Email -> R.string.email.toTextValueResource()
}
