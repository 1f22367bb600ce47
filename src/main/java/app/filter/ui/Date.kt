/*
 * Holds the chosen day, time and their labels for a date-valued condition's input.
 */
package app.filter.ui

data class Date(
    val selectedDateMillis: Long?, val selectedDateLabel: String?,
    val selectedHour: Int?, val selectedMinute: Int?, val selectedTimeLabel: String?,
    val needsTimePicker: Boolean,
) : FilterState
