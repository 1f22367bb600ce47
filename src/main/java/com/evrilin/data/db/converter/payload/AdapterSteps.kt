package com.evrilin.data.db.converter.payload

import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// PayloadAdapter and PagePricingPolicyAdapter call their variant adapters (com.evrilin.moshi.util.Adapter) by the
// app.json4.NamedJsonAdapter step names: write2 writes the value under the adapter's name, readValue reads one.

fun <T> Adapter<T>.write2(writer: JsonWriter, value: T) = write(writer, value, true)

fun <T> Adapter<T>.readValue(reader: JsonReader): T = read(reader)
