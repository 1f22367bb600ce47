package com.evrilin.data.prefs

import kotlinx.coroutines.flow.Flow

/**
 * Key-value store behind the app's preference classes (SharedPrefs writes it to Android
 * SharedPreferences). Writes made between beginBulk and endBulk on one thread are committed
 * together; see [bulk].
 */
interface Prefs {

    fun contains(key: String): Boolean

    fun put(key: String, value: String?)
    fun put(key: String, value: Int)
    fun put(key: String, value: Boolean)
    fun put(key: String, value: Float)
    fun put(key: String, value: Long)
    fun put(key: String, value: Set<String>)

    fun getString(key: String, defaultValue: String?): String?
    fun getString(key: String): String?
    fun getStringSet(key: String): Set<String>

    fun getInt(key: String): Int
    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String): Long
    fun getLong(key: String, defaultValue: Long): Long

    fun getFloat(key: String): Float
    fun getFloat(key: String, defaultValue: Float): Float

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getBoolean(key: String): Boolean

    fun remove(vararg keys: String)

    fun clear(sync: Boolean = true)

    /** Emits [key] each time its value changes (and once at start unless [skipInitial]). */
    fun observeKey(key: String, skipInitial: Boolean = false): Flow<String>

    fun beginBulk()
    fun cancelBulk()
    fun endBulk(sync: Boolean)
}
