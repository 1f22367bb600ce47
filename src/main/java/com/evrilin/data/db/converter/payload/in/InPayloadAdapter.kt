/*
 * Serializes every kind of InPayload by handing it to the case adapter for its subtype. On
 * reading, it expects a JSON object whose key names a case adapter, for example "loc" or "sms".
 * The reader is passed to that adapter while positioned at the key's value, and the adapter
 * consumes the value and builds the subtype. On writing, it picks the case adapter by the Kotlin
 * subtype of the value. The result reads back correctly only if each case adapter's name is
 * distinct and paired with the same subtype in both directions.
 */
package com.evrilin.data.db.converter.payload.`in`

import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.InPayload.Audio
import com.evrilin.domain.entity.InPayload.Fallback
import com.evrilin.domain.entity.InPayload.File
import com.evrilin.domain.entity.InPayload.Image
import com.evrilin.domain.entity.InPayload.Location
import com.evrilin.domain.entity.InPayload.PostShare
import com.evrilin.domain.entity.InPayload.Product
import com.evrilin.domain.entity.InPayload.Products
import com.evrilin.domain.entity.InPayload.Sms
import com.evrilin.domain.entity.InPayload.StoryMention
import com.evrilin.domain.entity.InPayload.StoryReply
import com.evrilin.domain.entity.InPayload.Text
import com.evrilin.domain.entity.InPayload.Unknown
import com.evrilin.domain.entity.InPayload.Video
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object InPayloadAdapter : Adapter<InPayload> {

    override val name = "in"

    @Suppress("ComplexMethod")
    override fun JsonReader.doRead(): InPayload {
        // This stays null if the object has no keys, and the requireNotNull below then throws. If
        // the object holds several known keys, each one is read and the last one wins.
        var result: InPayload? = null

        beginObject()
        while (hasNext()) {
            val readNameAndValue = nextName()
            // An unrecognised type key throws an argument exception rather than skipping its
            // value. The whole payload then fails to read instead of coming back partly empty.
            result = when (readNameAndValue) {
                InTextAdapter.name -> InTextAdapter.read(this)
                InSmsAdapter.name -> InSmsAdapter.read(this)
                InImageAdapter.name -> InImageAdapter.read(this)
                InAudioAdapter.name -> InAudioAdapter.read(this)
                InVideoAdapter.name -> InVideoAdapter.read(this)
                InFallbackAdapter.name -> InFallbackAdapter.read(this)
                InProductAdapter.name -> InProductAdapter.read(this)
                InProductsAdapter.name -> InProductsAdapter.read(this)
                InStoryReplyAdapter.name -> InStoryReplyAdapter.read(this)
                InStoryMentionAdapter.name -> InStoryMentionAdapter.read(this)
                InPostShareAdapter.name -> InPostShareAdapter.read(this)
                InUnknownAdapter.name -> InUnknownAdapter.read(this)
                InFileAdapter.name -> InFileAdapter.read(this)
                InLocationAdapter.name -> InLocationAdapter.read(this)
                else -> throwArgumentEx("Unsupported @type $readNameAndValue")
            }
        }
        endObject()

        // The payload is guaranteed non-null here only if the object held at least one supported
        // key.
        return requireNotNull(result)
    }

    @Suppress("ComplexMethod")
    override fun JsonWriter.doWrite(value: InPayload) {
        // Every subtype goes to the adapter that doRead pairs with the same name. Unknown is
        // tested last, so a value matching several branches goes to the first branch it matches.
        when (value) {
            is Text -> InTextAdapter.write(this, value)
            is Sms -> InSmsAdapter.write(this, value)
            is Image -> InImageAdapter.write(this, value)
            is Audio -> InAudioAdapter.write(this, value)
            is Video -> InVideoAdapter.write(this, value)
            is Fallback -> InFallbackAdapter.write(this, value)
            is Product -> InProductAdapter.write(this, value)
            is Products -> InProductsAdapter.write(this, value)
            is StoryReply -> InStoryReplyAdapter.write(this, value)
            is StoryMention -> InStoryMentionAdapter.write(this, value)
            is PostShare -> InPostShareAdapter.write(this, value)
            is File -> InFileAdapter.write(this, value)
            is Location -> InLocationAdapter.write(this, value)
            is Unknown -> InUnknownAdapter.write(this, value)
        }
    }
}
