package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import android.text.InputType
import com.evrilin.common.presentation.KeyboardType

/**
 * The EditText input type for the keyboard a field requests; the edit field delegates OR it into
 * the field's current input type.
 */
fun KeyboardType.toInputType(): Int = when (this) {
    KeyboardType.TEXT -> InputType.TYPE_CLASS_TEXT
    KeyboardType.PHONE -> InputType.TYPE_CLASS_PHONE
    KeyboardType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    KeyboardType.NUMBER -> InputType.TYPE_CLASS_NUMBER
    KeyboardType.DATE -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
    KeyboardType.TIME -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
}
