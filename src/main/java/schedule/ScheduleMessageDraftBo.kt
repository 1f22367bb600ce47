/*
 * Scheduled message draft whose localTime is computed once, at construction, from scheduledTs and
 * timeZone.
 */
package schedule

import dates.DateFormatter
import java.util.TimeZone

data class ScheduleMessageDraftBo(val text: String, val scheduledTs: Long, val timeZone: TimeZone, ) {
    val localTime: DateFormatter = DateFormatter.create(scheduledTs, timeZone)
}
