/*
 * Round-trips FilterValueItemDto through Moshi, so a JSON number or string in value decodes into
 * one of two wrapper types and encodes back with its original JSON type.
 */
package com.evrilin.common.data

import app.compose.support.ChannelStatus
import app.compose.support.MetaConnectCallbacks
import com.evrilin.ui.filter.data.dto.FilterValueItemDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

/** A filter value item's value comes as a number or as a string; both are read and written back as they came. */
class NumberOrStringAdapterTest {

    /**
     * NumberOrStringAdapter is added before KotlinJsonAdapterFactory, so Moshi asks it first;
     * reflection handles the rest of the DTO.
     */
    private val adapter = Moshi.Builder().add(NumberOrStringAdapter).add(KotlinJsonAdapterFactory()).build()
        .adapter(FilterValueItemDto::class.java)

    @Test
    fun readsAndWritesNumberAndStringValues() {
        val number = adapter.fromJson("""{"field":"age","label":"Age","value":42,"count":3}""")!!
        val text = adapter.fromJson("""{"field":"city","label":"City","value":"Oslo"}""")!!

        // A number comes back as MetaConnectCallbacks and a string as ChannelStatus.
        assertEquals(MetaConnectCallbacks(42), number.value)
        assertEquals(ChannelStatus("Oslo"), text.value)
        // A missing count reads as 0 and is written out, along with active false, so the output
        // carries fields the input lacked.
        assertEquals(0, text.count)
        assertEquals("""{"field":"age","label":"Age","value":42,"count":3,"active":false}""", adapter.toJson(number))
        assertEquals("""{"field":"city","label":"City","value":"Oslo","count":0,"active":false}""", adapter.toJson(text))
    }
}
