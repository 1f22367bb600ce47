/*
 * Stores a string list as JSON text; reading null returns null, while a null list is still handed
 * to the adapter.
 */
package com.evrilin.data.db.converter

object StringListTypeConverter {

    @JvmStatic
    fun toStringList(value: String?) = value?.let { stringListAdapter.fromJson(it) }

    @JvmStatic
    fun fromStringList(list: List<String>?) = stringListAdapter.toJson(list)
}
