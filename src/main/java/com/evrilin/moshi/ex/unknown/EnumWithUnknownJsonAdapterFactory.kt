package com.evrilin.moshi.ex.unknown

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Creates adapters for enums that have exactly one constant marked with [DefaultOnUnknown].
 */
object EnumWithUnknownJsonAdapterFactory : JsonAdapter.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        // Carries the marked constant through all constants: a second marked one throws, and none
        // marked returns null so Moshi asks other factories.
        val unknownField = rawType.enumConstants.fold(null as? Enum<*>) { acc, entity ->
            val field = rawType.getField((entity as Enum<*>).name)
            val defaultAnnotation = field.getAnnotation(DefaultOnUnknown::class.java)
            if (defaultAnnotation != null) {
                if (acc != null) throw IllegalStateException("Multiple @DefaultOnUnknown entries on ${rawType.name}")
                entity
            } else {
                acc
            }
        } ?: return null
        // rawType.isEnum was checked above, so this cast holds.
        return EnumWithUnknownJsonAdapter(rawType as Class<out Enum<*>>, unknownField)
    }

}
