/*
 * Supplies the starting UserInput message for a new block and checks its text. validate rejects
 * blank content first, then content longer than CONTENT_MAX_CHARS, and returns a single error in
 * each case.
 */
package com.evrilin.ui.automations.host.blocks.userinput.domain

import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.automation.AnswerTimeoutBo
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.toDefaultAdapters
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.automations.common.domain.ValidationResult
import java.util.concurrent.TimeUnit

/**
 * Upper limit used by validate: 640 characters passes, while 641 gives CONTENT_TOO_LONG.
 */
const val CONTENT_MAX_CHARS = 640

/**
 * The template starts with empty content, so validate returns CONTENT_EMPTY until text is entered.
 * It defaults to the EMAIL answer type with that type's default adapters and a 23-hour timeout.
 */
val NEW_USER_INPUT_TEMPLATE: FlowEntity.Message.UserInput by fastLazy {
    FlowEntity.Message.UserInput(
        randomId(),
        null,
        "",
        AnswerTypeBo.EMAIL,
        AnswerTimeoutBo(TimeUnit.HOURS, 23),
        AnswerTypeBo.EMAIL.toDefaultAdapters(),
        4L,
        null,
        null
    )
}

/**
 * Blankness is checked before length, so whitespace-only content reports CONTENT_EMPTY, never
 * CONTENT_TOO_LONG.
 */
fun FlowEntity.Message.UserInput.validate(): ValidationResult<UserInputValidationError> {
    return if (content.isBlank()) {
        ValidationResult.Invalid(setOf(UserInputValidationError.CONTENT_EMPTY))
    } else if (content.length > CONTENT_MAX_CHARS) {
        ValidationResult.Invalid(setOf(UserInputValidationError.CONTENT_TOO_LONG))
    } else {
        ValidationResult.Valid
    }
}
