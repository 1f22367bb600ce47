/*
 * Drives BackendStub through the app's Retrofit services, end to end. The steps must run in this
 * order, since each one uses an id or token produced by the one before it. One OkHttp client
 * serves both the Retrofit calls and the raw post helper. Its AuthInterceptor is given a lambda
 * over the mutable token, so every request sees the value set after sign-in without rebuilding the
 * client.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.backendstub.BackendStub
import com.evrilin.data.api.adapter.ChannelJsonReader
import com.evrilin.data.api.adapter.ChannelProfileJsonReader
import com.evrilin.data.api.adapter.CufJsonReader
import com.evrilin.data.api.adapter.MoshiConverterFactoryWrapper
import com.evrilin.data.api.adapter.PageJsonReader
import com.evrilin.data.api.adapter.message.MessageJsonReader
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.api.dto.SetSystemFieldRequestDto
import com.evrilin.data.api.interceptor.AuthInterceptor
import com.evrilin.moshi.ex.retrofit.MoshiEnumConverterFactory
import com.evrilin.moshi.ex.unknown.EnumWithUnknownJsonAdapterFactory
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookApi
import com.evrilin.ui.signin.connect.facebook.data.ConnectFbPageRequestDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/**
 * The backend stand-in through the app's own services: sign in with the provider's token, connect a page, a contact writes
 * in (the contact's side, outside the app), the page's admin sets the contact's email and replies; the conversation,
 * its messages and the contact come back with those changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendStubServicesTest {

    /**
     * runBlocking<Unit> fixes the test's return type for JUnit, and use closes the started stub
     * when the block ends, on failure too.
     */
    @Test
    fun signInCreateContactAndConversationReadThemBack() = runBlocking<Unit> { BackendStub(setupFile = null).start().use { stub ->
        var token: String? = null
        val client = OkHttpClient.Builder().addNetworkInterceptor(AuthInterceptor { token }).build()
        // Moshi as ApiModule.provideMoshi adds the readers these services' DTOs need, reflection last; the "sealed:type"
        // DTOs go through their generated-adapter classes.
        val moshi = Moshi.Builder().add(EnumWithUnknownJsonAdapterFactory).add(PageJsonReader).add(ChannelJsonReader)
            .add(ChannelProfileJsonReader).add(MessageJsonReader).add(CufJsonReader)
            .add(KotlinJsonAdapterFactory()).build()
        // Retrofit rejects a base URL without a trailing slash. It tries converter factories in
        // the order they were added, so MoshiEnumConverterFactory only gets types the wrapped
        // Moshi factory declines.
        val retrofit = Retrofit.Builder().baseUrl(stub.url + "/").client(client)
            .addConverterFactory(MoshiConverterFactoryWrapper(MoshiConverterFactory.create(moshi)))
            .addConverterFactory(MoshiEnumConverterFactory).build()
        // Posts raw JSON to the stub's own endpoints, outside the app's services, and parses the
        // reply as an untyped Map. The two !! fail the test if the stub answers with no body or
        // with JSON null.
        fun post(path: String, json: String) = moshi.adapter(Map::class.java).fromJson(client.newCall(Request.Builder()
            .url(stub.url + path).post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())!!

        // The sign-in provider after the user agrees: a token for profile 77 that grants page 42.
        val consent = post("/stub/provider/consent", """{"provider":"facebook","id":"77","name":"Bo","pages":[{"id":"42","name":"Shop"}]}""")
        // The returned token is stored in the variable the interceptor reads, so every later call
        // carries it.
        token = retrofit.create<AuthApi>().fb(fbAuthData = FbAuthDataDto("77", consent["token"] as String)).execute().body()!!.data.token
        assertEquals("42", retrofit.create<ConnectFacebookApi>().connectPage(ConnectFbPageRequestDto("42", null)).accountId)

        // The stub answers with the new contact's subscriber_id, which every later call uses.
        val contactId = post("/stub/fb42/inbound", """{"name":"Ann","channel":"facebook","text":"Hi, are you open?"}""")["subscriber_id"] as String
        val subscribers = retrofit.create<SubscriberApi>()
        // This call's response is not checked here; only the final info assertion shows whether
        // the field was stored.
        subscribers.setSystemField("42", SetSystemFieldRequestDto(contactId, "email", "ann@example.org")).execute()
        val liveChat = retrofit.create<LiveChatApi>()
        val reply = MessageToSendDto(contactId, text = "Yes, until six")
        assertEquals(200, liveChat.sendMessage("42", reply).code())

        // single() also asserts that the page has exactly one conversation.
        val conversation = liveChat.threads("42").execute().body()!!.conversations.single()
        assertEquals(contactId to "Ann", conversation.userId to conversation.user.name)
        assertEquals(listOf(ConversationDto.Channel.Facebook::class), conversation.channels!!.map { it::class })
        val messages = liveChat.messages("42", contactId, "facebook").execute().body()!!.messages
        // The list comes back newest first: the reply sent last precedes the inbound message.
        assertEquals(listOf("msgout_lc", "msgin"), messages.map { it.type })
        // The outgoing message read back carries the clientId the reply DTO was built with, which
        // ties it to that reply.
        assertEquals(reply.clientId, (messages.first().model as MessageModelDto.Out).clientId)
        assertEquals("ann@example.org", subscribers.info("42", contactId).execute().body()!!.profile.sufs.email)
    } }
}
