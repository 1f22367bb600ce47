/*
 * Carries a String under "timeslot"; with no inner capital, it stays one word.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class TimeslotParam(
    override val value: String
) : StringParam(value)
