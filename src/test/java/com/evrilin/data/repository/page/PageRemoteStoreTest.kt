/*
 * Drives PageRemoteStore.changeConversationStatus against a MockWebServer that holds one canned
 * thread response, then checks both sides: the recorded HTTP request (path and JSON body) and the
 * Conversation entity mapped from the reply. Retrofit and Moshi are built by hand so that the
 * channel subtype is picked from the "type" field. The store takes all its services from the same
 * Retrofit and an unconfined dispatcher, so the call runs on the runBlocking thread.
 */
package com.evrilin.data.repository.page

import androidx.test.core.app.ApplicationProvider
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.domain.entity.Conversation
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** Closing a thread: the request names the subscriber and the status; the thread comes back closed, with its channels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageRemoteStoreTest {

    @Test
    fun closeThreadSendsSubscriberAndStatus() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(
            """{"thread":{"page_id":"42","user_id":"7","user":{"user_id":"7","name":"Ann"},"lc_thread_status":"closed",
               "channels":[{"type":"instagram","enabled":true,"status":"noOptIn"}]}}"""
        ))
        server.start()
        // Moshi needs a polymorphic factory for each sealed DTO it may meet. Only the instagram
        // channel subtype is registered, which covers the single channel listed in the canned
        // body.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder()
                .add(PolymorphicJsonAdapterFactory.of(ConversationDto.Channel::class.java, "type")
                    .withSubtype(ConversationDto.Channel.Instagram::class.java, "instagram"))
                .add(PolymorphicJsonAdapterFactory.of(MessageModelDto::class.java, "type")) // no last message here
                .add(KotlinJsonAdapterFactory()).build()))
            .build()
        val store = PageRemoteStore(
            ApplicationProvider.getApplicationContext(), retrofit.create(), retrofit.create(), retrofit.create(),
            retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(),
            retrofit.create(), retrofit.create(), Dispatchers.Unconfined,
        )

        val result = store.changeConversationStatus("42", "7", Conversation.Status.CLOSED.title)

        val request = server.takeRequest()
        // The page id goes into the path with an fb prefix, so "42" becomes /mobile/fb42/....
        assertEquals("/mobile/fb42/liveChat/updateThreadStatus", request.path)
        // The status is sent as Conversation.Status.CLOSED.title, which this assertion pins to
        // "closed", the same value as lc_thread_status in the canned reply.
        assertEquals("""{"subscriber_id":"7","status":"closed"}""", request.body.readUtf8())
        val conversation = result.value.toEntity()
        assertEquals(Conversation.Status.CLOSED, conversation.status)
        assertEquals(
            listOf(Conversation.Channel.Instagram(true, Conversation.Channel.Instagram.Status.NoOptIn)),
            conversation.channels,
        )
        server.shutdown()
    }
}
