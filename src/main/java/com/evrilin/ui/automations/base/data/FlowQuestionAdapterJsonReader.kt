/*
 * Moshi adapter for QuestionAdapterDto that picks a concrete subtype from the object's "type"
 * field and writes known subtypes with their own adapters. Several type strings share one class:
 * five system-field keys all decode as SaveAnswerToSystemField, and both opt-in keys decode as
 * SetOptIn. Decoding peeks for the type first, then runs the chosen adapter on the original
 * reader; unmatched types yield Other.
 */
package com.evrilin.ui.automations.base.data

import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.data.api.dto.flow.QuestionAdapterDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import json.JsonHelpers
import kotlin.LazyThreadSafetyMode

class FlowQuestionAdapterJsonReader(private val moshi: Moshi) {

    /**
     * For example, "save_email_to_system_field" and "save_phone_to_system_field" build the same
     * adapter, so the resulting class alone does not show which key was read.
     */
    private val adapters: Map<String, () -> JsonAdapter<out QuestionAdapterDto>> by lazy(LazyThreadSafetyMode.NONE) {
        mapOf(
            "save_answer_to_custom_field" to { moshi.adapter(QuestionAdapterDto.SaveAnswerToCustomField::class.java) },
            "save_last_name_to_system_field" to { moshi.adapter(QuestionAdapterDto.SaveAnswerToSystemField::class.java) },
            "save_first_name_to_system_field" to { moshi.adapter(QuestionAdapterDto.SaveAnswerToSystemField::class.java) },
            "save_email_to_system_field" to { moshi.adapter(QuestionAdapterDto.SaveAnswerToSystemField::class.java) },
            "save_phone_to_system_field" to { moshi.adapter(QuestionAdapterDto.SaveAnswerToSystemField::class.java) },
            "save_phone_to_wa_id_system_field" to { moshi.adapter(QuestionAdapterDto.SaveAnswerToSystemField::class.java) },
            "set_sms_optin" to { moshi.adapter(QuestionAdapterDto.SetOptIn::class.java) },
            "set_email_optin" to { moshi.adapter(QuestionAdapterDto.SetOptIn::class.java) }
        )
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): QuestionAdapterDto {
        val options = JsonReader.Options.of("type")
        // Reads the "type" discriminator from a peeked copy so the original reader stays untouched
        val reader = jsonReader.peekJson()
        // beginObject needs a JSON object, so a null or array value throws here before any adapter
        // is chosen.
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            if (reader.selectName(options) == 0) {
                type = JsonHelpers.nextNullableString(reader)
                continue
            }
            // Other fields are passed over on the peeked copy only; the original reader has not
            // moved.
            JsonHelpers.skipField(reader)
        }
        reader.endObject()
        val adapterFactory = adapters[type]
        if (adapterFactory != null) {
            // A JSON null returned by the subtype adapter is mapped to Other rather than returned.
            return adapterFactory().fromJson(jsonReader) ?: QuestionAdapterDto.Other
        }
        jsonReader.skipValue()
        return QuestionAdapterDto.Other
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, value: QuestionAdapterDto) {
        // Each known subtype is serialized by Moshi's adapter for its own concrete class.
        when (value) {
            is QuestionAdapterDto.SaveAnswerToCustomField -> moshi.adapter(QuestionAdapterDto.SaveAnswerToCustomField::class.java).toJson(jsonWriter, value)
            is QuestionAdapterDto.SaveAnswerToSystemField -> moshi.adapter(QuestionAdapterDto.SaveAnswerToSystemField::class.java).toJson(jsonWriter, value)
            is QuestionAdapterDto.SetOptIn -> moshi.adapter(QuestionAdapterDto.SetOptIn::class.java).toJson(jsonWriter, value)
            QuestionAdapterDto.Other -> x3_2.A()
        }
    }
}
