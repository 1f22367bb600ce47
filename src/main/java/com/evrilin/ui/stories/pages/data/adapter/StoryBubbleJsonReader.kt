/*
 * Decodes a story bubble by handing readMappedObject a map from JSON keys to adapter factories.
 * The header, common and chart keys go to adapters Moshi creates, and statistics goes to
 * StoryStatisticsJsonReader. Encoding is not supported.
 */
package com.evrilin.ui.stories.pages.data.adapter

import com.evrilin.data.api.dto.StoryBubbleDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import json.readMappedObject

class StoryBubbleJsonReader(private val moshi: Moshi) {

    private companion object {
        const val KEY_HEADER = "header"
        const val KEY_COMMON = "common"
        const val KEY_CHART = "chart"
        const val KEY_STATISTICS = "statistics"
    }

    /**
     * Built once per reader on first use, with no synchronization.
     */
    private val adapters by lazy(LazyThreadSafetyMode.NONE) { createAdapters() }

    @FromJson
    fun fromJson(reader: JsonReader): StoryBubbleDto? {
        // The result may be null, as the return type allows, so callers must handle it.
        return reader.readMappedObject(adapters)
    }

    @ToJson
    fun toJson(bubble: StoryBubbleDto): String {
        // Any attempt to serialize a bubble throws.
        throw UnsupportedOperationException()
    }

    /**
     * The values are function references, so building the map creates no adapter; each adapter is
     * made only when its factory is invoked.
     */
    private fun createAdapters(): Map<String, () -> JsonAdapter<out StoryBubbleDto>> {
        return mapOf(
            KEY_HEADER to ::headerAdapter,
            KEY_COMMON to ::commonAdapter,
            KEY_CHART to ::chartAdapter,
            KEY_STATISTICS to ::statisticsAdapter
        )
    }

    private fun headerAdapter(): JsonAdapter<StoryBubbleDto.Header> {
        return moshi.adapter(StoryBubbleDto.Header::class.java)
    }

    private fun commonAdapter(): JsonAdapter<StoryBubbleDto.Common> {
        return moshi.adapter(StoryBubbleDto.Common::class.java)
    }

    private fun chartAdapter(): JsonAdapter<StoryBubbleDto.Chart> {
        return moshi.adapter(StoryBubbleDto.Chart::class.java)
    }

    private fun statisticsAdapter(): JsonAdapter<StoryBubbleDto.Statistics> {
        return StoryStatisticsJsonReader(moshi)
    }
}
