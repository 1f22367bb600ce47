/*
 * Converts answer-timeout DTOs to and from business objects, logging an error and returning null
 * when the unit or value is missing or the unit can't be read.
 */
package com.evrilin.domain.entity.automation

import com.evrilin.data.api.dto.flow.QuestionAnswerTimeoutDto
import com.evrilin.timber.Timber
import java.util.concurrent.TimeUnit

fun QuestionAnswerTimeoutDto.toBo(): AnswerTimeoutBo? {
    // Upper-casing lets a lowercase unit such as "seconds" match TimeUnit.SECONDS.
    val unitValue = unit?.uppercase()
    val valueValue = value?.toInt()
    if (unitValue == null) {
        Timber.e("AnswerTimeoutBo.unit must be non-nullable")
        return null
    }
    if (valueValue == null) {
        Timber.e("AnswerTimeoutBo.value must be non-nullable")
        return null
    }
    // TimeUnit.valueOf throws for a name outside the enum; that is caught here and turned into
    // null.
    return try {
        AnswerTimeoutBo(
            unit = TimeUnit.valueOf(unitValue),
            value = valueValue,
        )
    } catch (ex: Exception) {
        Timber.e(ex, "Can't parse QuestionAnswerTimeoutDto.unit to TimeUnit")
        null
    }
}

/**
 * Writes the unit lower-cased, the form the parse above upper-cases back, so MINUTES becomes
 * "minutes".
 */
fun AnswerTimeoutBo.toDto(): QuestionAnswerTimeoutDto = QuestionAnswerTimeoutDto(
    unit = unit.name.lowercase(),
    value = value.toString(),
)
