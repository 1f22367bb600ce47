// The live chat socket: a page channel asked for while offline is only remembered; when the server
// answers the handshake, the client subscribes to the user's own channel first, then to that page channel.
package com.evrilin.data.api.service.ws

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage
import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessage
import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessageJsonReader
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.data.db.converter.MessageSendAdditionalDataTypeConverter
import com.evrilin.data.db.converter.RecentsTypeConverter
import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Event
import com.tinder.scarlet.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.create

/**
 * Exercises WebSocketClientImpl with a fake socket API, a real in-memory page store and every
 * dispatcher Unconfined, so its work runs inline in the test's calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebSocketClientImplTest {

    /**
     * A SharedFlow with no replay and no buffer: a message emitted before the client collects is
     * lost, and an emit with a collector waits until the collector takes it.
     */
    private val messages = MutableSharedFlow<DownstreamMessage>()
    /**
     * Every upstream message the client sends, in order.
     */
    private val sent = mutableListOf<UpstreamMessage>()
    /**
     * The state and event streams are empty, so only messages pushed into the shared flow reach
     * the client.
     */
    private val api = object : WebSocketApi {
        override fun observeState() = emptyFlow<State>()
        override fun sendMessage(message: UpstreamMessage) = sent.add(message)
        override fun observeMessage() = messages
        override fun observeEvent() = emptyFlow<Event>()
    }

    @Test
    fun handshakeReplySubscribesOwnAndPageChannels() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val moshi = Moshi.Builder().build()
        val db = Room.inMemoryDatabaseBuilder(context, AppRoomDatabase::class.java)
            .addTypeConverter(MessageSendAdditionalDataTypeConverter(moshi))
            .addTypeConverter(RecentsTypeConverter(moshi))
            .allowMainThreadQueries().build()
        val localStore = PageLocalStore(db, Dispatchers.Unconfined)
        // Retrofit here only builds the remote store's service interfaces; create() infers each
        // interface from PageRemoteStore's parameter types.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val remoteStore = PageRemoteStore(
            context, retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(),
            retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), Dispatchers.Unconfined,
        )
        // The credentials name the user's own channel user#7, which must be subscribed before any
        // page channel.
        val client = WebSocketClientImpl(
            api, WebSocketCredentials(myId = "7", token = "t", timestamp = "1", myChannel = "user#7"), localStore,
            object : ConversationLabelsRepository.Factory {
                // Label repositories throw if created, so the test fails if the client acts on a
                // label event.
                override fun create(pageId: Page.Id): ConversationLabelsRepository = error("no label events here")
            },
            object : LabelAssignmentFinishedFlow, Flow<ConversationLabelBo.Id> by emptyFlow() {
                override fun emit(labelId: ConversationLabelBo.Id) = Unit
            },
            PageRepository(remoteStore, localStore), Dispatchers.Unconfined, CoroutineScope(Dispatchers.Unconfined),
        )

        // Before the handshake reply, subscribing sends nothing; the channel is only remembered.
        client.subscribe("page#1")
        assertEquals(emptyList<UpstreamMessage>(), sent)

        // emit waits for the client's collector, and with everything Unconfined its handling runs
        // before emit returns, so sent can be checked right after.
        messages.emit(DownstreamMessage.Control.Connect(uid = "1"))
        // Subscribe ids count up from 1 in send order, and the own channel goes first although the
        // page channel was asked for earlier.
        assertEquals(
            listOf(UpstreamMessage.Subscribe("1", "user#7"), UpstreamMessage.Subscribe("2", "page#1")),
            sent,
        )
        db.close()
    }

    @Test
    fun pingAndDisconnectAreWrittenAsTheirMethods() {
        // With only UpstreamMessageJsonReader added, ping and disconnect serialize as the uid
        // followed by a method name.
        val adapter = Moshi.Builder().add(UpstreamMessageJsonReader).build().adapter(UpstreamMessage::class.java)
        assertEquals("""{"uid":"3","method":"ping"}""", adapter.toJson(UpstreamMessage.Ping("3")))
        assertEquals("""{"uid":"4","method":"disconnect"}""", adapter.toJson(UpstreamMessage.Disconnect("4")))
    }
}
