/*
 * Parses an IgPostDto while also keeping the exact JSON text it was read from.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

class IgPostJsonReader(
    private val moshi: Moshi,
) {
    @FromJson
    fun fromJson(reader: JsonReader): IgPostDto? {
        // nextSource consumes the whole next value as raw text, so one string can be both parsed
        // and stored.
        val buffer = reader.nextSource().readString(Charsets.UTF_8)

        // A null parse result skips the copy and returns null.
        return moshi.adapter(IgPostDto::class.java).fromJson(buffer)?.copy(
            rawData = buffer,
        )
    }

    @ToJson
    fun toJson(value: IgPostDto): String {
        return "IgPosDto"
    }
}
