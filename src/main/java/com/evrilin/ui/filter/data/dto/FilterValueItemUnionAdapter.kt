/*
 * Reads and writes a filter value item that the JSON gives either as a bare string or as an
 * object. Strings map to Primitive, objects go through a nested FilterValueItemDto adapter into
 * Object, and null stays null in both directions. The companion exposes a factory for registering
 * the adapter with Moshi.
 */
package com.evrilin.ui.filter.data.dto

import ui.filter.moshi.FilterValueItemUnionAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.LifecycleCallback

class FilterValueItemUnionAdapter(moshi: Moshi) : JsonAdapter<FilterValueItemUnionDto>() {
    /**
     * Built once per adapter from the Moshi passed in, so FilterValueItemDto must have an adapter
     * resolvable there or construction fails.
     */
    private val objectAdapter: JsonAdapter<FilterValueItemDto> = moshi.adapter(FilterValueItemDto::class.java)

    override fun fromJson(reader: JsonReader): FilterValueItemUnionDto? {
        // peek only inspects the next token without consuming it, so each branch does its own
        // read.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()

            JsonReader.Token.BEGIN_OBJECT -> {
                val dto =
                    objectAdapter.fromJson(reader) ?: throw JsonDataException("Failed to parse filter value item object")
                FilterValueItemUnionDto.Object(dto)
            }

            JsonReader.Token.STRING -> {
                val value = reader.nextString()
                FilterValueItemUnionDto.Primitive(value)
            }

            else -> {
                // Numbers, booleans and arrays land here: the token and message are passed on and
                // the item becomes null.
                LifecycleCallback.reportUnexpected(
                    reader.peek(),
                    "Expected string or object for filter value item, but was ",
                )
                null
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: FilterValueItemUnionDto?) {
        when (value) {
            is FilterValueItemUnionDto.Object -> objectAdapter.toJson(writer, value.value)
            is FilterValueItemUnionDto.Primitive -> writer.value(value.value)
            // Writes JSON null, matching the NULL branch of fromJson so a null item round-trips.
            null -> writer.nullValue()
        }
    }

    companion object {
        @JvmField
        val Factory = FilterValueItemUnionAdapterFactory()
    }
}
