/*
 * Bundles many unrelated single-argument functions into one class, with the kind code picking the
 * branch: state-machine predicates and extractors, a handler registration, DTO-to-list
 * conversions, string key builders and character tests. Each branch casts its argument to the type
 * it expects, so a mismatched kind and argument throws ClassCastException. A kind with no branch
 * falls through to returning the event of an EventMessage2.
 */
package app.chat.mapper

import android.util.Log
import androidx.datastore.core.CorruptionException
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.PageTagsDto
import com.evrilin.data.api.dto.PagesDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.PostType
import app.websocket.OnConnectionOpened
import app.websocket.OnMessageReceived
import app.websocket.OnStateChange
import app.websocket.StateChange
import app.websocket.EventMessage2
import app.websocket.ConnectStateWithError
import app.websocket.ConnectionSuccess
import app.websocket.Reconnect
import app.automations.KeywordsEmptyState
import app.automations.KeywordsState
import app.templates.TemplateCard
import trigger.InboxItem
import app.statemachine.ClassMatcher
import app.statemachine.TableBuilder
import java.util.ArrayList

// Single-argument lambdas, selected by kind.
internal class SerializerMapper(private val kind: Int) : Function1<Any, Any> {

    override operator fun invoke(elem: Any): Any {
        when (this.kind) {
            0 -> return (elem as StateChange).state == ConnectStateWithError.instance
            1 -> return (elem as EventMessage2).event is OnConnectionOpened
            // Registers a kind 2 ChatEventHandler for Reconnect events on the same TableBuilder,
            // so a Reconnect moves the machine to Initial.
            2 -> {
                (elem as TableBuilder).addHandler(
                    ClassMatcher(Reconnect::class.java),
                    ChatEventHandler(elem as TableBuilder, 2)
                )
                return Unit
            }
            // Registers five entries, one per JSON element type name, each wrapping a c9.c_2 built
            // with 4 through 8 in turn.
            3 -> {
                val builder = elem as ze0.a_2
                builder.a(
                    "JsonPrimitive",
                    cf0.n_2(c9.c_2(4))
                )
                builder.a(
                    "JsonNull",
                    cf0.n_2(c9.c_2(5))
                )
                builder.a(
                    "JsonLiteral",
                    cf0.n_2(c9.c_2(6))
                )
                builder.a(
                    "JsonObject",
                    cf0.n_2(c9.c_2(7))
                )
                builder.a(
                    "JsonArray",
                    cf0.n_2(c9.c_2(8))
                )
                return Unit
            }
            // Writes the key through df0.v_2.a into the builder, then appends a colon and the
            // value, giving key:value.
            4 -> {
                val entry = elem as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as cf0.k_2
                val builder = StringBuilder()
                df0.v_2.a(key, builder)
                return builder.append(':').append(value).toString()
            }
            // Logs the corruption and returns fl.i_2.b in place of the unreadable data rather than
            // rethrowing.
            5 -> {
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", elem as CorruptionException)
                return fl.i_2.b
            }
            6 -> return BannerJavascriptInterface.i(elem as Double)
            // Copies each tag field by field into a new PageTagDto, presizing the list to the tag
            // count; an empty tag list gives an empty list.
            7 -> {
                val tags = (elem as PageTagsDto).tags
                val list = ArrayList<Any>(tags.size)
                val iterator = tags.iterator()
                while (iterator.hasNext()) {
                    val tag = iterator.next() as PageTagDto
                    list.add(PageTagDto(tag.id, tag.name, tag.createdTs, tag.lastUsageTs))
                }
                return list as ArrayList<Any>
            }
            8 -> return ub0.l.H(elem as Set<*>, KeywordsEmptyState.EmptyKeywords)
            9 -> return ub0.l.I(elem as Set<*>, KeywordsState.instance)
            // Both feed-comment kinds clear the chosen post; 10 widens the trigger to all posts,
            // 11 to the next post.
            10 -> return (elem as FlowTrigger.FeedComment).copy(post = null, postType = PostType.ALL_POSTS)
            11 -> return (elem as FlowTrigger.FeedComment).copy(post = null, postType = PostType.NEXT_POST)
            // For id 42 and a type named X the key is home_create_your_own_42_X.
            12 -> {
                val item = elem as InboxItem
                return "home_create_your_own_" + item.id + "_" + item.type.name
            }
            13 -> {
                // For automation 7 and destination 9 the key is home_templates_7_9.
                val card = elem as TemplateCard
                return "home_templates_" + card.automationId + "_" + card.destinationId
            }
            14 -> {
                t2.s_2.j(elem as t2.u_2, 0)
                return Unit
            }
            15 -> return (elem as Pair<*, *>).first as String
            16 -> {
                elem as w5.c_2
                return d6.h_2.a_2()
            }
            // Kinds 17 to 22 are character tests; 17 and 18 match the same character, as do 20 and
            // 21.
            17 -> return (elem as Char) == '-'
            18 -> return (elem as Char) == '-'
            19 -> {
                val ch = elem as Char
                return ch == 'T' || ch == 't'
            }
            20 -> return (elem as Char) == ':'
            21 -> return (elem as Char) == ':'
            22 -> {
                val ch = elem as Char
                // Accepts the digits 0 through 9, since ':' is the character right after '9'.
                return '0' <= ch && ch < ':'
            }
            23 -> {
                // Copies every page into a fresh list sized to the page count.
                val pages = (elem as PagesDto).pages
                val list = ArrayList<Any>(pages.size)
                val iterator = pages.iterator()
                while (iterator.hasNext()) {
                    list.add(iterator.next() as Page)
                }
                return list as ArrayList<Any>
            }
            // Kinds 24 to 28 test or unwrap connection events; 26 casts to ConnectionSuccess, so
            // it needs an argument that passes the kind 25 test.
            24 -> return elem is OnMessageReceived
            25 -> return elem is ConnectionSuccess
            26 -> return (elem as ConnectionSuccess).value
            27 -> return (elem as StateChange).state
            28 -> return (elem as OnStateChange).state
        }

        return (elem as EventMessage2).event
    }
}
