/*
 * Moshi adapter that reads an Apple auth response into one of two DTO subtypes. It hands
 * readMappedObject an adapter factory for each of the keys "merge_fb" and "credentials". Writing a
 * response back to JSON is not supported.
 */
package com.evrilin.ui.signin.apple.data

import com.evrilin.data.api.dto.AppleAuthResponseDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import json.readMappedObject

class AppleAuthResponseJsonReader(
    private val moshi: Moshi,
) {

    /**
     * Built on first read without synchronization; each entry is a lambda, so moshi.adapter runs
     * only when that entry is invoked.
     */
    private val adapters: Map<String, () -> JsonAdapter<out AppleAuthResponseDto>> by lazy(LazyThreadSafetyMode.NONE) {
        mapOf(
            "merge_fb" to { moshi.adapter(AppleAuthResponseDto.MergeFb::class.java) },
            "credentials" to { moshi.adapter(AppleAuthResponseDto.Credentials::class.java) },
        )
    }

    @FromJson
    fun JsonReader.fromJson(): AppleAuthResponseDto {
        return readMappedObject(this, adapters)
    }

    @ToJson
    fun toJson(response: AppleAuthResponseDto): String {
        // Always throws, so any attempt to serialize this type fails.
        throw UnsupportedOperationException()
    }
}
