/*
 * Filter value holding a calendar date with no time part.
 */
package app.filter2

data class Date(
    override val value: kotlinx.datetime.LocalDate
) : ChatEvent()
