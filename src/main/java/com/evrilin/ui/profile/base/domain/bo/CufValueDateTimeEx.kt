package com.evrilin.ui.profile.base.domain.bo

import hirondelle.date4j.DateTime
import com.evrilin.domain.toDateTime
import java.util.TimeZone

/**
 * The field's date as a wall-clock DateTime in the given zone (the date editors take the bot's
 * zone); a field with no date starts from the current moment in that zone.
 */
fun CufBo.Value.Date.toDateTime(timeZone: TimeZone): DateTime =
    raw?.time?.toDateTime(timeZone) ?: DateTime.now(timeZone)

/** As for a date field: the stored instant in the given zone, or now there when none is stored. */
fun CufBo.Value.DateTime.toDateTime(timeZone: TimeZone): DateTime =
    raw?.time?.toDateTime(timeZone) ?: DateTime.now(timeZone)
