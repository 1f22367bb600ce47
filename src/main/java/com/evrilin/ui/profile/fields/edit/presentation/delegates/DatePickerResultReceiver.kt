/*
 * Contract for receiving a picked date as a Long value.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

interface DatePickerResultReceiver {
    fun onDatePicked(date: Long)
}
