/*
 * Moshi adapter that builds ApiErrorInfos by reading an error object twice. A peeked copy first
 * collects each "errors" array entry into a map keyed by title. The real reader then walks
 * "context", pairing each key that names a collected error with its parsed context. Matched
 * entries are removed from the shared map, and whatever remains is added afterwards with no
 * context.
 */
package com.evrilin.data.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

object ApiErrorInfoJsonReader {
    @FromJson
    fun fromJson(reader: JsonReader): ApiErrorInfos {
        // peekJson reads ahead without advancing reader, so the real pass still sees the whole
        // object, whether "errors" comes before or after "context".
        val errors = reader.peekJson().run {
            val errors = mutableMapOf<String, ApiErrorSpec>()
            beginObject()
            while (hasNext()) {
                when (selectName(JsonReader.Options.of("errors"))) {
                    0 -> {
                        beginArray()
                        while (hasNext()) {
                            // An entry with a repeated title replaces the earlier one.
                            readErrorInfo(this).let { errors[it.title] = it }
                        }
                        endArray()
                    }
                    else -> skipValue()
                }
            }
            endObject()
            errors
        }

        val contexts = mutableListOf<ApiErrorInfo>()
        reader.beginObject()
        while (reader.hasNext()) {
            // The result is filled only here, so an object without "context" yields an empty list
            // even when "errors" had entries.
            when (reader.nextName()) {
                "context" -> contexts.addAll(readErrorsContext(reader, errors))
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return ApiErrorInfos(contexts)
    }

    private fun readErrorsContext(
        reader: JsonReader,
        errors: MutableMap<String, ApiErrorSpec>,
    ): List<ApiErrorInfo> {
        val resultList = mutableListOf<ApiErrorInfo>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // The entry is removed so it is paired at most once, and leftovers mark errors never
            // matched; keys naming no error are skipped.
            val info = errors.remove(name)
            if (info != null) {
                val context = readErrorContext(reader, name)
                resultList.add(ApiErrorInfo(info, context))
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        // Example: errors A, B, C and context keys B, X give B with its context, then A and C with
        // null, because mutableMapOf keeps insertion order.
        errors.forEach { resultList.add(ApiErrorInfo(it.value, null)) }
        return resultList
    }

    private fun readErrorInfo(reader: JsonReader): ApiErrorSpec {
        var title: String? = null
        var description: String? = null

        val actions = mapOf<String, () -> Unit>(
            "title" to { title = reader.nextString() },
            "description" to { description = reader.nextString() },
        )

        reader.beginObject()
        while (reader.hasNext()) {
            // Each action returns Unit, never null, so skipValue runs only for names without an
            // action.
            actions[reader.nextName()]?.invoke() ?: reader.skipValue()
        }
        reader.endObject()

        // requireNotNull throws IllegalArgumentException if either field is missing, failing the
        // whole parse.
        return ApiErrorSpec(title = requireNotNull(title), description = requireNotNull(description))
    }

    private fun readErrorContext(reader: JsonReader, title: String): ApiErrorContext? {
        // Only "profileId" has a typed context; any other value must still be an object, consumed
        // and discarded so the reader stays aligned.
        return when (title) {
            "profileId" -> readNoProfileContext(reader)
            else -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                null
            }
        }
    }

    private fun readNoProfileContext(reader: JsonReader): ApiErrorContext.BadRequestNoProfile {
        var id: String? = null
        var name: String? = null
        var avatarUrl: String? = null

        val actions = mapOf<String, () -> Unit>(
            "id" to { id = reader.nextString() },
            "name" to { name = reader.nextString() },
            "picture" to {
                var url: String? = null
                reader.beginObject()
                // picture: { data: { url } }
                while (reader.hasNext()) {
                    when (reader.selectName(JsonReader.Options.of("data"))) {
                        0 -> {
                            reader.beginObject()
                            // Reset for each data object, so the last one wins and one without url
                            // leaves null.
                            url = null
                            while (reader.hasNext()) {
                                when (reader.selectName(JsonReader.Options.of("url"))) {
                                    0 -> url = reader.nextString()
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                avatarUrl = url
            }
        )

        reader.beginObject()
        while (reader.hasNext()) {
            actions[reader.nextName()]?.invoke() ?: reader.skipValue()
        }
        reader.endObject()

        // id and name are required; avatarUrl is null when picture or its url is absent.
        return ApiErrorContext.BadRequestNoProfile(
            requireNotNull(id),
            requireNotNull(name),
            avatarUrl
        )
    }

    @ToJson
    fun toJson(apiErrorInfos: ApiErrorInfos): String {
        return "apiErrorInfos"
    }
}
