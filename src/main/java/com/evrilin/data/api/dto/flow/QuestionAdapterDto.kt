/*
 * Describes what happens to a question's answer, with type as the wire value shared by every
 * subtype. Subtypes save the answer to a custom field by id, save it to a system field, or set an
 * opt-in; their companion constants list the type strings used. Other carries an empty type.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class QuestionAdapterDto(open val type: String) {

    @JsonClass(generateAdapter = true)
    data class SaveAnswerToCustomField(
        @Json(name = "type") override val type: String,
        @Json(name = "field_id") val fieldId: Long?,
    ) : QuestionAdapterDto(type)

    @JsonClass(generateAdapter = true)
    data class SaveAnswerToSystemField(
        @Json(name = "type") override val type: String,
    ) : QuestionAdapterDto(type) {
        companion object {
            /**
             * Each constant names the system field the answer is saved to.
             */
            const val TYPE_EMAIL = "save_email_to_system_field"
            const val TYPE_PHONE = "save_phone_to_system_field"
            const val TYPE_PHONE_WA = "save_phone_to_wa_id_system_field"
            const val TYPE_FIRST_NAME = "save_first_name_to_system_field"
            const val TYPE_LAST_NAME = "save_last_name_to_system_field"
        }
    }

    @JsonClass(generateAdapter = true)
    data class SetOptIn(
        @Json(name = "type") override val type: String,
    ) : QuestionAdapterDto(type) {
        companion object {
            /**
             * Email and SMS opt-in type values.
             */
            const val TYPE_EMAIL = "set_email_optin"
            const val TYPE_PHONE = "set_sms_optin"
        }
    }

    /**
     * Other has no fields and an empty type, so it does not carry any of the listed type values.
     */
    object Other : QuestionAdapterDto("")
}
