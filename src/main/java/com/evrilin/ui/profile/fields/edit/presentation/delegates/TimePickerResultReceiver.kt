/*
 * Callback for receiving a picked time as a Long value.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

interface TimePickerResultReceiver {

    fun onTimePicked(time: Long)
}
