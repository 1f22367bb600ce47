/*
 * Named SimpleDateFormat patterns for showing a date, a time, or both together.
 */
package com.evrilin.ui.profile.base.domain.bo

sealed class DatePattern(val formatString: String) {

    //TODO: localization
    object Date: DatePattern("dd MMM yyyy")
    object Time: DatePattern("HH:mm")
    object DateTime: DatePattern("dd MMM yyyy, HH:mm")
}
