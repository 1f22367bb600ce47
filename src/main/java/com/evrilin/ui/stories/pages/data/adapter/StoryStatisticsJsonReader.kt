/*
 * Decodes the statistics bubble body, which is a JSON array. Each element is read through
 * readMappedObject with a single "text_value" key mapped to a factory for Moshi's Text adapter.
 */
package com.evrilin.ui.stories.pages.data.adapter

import com.evrilin.data.api.dto.StatisticsValueDto
import com.evrilin.data.api.dto.StoryBubbleDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.readMappedObject

class StoryStatisticsJsonReader(private val moshi: Moshi) :
    JsonAdapter<StoryBubbleDto.Statistics>() {

    private companion object {
        const val KEY_TEXT = "text_value"
    }

    private val adapters by lazy(LazyThreadSafetyMode.NONE) { createAdapters() }

    override fun fromJson(reader: JsonReader): StoryBubbleDto.Statistics {
        // Nullable because reading an element can yield null.
        val values = ArrayList<StatisticsValueDto?>()
        reader.beginArray()
        while (reader.hasNext()) {
            values += reader.readMappedObject(adapters)
        }
        reader.endArray()
        // Null entries are dropped, so an array of three elements where one reads as null gives
        // Statistics with two values.
        return StoryBubbleDto.Statistics(values.filterNotNull())
    }

    override fun toJson(writer: JsonWriter, value: StoryBubbleDto.Statistics?) {
        TODO("Not yet implemented")
    }

    private fun createAdapters(): Map<String, () -> JsonAdapter<out StatisticsValueDto>> {
        return mapOf(KEY_TEXT to ::textAdapter)
    }

    private fun textAdapter(): JsonAdapter<StatisticsValueDto.Text> {
        return moshi.adapter(StatisticsValueDto.Text::class.java)
    }
}
