/*
 * Picks a message adapter by the raw class of the requested type. String payloads get
 * DefaultMessageAdapter kind 1 and ByteArray payloads get kind 0. Any other type is passed to
 * throwIllegalArgument with an explanatory message.
 */
package app.message

import app.util7.ProtoUtils
import app.websocket.AdapterFactory
import app.websocket.MessageAdapter
import preconditions.throwIllegalArgument
import java.lang.reflect.Type

class MessageAdapterFactory() : AdapterFactory {

    override fun createAdapter(type: Type, annotations: Array<out Annotation>): MessageAdapter<*>? {
        val rawType = ProtoUtils.getRawClass(type)
        return when {
            rawType == String::class.java -> {
                // Kind 1 handles text messages
                DefaultMessageAdapter(1)
            }

            rawType == ByteArray::class.java -> {
                // Kind 0 handles byte array messages
                DefaultMessageAdapter(0)
            }

            else -> {
                // The null that follows is reached only if this call returns normally.
                throwIllegalArgument(type, "Type is not supported by this MessageAdapterFactory: ")
                null
            }
        }
    }
}
