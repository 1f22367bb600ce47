/*
 * Runs LoadSnippetsUC over a real SnippetRepository whose two Retrofit services point at a
 * MockWebServer with one canned snippet list, then collects the whole flow. The flow emits Loading
 * and then Data. The data is ordered by frequency, highest first, and cachedSnippets offers the
 * same list once loading ends.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.data.api.service.rest.snippet.SnippetApi
import com.evrilin.data.repository.snippet.SnippetRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The snippet picker loads the page's snippets: most used first, and the list is kept for the suggestions. */
class LoadSnippetsUCTest {

    @Test
    fun loadsSnippetsMostUsedFirstAndCachesThem() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(
            """{"snippets":[
              {"snippet_id":1,"title":"Hi","content":"Hello!","type":"private","frequency":2},
              {"snippet_id":2,"title":"Bye","content":"See you","type":"shared","frequency":9}]}"""
        ))
        server.start()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        val useCase = LoadSnippetsUC(SnippetRepository(retrofit.create<LiveChatApi>(), retrofit.create<SnippetApi>(), Dispatchers.Unconfined))

        // toList collects until the flow completes, so the use case's flow must end after its data
        // emission.
        val states = useCase.loadSnippets(Page.Id("42")).toList()

        assertEquals("/mobile/fb42/snippet/list", server.takeRequest().path)
        assertEquals(ContentBo.Loading, states[0])
        val loaded = (states[1] as ContentBo.Data).value
        // Snippet 2 has frequency 9 and snippet 1 has frequency 2, so the expected id order is 2
        // then 1, the reverse of the response order.
        assertEquals(listOf(2L, 1L), loaded.map { it.id })
        assertEquals(loaded, useCase.cachedSnippets.first())
        server.shutdown()
    }
}
