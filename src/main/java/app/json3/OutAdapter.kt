/*
 * Reads content from a JSON object whose field name picks the content type and whose value is
 * parsed by the matching type adapter. Writing sends each ListBase subtype to that same adapter.
 * Keys such as "card", "cards", "img", "otn", "ctx_cards", "audio" and "post_share" equal the name
 * of the adapter they call. Question and TypedItem share PolymorphicItemAdapter through its
 * VALUE_ADAPTER and TYPE_ADAPTER, under the keys "qn" and "ukwn".
 */
package app.json3

import app.messaging.AudioUrl
import app.messaging.CardMessage
import app.messaging.CardsMessage
import app.messaging.ContextCardMessage
import app.messaging.ContextCardsMessage
import app.messaging.File2
import app.messaging.Gif
import app.messaging.Image2
import app.messaging.ListBase
import app.messaging.Location
import app.messaging.MmsMessage
import app.messaging.OtnRequest
import app.messaging.PostShare
import app.messaging.Question
import app.messaging.SmsAction
import app.messaging.StoryMention2
import app.messaging.StoryReply2
import app.messaging.TextMessage2
import app.messaging.TypedItem
import app.messaging.WhatsappList
import app.messaging.WhatsappTemplate
import app.json4.NamedJsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object OutAdapter : NamedJsonAdapter<ListBase> {

    override val name: String
        get() = "out"

    /**
     * As an expression body with no else branch, this when must be exhaustive, so a new ListBase
     * subtype needs a branch here or compilation fails. Branches are tried in order, so TypedItem,
     * listed last, is reached only by values that match no earlier type.
     */
    override fun writeBody(out: JsonWriter, value: ListBase) = when (value) {
        is TextMessage2 -> TextAdapter.write(out, value)
        is SmsAction -> SmsAdapter.write(out, value)
        is MmsMessage -> MmsJsonAdapter.write(out, value)
        is Image2 -> ImgAdapter.write(out, value)
        is Gif -> GifJsonAdapter.write(out, value)
        is File2 -> FileJsonAdapter.write(out, value)
        is CardMessage -> CardAdapter.write(out, value)
        is CardsMessage -> CardsAdapter.write(out, value)
        is Question -> PolymorphicItemAdapter.VALUE_ADAPTER.write(out, value)
        is OtnRequest -> OtnAdapter.write(out, value)
        is ContextCardMessage -> ContextCardJsonAdapter.write(out, value)
        is ContextCardsMessage -> CtxCardsAdapter.write(out, value)
        is WhatsappTemplate -> TemplateAdapter.write(out, value)
        is WhatsappList -> WaListAdapter.write(out, value)
        is StoryReply2 -> StoryReplyAdapter.write(out, value)
        is StoryMention2 -> StoryMentionAdapter.write(out, value)
        is PostShare -> PostShareAdapter.write(out, value)
        is AudioUrl -> AudioAdapter.write(out, value)
        is Location -> LocationJsonAdapter.write(out, value)
        is TypedItem -> PolymorphicItemAdapter.TYPE_ADAPTER.write(out, value)
    }

    /**
     * Each field name is consumed before the adapter call, so every read call starts at that
     * field's value.
     */
    override fun readBody(input: JsonReader): ListBase {
        var content: ListBase? = null
        input.beginObject()
        // The field name selects the content type.
        while (input.hasNext()) {
            // An unknown key throws IllegalArgumentException at once; if several known keys
            // appear, each is parsed and the last one wins.
            when (val type = input.nextName()) {
                "txt" -> content = TextAdapter.read(input)
                "sms" -> content = SmsAdapter.read(input)
                "mms" -> content = MmsJsonAdapter.read(input)
                "img" -> content = ImgAdapter.read(input)
                "gif" -> content = GifJsonAdapter.read(input)
                "file" -> content = FileJsonAdapter.read(input)
                "card" -> content = CardAdapter.read(input)
                "cards" -> content = CardsAdapter.read(input)
                "qn" -> content = PolymorphicItemAdapter.VALUE_ADAPTER.read(input)
                "otn" -> content = OtnAdapter.read(input)
                "ctx_card" -> content = ContextCardJsonAdapter.read(input)
                "ctx_cards" -> content = CtxCardsAdapter.read(input)
                "tmpl" -> content = TemplateAdapter.read(input)
                "wa_list" -> content = WaListAdapter.read(input)
                "story_reply" -> content = StoryReplyAdapter.read(input)
                "story_mention" -> content = StoryMentionAdapter.read(input)
                "post_share" -> content = PostShareAdapter.read(input)
                "audio" -> content = AudioAdapter.read(input)
                "loc" -> content = LocationJsonAdapter.read(input)
                "ukwn" -> content = PolymorphicItemAdapter.TYPE_ADAPTER.read(input)
                else -> throw IllegalArgumentException("Unsupported @type $type")
            }
        }
        input.endObject()
        // An empty object leaves content null and checkNotNull throws IllegalStateException, as it
        // does when the last field's adapter returned null.
        return checkNotNull(content)
    }
}
