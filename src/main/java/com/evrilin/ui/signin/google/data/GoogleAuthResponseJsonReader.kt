/*
 * Decodes a Google auth response into one of two DTO subtypes by passing a map of keys to adapter
 * factories to readMappedObject; encoding is not supported and throws.
 */
package com.evrilin.ui.signin.google.data

import com.evrilin.data.api.dto.GoogleAuthResponseDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

import json.readMappedObject

class GoogleAuthResponseJsonReader constructor(
    private val moshi: Moshi
) {
    /**
     * Built on first access without locking; each entry is a lambda, so an adapter is created only
     * when that entry is invoked.
     */
    private val adapters: Map<String, () -> JsonAdapter<out GoogleAuthResponseDto>> by lazy(LazyThreadSafetyMode.NONE) {
        mapOf(
            "merge_fb" to { moshi.adapter(GoogleAuthResponseDto.MergeFb::class.java) },
            "credentials" to { moshi.adapter(GoogleAuthResponseDto.Credentials::class.java) }
        )
    }

    @FromJson
    fun fromJson(reader: JsonReader): GoogleAuthResponseDto {
        return reader.readMappedObject(adapters)
    }

    @ToJson
    fun toJson(response: GoogleAuthResponseDto): String {
        throw UnsupportedOperationException()
    }
}
