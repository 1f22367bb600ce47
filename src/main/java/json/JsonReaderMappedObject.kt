package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Typed forms of readMappedObject for the stories and sign-in JSON readers, whose adapter maps
 * hold one DTO type: reads one object, the adapter of the last matching key wins, and an object
 * with no matching key yields null (typed as T, as the callers declare it).
 */
@Suppress("UNCHECKED_CAST")
@JvmName("readMappedObjectTyped")
fun <T> JsonReader.readMappedObject(dispatch: Map<String, () -> JsonAdapter<out T>>): T =
    readMappedObject(this, dispatch as Map<String, () -> JsonAdapter<Any?>>) as T

@Suppress("UNCHECKED_CAST")
@JvmName("readMappedObjectOf")
fun <T> readMappedObject(reader: JsonReader, dispatch: Map<String, () -> JsonAdapter<out T>>): T =
    readMappedObject(reader, dispatch as Map<String, () -> JsonAdapter<Any?>>) as T
