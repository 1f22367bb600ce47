/*
 * Converts stored strings into maps and lists and back, using either a hand-parsed delimited
 * key-value format or JSON through the default kotlinx.serialization Json instance. Blank input
 * yields an empty collection, and failures are logged through brazelog and caught, giving an empty
 * or partial result. Reified T lets each call site resolve the element serializer.
 */
package com.braze.support

import com.braze.support.BrazeLogger.brazelog
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Helpers for type conversions.
 */
object DataStoreUtils {

    inline fun <reified T> stringToMap(string: String, entryDelimiter: String = ",", keyValueDelimiter: String = ":"): Map<String, T> {
        if (string.isBlank()) {
            return mapOf()
        }

        // Entries parsed before a failure are kept in the returned map
        val map = LinkedHashMap<String, T>()
        return try {
            string
                .split(entryDelimiter)
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .forEach {
                    // Limit 2 keeps later delimiters in the value, so "t:12:30" gives key "t" and
                    // value "12:30"; an entry without the delimiter has no second item and throws,
                    // which ends the parse.
                    val keyAndValue = it.split(keyValueDelimiter, limit = 2).map { listItem -> listItem.trim() }
                    // A repeated key overwrites the earlier value but keeps its first position in
                    // the LinkedHashMap.
                    map[keyAndValue[0]] = keyAndValue[1] as T
                }
            map
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to parse string to map: '$string'" }
            map
        }
    }

    inline fun <reified T> jsonStringToList(jsonString: String): List<T> {
        if (jsonString.isBlank()) {
            return listOf()
        }

        // A JSON null literal is mapped to an empty list without attempting to decode.
        if (jsonString.trim() == "null") {
            return listOf()
        }

        return try {
            Json.Default.decodeFromString<List<T>>(jsonString)
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to parse JSON list: '$jsonString'" }
            listOf()
        }
    }

    inline fun <reified T> jsonStringToStringMap(jsonString: String): Map<String, T> {
        if (jsonString.isBlank()) {
            return mapOf()
        }

        if (jsonString.trim() == "null") {
            return mapOf()
        }

        return try {
            Json.Default.decodeFromString<Map<String, T>>(jsonString)
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to parse JSON map: '$jsonString'" }
            mapOf()
        }
    }

    inline fun <reified T> toJsonString(data: T): String {
        return try {
            Json.Default.encodeToString(data)
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to convert data to JSON string" }
            // The fallback is an empty JSON array for lists and an empty object otherwise, so it
            // still parses as JSON.
            when (data) {
                is Map<*, *> -> "{}"
                is List<*> -> "[]"
                else -> "{}"
            }
        }
    }
}
