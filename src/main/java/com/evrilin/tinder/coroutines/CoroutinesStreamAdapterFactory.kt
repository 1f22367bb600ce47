package com.evrilin.tinder.coroutines

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.streamadapter.coroutines.ReceiveChannelStreamAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Scarlet's coroutine stream adapters: ReceiveChannel as the library's CoroutinesStreamAdapterFactory
 * gives it, and Flow (what the app's socket API returns): a cold flow that opens a channel on the
 * stream for each collector, through the library's ReceiveChannelStreamAdapter.
 */
class CoroutinesStreamAdapterFactory : StreamAdapter.Factory {

    private val channels = com.tinder.streamadapter.coroutines.CoroutinesStreamAdapterFactory()

    override fun create(type: Type): StreamAdapter<Any, Any> {
        val rawType = (type as? ParameterizedType)?.rawType ?: type
        return if (rawType == Flow::class.java) FlowStreamAdapter() else channels.create(type)
    }

    private class FlowStreamAdapter : StreamAdapter<Any, Any> {
        override fun adapt(stream: Stream<Any>): Any =
            flow { emitAll(ReceiveChannelStreamAdapter<Any>().adapt(stream)) }
    }
}
