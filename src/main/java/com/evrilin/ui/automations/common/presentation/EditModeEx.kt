/*
 * Picks the save button text by edit mode: creation shows the add label, and editing shows the
 * save label.
 */
package com.evrilin.ui.automations.common.presentation

import android.content.Context
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.ui.automations.common.domain.EditMode

fun EditMode.toSaveLabel(context: Context): String {
    return when (this) {
        EditMode.CREATION -> context.str(R.string.label_add)
        EditMode.EDIT -> context.str(R.string.label_save)
    }
}
