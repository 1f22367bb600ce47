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
        return enumWithUnknownAdapter<Nothing>(rawType, unknownField)
    }

}

/**
 * Builds the adapter for an enum class known only at run time; T is erased, so the casts are not
 * checked and any enum class and constant of it pass.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Enum<T>> enumWithUnknownAdapter(enumType: Class<*>, default: Enum<*>): JsonAdapter<*> =
    EnumWithUnknownJsonAdapter(enumType as Class<T>, default as T)
