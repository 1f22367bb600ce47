package com.evrilin.ui.automations.syvotro.base.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.Json

enum class SyvoTroStatusDto {
    @Json(name = "active")
    Active,

    /**
     * The wire value draft is read as Inactive.
     */
    @Json(name = "draft")
    Inactive,

    @DefaultOnUnknown
    @Json(name = "unknown")
    Unknown;

    /** The same wire values for the Gson endpoints; an unlisted value reads as Unknown, as DefaultOnUnknown does for Moshi. */
    object GsonAdapter : TypeAdapter<SyvoTroStatusDto>() {

        override fun write(writer: JsonWriter, status: SyvoTroStatusDto) {
            writer.value(when (status) { Active -> "active"; Inactive -> "draft"; Unknown -> "unknown" })
        }

        override fun read(reader: JsonReader): SyvoTroStatusDto = when (reader.nextString()) {
            "active" -> Active
            "draft" -> Inactive
            else -> Unknown
        }
    }
}
