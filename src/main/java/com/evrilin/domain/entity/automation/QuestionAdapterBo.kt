/*
 * Sealed Parcelable set of cases in which every fixed case is a singleton object, and only
 * SaveAnswerToCustomField carries data.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class QuestionAdapterBo : Parcelable {
    @Parcelize
    object SavePhoneToSystemField : QuestionAdapterBo()

    @Parcelize
    object SaveEmailToSystemField : QuestionAdapterBo()

    @Parcelize
    object SaveFirstNameToSystemField : QuestionAdapterBo()

    @Parcelize
    object SaveLastNameToSystemField : QuestionAdapterBo()

    @Parcelize
    object SetPhoneOptIn : QuestionAdapterBo()

    @Parcelize
    object SetEmailOptIn : QuestionAdapterBo()

    /**
     * This is a distinct singleton from SavePhoneToSystemField, so an exhaustive when over this
     * class must handle each of them.
     */
    @Parcelize
    object SavePhoneToSystemFieldWa : QuestionAdapterBo()

    /**
     * fieldId is nullable, so an instance can exist without a field id; type is an unchecked free
     * string.
     */
    @Parcelize
    data class SaveAnswerToCustomField(val type: String, val fieldId: Long?) : QuestionAdapterBo()

    @Parcelize
    object Other : QuestionAdapterBo()
}
