/*
 * Wraps a named private SharedPreferences file behind Prefs, opening it lazily on first use. Every
 * write goes through edit, which applies at once or, after beginBulk on the current thread, adds
 * to that thread's pending editor until endBulk writes it or cancelBulk drops it. observeKey
 * builds on one shared flow of changed keys that keeps a listener registered only while collected.
 * Reads go straight to the preferences and do not see edits still pending in a bulk.
 */
package com.evrilin.data.prefs

import android.content.Context
import android.content.SharedPreferences
import com.evrilin.kotlin.ex.safeOffer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SharedPrefs(
    context: Context,
    name: String,
) : Prefs {

    /**
     * The file is not opened until the first read or write, and the application context is used
     * instead of the one passed in.
     */
    private val prefs = lazy {
        context.applicationContext
            .getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    /**
     * Each thread starts with its own empty TxContext, so a bulk begun on one thread does not
     * capture writes made on another.
     */
    private val txContext = object : ThreadLocal<TxContext?>() {
        override fun initialValue() = TxContext(null)
    }
    /**
     * Each collection registers its own listener, and the awaitClose block unregisters it when
     * collection is cancelled.
     */
    private val keyChangesFlow by lazy {
        channelFlow<String?> {
            val pref = prefs.value
            val listener =
                SharedPreferences.OnSharedPreferenceChangeListener { _, key -> safeOffer(key) }
            pref.registerOnSharedPreferenceChangeListener(listener)
            awaitClose {
                pref.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    override fun contains(key: String) = prefs.value.contains(key)

    override fun put(key: String, value: String?) {
        edit { it.putString(key, value) }
    }
    override fun put(key: String, value: Int) {
        edit { it.putInt(key, value) }
    }
    override fun put(key: String, value: Boolean) {
        edit { it.putBoolean(key, value) }
    }
    override fun put(key: String, value: Float) {
        edit { it.putFloat(key, value) }
    }
    override fun put(key: String, value: Long) {
        edit { it.putLong(key, value) }
    }
    override fun put(key: String, value: Set<String>) {
        edit { it.putStringSet(key, value) }
    }

    override fun getString(key: String, defaultValue: String?): String? = prefs.value
        .getString(key, defaultValue)
    override fun getString(key: String): String? = prefs.value
        .getString(key, null)
    /**
     * Returns a copy of the stored set, or an empty set when the key is absent.
     */
    override fun getStringSet(key: String): Set<String> = prefs.value
        .getStringSet(key, emptySet())?.toSet() ?: emptySet()

    override fun getInt(key: String): Int = prefs.value
        .getInt(key, 0)
    override fun getInt(key: String, defaultValue: Int): Int = prefs.value
        .getInt(key, defaultValue)

    override fun getLong(key: String): Long = prefs.value
        .getLong(key, 0)
    override fun getLong(key: String, defaultValue: Long): Long = prefs.value
        .getLong(key, defaultValue)

    override fun getFloat(key: String): Float = prefs.value
        .getFloat(key, 0f)
    override fun getFloat(key: String, defaultValue: Float): Float = prefs.value
        .getFloat(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean) = prefs.value
        .getBoolean(key, defaultValue)
    override fun getBoolean(key: String): Boolean = prefs.value
        .getBoolean(key, false)

    override fun remove(vararg keys: String) {
        edit { edit ->
            keys.forEach {
                edit.remove(it)
            }
        }
    }

    /**
     * Inside a bulk the clear is queued on the pending editor, and sync has no effect until
     * endBulk.
     */
    override fun clear(sync: Boolean) {
        txContext.get()?.fold({ it.clear() }) {
            val edit = prefs.value.edit().clear()
            if (sync) edit.commit() else edit.apply()
        }
    }

    /**
     * Emits the key itself, not its value, so collectors read the current value; a null key from
     * the listener counts as a change to every key, e.g. observeKey("a", false) emits "a" at once
     * and again on each change to "a".
     */
    override fun observeKey(key: String, skipInitial: Boolean): Flow<String> = flow {
        if (!skipInitial) {
            emit(key)
        }
        emitAll(keyChangesFlow.filter { it == key || it == null }.map { key })
    }

    override fun beginBulk() {
        txContext.get()?.begin()
    }

    override fun cancelBulk() {
        txContext.get()?.cancel()
    }

    override fun endBulk(sync: Boolean) {
        txContext.get()?.end(sync)
    }


    /**
     * Without an open bulk the change is applied asynchronously.
     */
    private fun edit(block: (SharedPreferences.Editor) -> Unit) {
        txContext.get()?.fold({ block(it) }) {
            val edit = prefs.value.edit()
            block(edit)
            edit.apply()
        }
    }

    // Collects edits into a single editor while a bulk operation is open on this thread.
    private inner class TxContext(var editor: SharedPreferences.Editor?) {

        /**
         * A nested begin keeps the existing editor, so one end writes every edit since the first
         * begin.
         */
        fun begin() {
            if (editor == null) {
                editor = prefs.value.edit()
            }
        }

        fun end(sync: Boolean) {
            editor?.execute(sync)
            editor = null
        }

        /**
         * Drops the pending edits without writing them.
         */
        fun cancel() {
            editor = null
        }

        /**
         * inTx runs with the open editor, notInTx only when there is none.
         */
        fun fold(inTx: (SharedPreferences.Editor) -> Unit, notInTx: () -> Unit) {
            editor?.let(inTx) ?: notInTx()
        }
    }
}
