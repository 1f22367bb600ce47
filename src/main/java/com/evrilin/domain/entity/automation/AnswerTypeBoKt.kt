/*
 * Maps answer types to and from their wire strings, and to the default question adapters each type
 * gets. Each adapter set is built once on first use and then shared.
 */
package com.evrilin.domain.entity.automation

import com.evrilin.kotlin.ex.fastLazy

val emailAdapters: Set<QuestionAdapterBo> by fastLazy {
    setOf(
        QuestionAdapterBo.SaveEmailToSystemField,
        QuestionAdapterBo.SetEmailOptIn,
    )
}
/**
 * Phone answers get three adapters: the Wa variant sits alongside the plain system-field save and
 * the opt-in.
 */
val phoneAdapters: Set<QuestionAdapterBo> by fastLazy {
    setOf(
        QuestionAdapterBo.SavePhoneToSystemField,
        QuestionAdapterBo.SetPhoneOptIn,
        QuestionAdapterBo.SavePhoneToSystemFieldWa,
    )
}
val firstNameAdapters: Set<QuestionAdapterBo> by fastLazy {
    setOf(
        QuestionAdapterBo.SaveFirstNameToSystemField,
    )
}
val lastNameAdapters: Set<QuestionAdapterBo> by fastLazy {
    setOf(
        QuestionAdapterBo.SaveLastNameToSystemField,
    )
}

/**
 * Null or any unlisted string gives null rather than a default type.
 */
fun String?.toAnswerTypeBo() = when (this) {
    "email" -> AnswerTypeBo.EMAIL
    "phone" -> AnswerTypeBo.PHONE
    "first_name" -> AnswerTypeBo.FIRST_NAME
    "last_name" -> AnswerTypeBo.LAST_NAME
    else -> null
}

/**
 * This is the inverse of toAnswerTypeBo; because the when is exhaustive, a new enum entry must be
 * added here as well.
 */
fun AnswerTypeBo.toDto() = when (this) {
    AnswerTypeBo.EMAIL -> "email"
    AnswerTypeBo.PHONE -> "phone"
    AnswerTypeBo.FIRST_NAME -> "first_name"
    AnswerTypeBo.LAST_NAME -> "last_name"
}

/**
 * Returns the shared set instances, so every call for the same type yields the same set object.
 */
fun AnswerTypeBo.toDefaultAdapters(): Set<QuestionAdapterBo> {
    return when (this) {
        AnswerTypeBo.EMAIL -> emailAdapters
        AnswerTypeBo.PHONE -> phoneAdapters
        AnswerTypeBo.FIRST_NAME -> firstNameAdapters
        AnswerTypeBo.LAST_NAME -> lastNameAdapters
    }
}
