/*
 * Moshi adapter for one enum type that maps JSON strings to constants by each constant's @Json
 * name, or its Kotlin name when there is none. Any other string becomes a fixed fallback constant.
 * The init block builds the name table once, in ordinal order, and derives the reader options from
 * it, so fromJson indices and toJson lookups share one order.
 */
package com.evrilin.moshi.ex.unknown

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Enum adapter that picks [default] value when the input is an unknown string.
 */
internal class EnumWithUnknownJsonAdapter<T : Enum<T>>(
    private val enumType: Class<T>,
    private val default: T
) : JsonAdapter<T>() {
    /**
     * For an enum class enumConstants is non-null and in declaration order, so index i holds the
     * constant whose ordinal is i.
     */
    private val constants: Array<T> = enumType.enumConstants!!
    private val nameStrings: Array<String>
    private val options: JsonReader.Options

    init {
        try {
            @Suppress("UNCHECKED_CAST")
            nameStrings = Array(constants.size) { i ->
                val constant = constants[i]
                val constantName = constant.name
                // getField looks up the constant's static field, and an @Json whose name equals
                // UNSET_NAME counts as absent.
                enumType.getField(constantName).getAnnotation(Json::class.java).let { annotation ->
                    if (annotation != null && annotation.name != Json.UNSET_NAME) annotation.name else constantName
                }
            }
            options = JsonReader.Options.of(*nameStrings)
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in ${enumType.name}", e)
        }
    }

    override fun fromJson(reader: JsonReader): T? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Nothing>()
        }
        // A miss returns -1 and leaves the token unconsumed, so the reader can still be peeked and
        // skipped below.
        val index = reader.selectString(options)
        if (index != -1) {
            return constants[index]
        }
        // Only unknown strings fall back to default, while numbers, objects and other tokens still
        // fail.
        return if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue()
            default
        } else {
            throw JsonDataException(
                "Expected a string but was ${reader.peek()} at path ${reader.path}"
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.value(nameStrings[value.ordinal])
    }

    override fun toString() = "EnumWithUnknownJsonAdapter(${enumType.name}).unknownFallback(${default.name})"
}
