/*
 * Decodes a story page layer the same way as bubbles: readMappedObject receives the "bg" and
 * "bubbles" keys mapped to factories for Moshi's Background and Bubbles adapters. Encoding throws.
 */
package com.evrilin.ui.stories.pages.data.adapter

import com.evrilin.data.api.dto.StoryPageLayerDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import json.readMappedObject

class StoryPageLayerJsonReader(private val moshi: Moshi) {

    private companion object {
        const val KEY_BG = "bg"
        const val KEY_BUBBLES = "bubbles"
    }

    /**
     * Created on the first decode without synchronization, then reused by this instance.
     */
    private val adapters by lazy(LazyThreadSafetyMode.NONE) { createAdapters() }

    @FromJson
    fun fromJson(reader: JsonReader): StoryPageLayerDto? {
        return reader.readMappedObject(adapters)
    }

    @ToJson
    fun toJson(layer: StoryPageLayerDto): String {
        // Serializing a layer always throws.
        throw UnsupportedOperationException()
    }

    /**
     * The function references defer each moshi.adapter call until its factory is invoked.
     */
    private fun createAdapters(): Map<String, () -> JsonAdapter<out StoryPageLayerDto>> {
        return mapOf(
            KEY_BG to ::backgroundAdapter,
            KEY_BUBBLES to ::bubblesAdapter
        )
    }

    private fun backgroundAdapter(): JsonAdapter<StoryPageLayerDto.Background> {
        return moshi.adapter(StoryPageLayerDto.Background::class.java)
    }

    private fun bubblesAdapter(): JsonAdapter<StoryPageLayerDto.Bubbles> {
        return moshi.adapter(StoryPageLayerDto.Bubbles::class.java)
    }
}
