/*
 * Lets Retrofit send enum parameters as strings; stringConverter returns one shared converter for
 * enum classes and null otherwise, so other factories handle other types.
 */
package com.evrilin.moshi.ex.retrofit

import com.squareup.moshi.internal.Util
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes enums as strings by their name or a well-defined @Json annotation.
 */
object MoshiEnumConverterFactory : Converter.Factory() {
    private val converter = Converter<Enum<*>, String> { value ->
        try {
            // Reads the constant's public static field so its @Json name can be used, falling back
            // to the constant name.
            Util.jsonName(value.name, value::class.java.getField(value.name))
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in ${value::class.java.name}", e)
        }
    }

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        return if (type is Class<*> && type.isEnum) converter else null
    }
}
