package com.evrilin.moshi.ex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import dev.zacsweers.moshix.sealed.reflect.MoshiSealedJsonAdapterFactory

/**
 * Base of the adapters that moshi-sealed's code generator writes for the sealed DTOs marked
 * `@JsonClass(generateAdapter = true, generator = "sealed:...")`. This build runs no annotation
 * processor, so each `<Name>JsonAdapter` (the class Moshi looks up for a generated adapter) hands
 * the work to moshi-sealed-reflect, which reads the same @TypeLabel / @DefaultObject annotations.
 */
abstract class SealedJsonAdapter<T : Any>(moshi: Moshi, type: Class<T>) : JsonAdapter<T>() {

    @Suppress("UNCHECKED_CAST")
    private val delegate = MoshiSealedJsonAdapterFactory().create(type, emptySet(), moshi) as JsonAdapter<T>

    override fun fromJson(reader: JsonReader): T? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: T?) = delegate.toJson(writer, value)
}
