/*
 * Packs up to four captured values and an integer selector into one function object, and invoke
 * casts those values and its single argument to whatever types the selected branch expects before
 * running it. The fourteen branches cover a preference-backed recent-entry set, lifecycle and
 * navigation callbacks, waveform resampling from a measured size, lazy list and grid item
 * builders, SQLite reads that map rows to conversation and message records, a delete and a payload
 * update, and building a live chat fragment with its arguments. Which slot holds which value
 * depends entirely on kind, so constructors and callers must fill the slots the branch reads. A
 * mismatch only shows up as a ClassCastException when invoke runs. Branches keep no state of their
 * own between calls; they only read and mutate the objects they were given.
 */
package app.dispatch

import pagejson.PageAbilityCodec
import pagejson.PageAdapters
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.o1_2
import androidx.lifecycle.LifecycleOwner
import audio.Waveform
import catalog.CatalogTab
import catalogui.CatalogHeader
import catalogui.TabRowContent
import app.ui.attachments.ComposeUtils
import chat.ChatMessage
import app.messaging.DeliveryStatus
import chat.ListAlias
import chat.PayloadUpdate
import chat.SenderInfo
import com.braze.managers.m0_2
import com.braze.storage.ICardStorageProvider
import com.evrilin.data.db.dbo.ConversationDbo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment
import composables.ActionContent
import composition.ContentLambda
import androidx.room.util.getColumnIndexOrThrow
import effects.ListStateObserver
import effects.ObserverDisposer
import app.data.model.AssignedManager
import entities.ConversationStatus
import entities.ConversationWithLabelDbo
import app.data.model.LastMessage
import app.data.model.PageUserId
import app.data.model.SimpleUser2
import grid.GridScope
import app.conversation.AiIntent
import inbox.ConversationLabel
import inbox.InboxListAlias
import java.io.Serializable
import kotlin.jvm.internal.Ref
import lazylist.LazyScope
import lazylist.ListState
import lists.ItemList
import app.common.util.AppHelpers
import navhost.NavHandler
import navigation.NavEntry
import navigation.NavTarget
import org.json.JSONArray
import postitems.PostItemsContent
import preferences.PreferenceReader
import prefs.MutablePrefs
import prefs.PrefKey
import app.conversation4.ConversationRepositoryImpl
import repository.MessageRepositoryImpl
import runtime.DisposableScope
import runtime.MutableValue
import screens.LiveChatHostArgs
import screens.SnippetItemContent
import selectpost.SelectionHeaderContent
import app.coroutines2.SnippetItem
import sqlite.SqlDatabase
import units.PackedSize
import users.LimiterMapper
import waveform.WaveformSample

/** Runs one of several database reads and writes, list builders and callbacks, chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 9 task. pageId is stored in first and sql in second, matching the slots the
     * kind 9 branch reads, so the stored order differs from the parameter order.
     */
    constructor(sql: String, pageId: Page.Id, userId: User.Id, channelIds: Set<*>) : this(pageId, sql, userId, channelIds, 9)

    /**
     * Builds a kind 7 task that stores pageId in first, agentId in second, alias in third and
     * status in fourth, which is where the kind 7 branch looks for them.
     */
    constructor(
        pageId: Page.Id,
        alias: InboxListAlias,
        status: ConversationStatus?,
        converters: ConversationRepositoryImpl,
        agentId: String?,
    ) : this(pageId, agentId, alias, status, 7)

    /**
     * Chooses the branch by kind, with any value outside 0 to 12 falling to the grid builder. p1
     * must match the branch: MutablePrefs for 0, a scope or entry for the callbacks, SqlDatabase
     * for 7 to 11. The result is null, Unit, a list, a disposer, a fragment, or whatever kind 2's
     * call returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Records entry in the string set at setKey. A repeat of the last recorded entry is
            // only moved between keys. A new entry bumps a shared counter and may evict one stored
            // string before it is added.
            0 -> {
                val store = first as RecentEntryStore
                val entry = second as String
                val expected = third as String
                val setKey = fourth as PrefKey
                val prefs = p1 as MutablePrefs
                // Default for the counter when the preference has never been written, so a fresh
                // store counts from zero.
                val zero: Long = 0L
                // Same entry as the one recorded last: the counter is left alone. When
                // store.findKey reports a key for the entry whose name differs from expected, the
                // entry is removed through the store and added under setKey while holding the
                // store's lock.
                if ((PreferenceReader.getOrDefault(prefs, RecentEntryStore.lastEntryKey, "") as String) == entry) {
                    val foundKey = store.findKey(prefs, entry)
                    if (foundKey != null && foundKey.name != expected) {
                        synchronized(store) {
                            store.remove(prefs, entry)
                            // Builds a fresh HashSet from the stored set, or an empty one when
                            // absent, and writes the whole set back under setKey.
                            val set = HashSet(PreferenceReader.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                            set.add(entry)
                            prefs.putStringSet(setKey, set)
                        }
                    }
                } else {
                    val counterKey = RecentEntryStore.counterKey
                    var count = PreferenceReader.getOrDefault(prefs, counterKey, zero) as Long
                    // Once the counter reaches 30, the smallest stored entry is evicted first.
                    if (count + 1L == 30L) {
                        // Only a stored count of exactly 29 triggers this. The counter is re-read
                        // under the lock and every Set-valued preference is scanned. Example: with
                        // stored count 29, the scan evicts one string and count becomes 28, then
                        // the write after the block stores 29 again, so the counter stays at 29
                        // while the store is full.
                        synchronized(store) {
                            val current = PreferenceReader.getOrDefault(prefs, counterKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            for (mapEntry in prefs.asMap().entries) {
                                val value = mapEntry.value
                                if (value is Set<*>) {
                                    for (element in value) {
                                        val item = element as String
                                        // Keeps the running minimum under String.compareTo, which
                                        // orders by UTF-16 code units. Items equal to or above the
                                        // current minimum are skipped, so on ties the first one
                                        // seen wins.
                                        if (oldest != null && oldest.compareTo(item) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (mapEntry.key as PrefKey).name
                                        oldest = item
                                        oldestSet = value
                                    }
                                }
                            }
                            // Copies the set that held the minimum, drops that one string, and
                            // writes it back under a PrefKey rebuilt from the stored key name.
                            val remaining = HashSet(oldestSet)
                            remaining.remove(oldest)
                            prefs.putStringSet(PrefKey(oldestKeyName), remaining)
                            count = current - 1L
                            prefs.put(RecentEntryStore.counterKey, count)
                        }
                    }
                    // Adds the new entry, stores count plus one, and records the entry as the last
                    // one. An immediate repeat of the same entry therefore takes the first branch
                    // instead of counting twice.
                    val set = HashSet(PreferenceReader.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                    set.add(entry)
                    prefs.putStringSet(setKey, set)
                    prefs.put(RecentEntryStore.counterKey, count + 1L)
                    prefs.put(RecentEntryStore.lastEntryKey, entry)
                }
                // The preference edit has no result value.
                null
            }

            // p1 is only checked to be a DisposableScope and is not used further.
            1 -> {
                val owner = first as LifecycleOwner
                val listState = second as ListState
                val values = third as Map<*, *>
                val state = fourth as MutableValue
                p1 as DisposableScope
                // The observer receives the list state, the value map and the mutable state, and
                // is attached to the owner's lifecycle. The returned ObserverDisposer is given the
                // same owner and observer.
                val observer = ListStateObserver(listState, values, state, 0)
                owner.lifecycle.addObserver(observer)
                ObserverDisposer(0, owner, observer)
            }

            // Forwards the four slots, cast to the types the callee takes, together with the
            // untouched argument. The callee's result is returned unchanged.
            2 -> com.braze.models.h_2.a(
                first as m0_2,
                second as ICardStorageProvider,
                third as com.braze.analytics.b_2,
                fourth as JSONArray,
                p1,
            )

            3 -> {
                val called = first as Ref.BooleanRef
                val handler = second as NavHandler
                val target = third as NavTarget
                val args = fourth as Bundle
                val entry = p1 as NavEntry
                // The flag is set before navigating, so whoever holds the BooleanRef can tell
                // afterwards that this callback ran, even if navigate throws.
                called.element = true
                // Navigates to the captured target with the captured arguments and the entry
                // passed in, adding no extra items (empty list).
                handler.navigate(target, args, entry, emptyList<Any?>())
                Unit
            }

            // Turns a measured width into bars: barCount is width divided by the per-bar column
            // count. The waveform is resampled to that many amplitudes, and the result is
            // published as timed samples in bars.
            4 -> {
                val columns = first as Ref.IntRef
                val waveform = second as Waveform
                val barDuration = third as MutableValue
                val bars = fourth as MutableValue
                // The packed size keeps the width in its upper 32 bits; shifting right by 32
                // extracts it. A width of zero or less leaves both outputs untouched.
                val width = ((p1 as PackedSize).packedValue shr 32).toInt()
                if (width > 0) {
                    // Integer division, so leftover pixels are dropped. Example: width 300 with 6
                    // columns per bar gives 50 bars.
                    val barCount = width / columns.element
                    if (barCount > 0) {
                        // With a 10000 ms waveform and 50 bars, each bar spans 200 ms. When
                        // barCount is 0, the previous duration is kept.
                        barDuration.value = waveform.durationMs / barCount
                    }
                    val amplitudes: List<Float> = waveform.samples.map { it.amplitude }
                    // Resample the amplitudes to exactly barCount values.
                    var resampled: List<Float> = amplitudes
                    // Zero bars give an empty list, and no amplitudes give barCount zeros. When
                    // both sizes are equal, none of the branches below applies and the amplitudes
                    // are used unchanged.
                    if (barCount == 0) {
                        resampled = emptyList()
                    } else if (amplitudes.isEmpty()) {
                        val zeros = ArrayList<Float>(barCount)
                        for (i in 0 until barCount) {
                            zeros.add(0f)
                        }
                        resampled = zeros
                    } else if (barCount > amplitudes.size) {
                        // Stretch: interpolate linearly between neighbouring samples.
                        val step = barCount.toFloat() / amplitudes.size
                        // step is the number of output bars per source sample. range covers the
                        // output indices that interpolate between source and source + 1.
                        var range = 0f..step
                        val stretched = ArrayList<Float>(barCount)
                        for (i in 0 until barCount) {
                            stretched.add(0f)
                        }
                        var target = 0
                        var source = 0
                        // Example: amplitudes [0, 1] to 4 bars gives step 2 and range 0..2.
                        // Targets 0, 1 and 2 take fractions 0, 0.5 and 1, giving 0, 0.5 and 1.
                        // Target 3 moves source to 1 and range to 2..4, with fraction 0.5 between
                        // 1 and itself, giving [0, 0.5, 1, 1].
                        while (target < barCount) {
                            val end = range.endInclusive
                            if (target <= end.toInt()) {
                                val current = amplitudes[source]
                                // The last sample has no successor, so it interpolates with itself
                                // and stays flat.
                                val next = amplitudes.getOrNull(source + 1) ?: amplitudes[source]
                                val fraction = (target - range.start) / step
                                stretched[target] = next * fraction + (1 - fraction) * current
                                target++
                                continue
                            }
                            // Once target passes the range end, the next source sample is used and
                            // range slides forward by one step.
                            source++
                            range = end..(end + step)
                        }
                        resampled = stretched
                    } else if (barCount < amplitudes.size) {
                        // Shrink: average samples into buckets, splitting boundary samples by weight.
                        val step = amplitudes.size.toFloat() / barCount
                        // Each bucket sums step samples' worth of amplitude. A sample straddling a
                        // boundary is split by the boundary's fractional part.
                        val sums = ArrayList<Float>(barCount)
                        for (i in 0 until barCount) {
                            sums.add(0f)
                        }
                        val size = amplitudes.size
                        var boundary = step
                        var target = 0
                        // Example: [1, 2, 3, 4, 5] to 2 bars gives step 2.5. Bucket 0 takes 1 + 2
                        // + 0.5*3 = 4.5, and bucket 1 takes 0.5*3 + 4 + 5 = 10.5. Dividing by 2.5
                        // gives [1.8, 4.2].
                        for (source in 0 until size) {
                            val boundaryIndex = boundary.toInt()
                            if (source < boundaryIndex) {
                                val sum = sums[target]
                                sums[target] = amplitudes[source] + sum
                            } else if (source == boundaryIndex) {
                                val one = 1f
                                // The fractional part of the boundary is the share of this sample
                                // that belongs to the current bucket; the rest goes to the next
                                // bucket.
                                val fraction = boundary % one
                                val sum = sums[target]
                                sums[target] = amplitudes[source] * fraction + sum
                                // The last bucket never advances, so the boundary stops moving and
                                // the remaining samples keep landing in it.
                                if (target != sums.size - 1) {
                                    target++
                                    val nextSum = sums[target]
                                    sums[target] = (one - fraction) * amplitudes[source] + nextSum
                                    boundary += step
                                }
                            }
                        }
                        // Dividing each bucket sum by step turns it into an average over the
                        // samples it covers.
                        resampled = sums.map { it / step }
                    }
                    // Each bar's time offset is its index times the bar duration. Example: at 200
                    // ms per bar, offsets run 0, 200, 400 and so on.
                    val samples = resampled.mapIndexed { index, amplitude ->
                        WaveformSample(amplitude, (barDuration.value as Number).toLong() * index)
                    }
                    // Replaces the published bars with a new list wrapper rather than mutating the
                    // previous one.
                    bars.value = ItemList(samples)
                }
                Unit
            }

            5 -> {
                val tabs = first as List<*>
                val context = second as Context
                val onTabAction = third as Function1<Any?, Any?>
                val onFooterAction = fourth as Function0<Any?>
                val scope = p1 as LazyScope
                // Emits a header item, then one row per tab in list order, then a footer wired to
                // onFooterAction. Every element of tabs must be a CatalogTab.
                LazyScope.addItem(scope, null, CatalogHeader.content, 3)
                for (element in tabs) {
                    val tab = element as CatalogTab
                    val content = TabRowContent(tab, context, onTabAction, 0)
                    LazyScope.addItem(scope, null, ContentLambda(content, 961579750, true), 3)
                }
                val footer = ActionContent(8, onFooterAction)
                LazyScope.addItem(scope, null, ContentLambda(footer, 1082160755, true), 3)
                Unit
            }

            6 -> {
                val snippets = first as List<*>
                val onHeaderAction = second as Function0<Any?>
                val onSnippetAction = third as Function2<Any?, Any?, Any?>
                val onSnippetEvent = fourth as Function1<Any?, Any?>
                val scope = p1 as LazyScope
                // Emits a header wired to onHeaderAction, then one item per snippet. Each item
                // receives its list index together with both snippet callbacks.
                val header = ActionContent(13, onHeaderAction)
                LazyScope.addItem(scope, null, ContentLambda(header, 1520926735, true), 3)
                snippets.forEachIndexed { index, element ->
                    val snippet = element as SnippetItem
                    val content = SnippetItemContent(snippet, onSnippetAction, index, onSnippetEvent)
                    LazyScope.addItem(scope, null, ContentLambda(content, 1801998759, true), 3)
                }
                Unit
            }

            7 -> {
                // Lists the conversations in one inbox alias of a page, optionally filtered by
                // status and assigned agent. Each conversation is paired with a label, and the
                // results are returned newest sort_id first.
                val pageId = first as Page.Id
                val alias: ListAlias = third as InboxListAlias
                val status = fourth as ConversationStatus?
                val agentId = second as String?
                val db = p1 as SqlDatabase
                // The alias join limits rows to conversations in the alias. The two LEFT JOINs
                // attach labels, so a conversation yields one row per label, or one row with all
                // l_ columns NULL when it has none.
                val stmt = db.prepare(
                    "\n" +
                        "        SELECT c.*,\n" +
                        "               l.page_id   AS l_page_id,\n" +
                        "               l.id        AS l_id,\n" +
                        "               l.name      AS l_name,\n" +
                        "               l.emoji     AS l_emoji,\n" +
                        "               l.is_available AS l_is_available,\n" +
                        "               l.order_index AS l_order_index,\n" +
                        "               l.is_enabled AS l_is_enabled,\n" +
                        "               l.ai_intent AS l_ai_intent\n" +
                        "        FROM conversations c\n" +
                        "        JOIN conversation_list_alias_cross_ref clf\n" +
                        "          ON clf.page_id = c.page_id AND clf.user_id = c.user_id\n" +
                        "        LEFT JOIN conversation_label_cross_ref cl\n" +
                        "          ON cl.page_id = c.page_id AND cl.user_id = c.user_id\n" +
                        "        LEFT JOIN conversation_labels l\n" +
                        "          ON l.id = cl.label_id AND l.page_id = cl.page_id\n" +
                        "        WHERE clf.page_id = ?\n" +
                        "          AND clf.alias = ?\n" +
                        "          AND (? IS NULL OR c.status = ?)\n" +
                        "          AND (? IS NULL\n" +
                        "            OR (? = '' AND c.assigned_agent_id IS NULL)\n" +
                        "            OR (? <> '' AND c.assigned_agent_id = ?))\n" +
                        "        ORDER BY c.sort_id DESC\n" +
                        "    ",
                )
                val out = ArrayList<ConversationWithLabelDbo>()
                try {
                    // Placeholders are bound in order: page, alias, status twice, then agentId
                    // four times, matching the eight ? marks in the query.
                    stmt.bindText(1, PageAbilityCodec.idToString(pageId))
                    stmt.bindText(2, alias.asStringId())
                    // Status fills both slot 3 and slot 4. A null status makes the IS NULL test
                    // pass and removes the status filter; otherwise c.status must equal its string
                    // form.
                    if (status == null) {
                        stmt.bindNull(3)
                    } else {
                        stmt.bindText(3, ConversationRepositoryImpl.stateToString(status))
                    }
                    if (status == null) {
                        stmt.bindNull(4)
                    } else {
                        stmt.bindText(4, ConversationRepositoryImpl.stateToString(status))
                    }
                    // agentId fills slots 5 to 8. Null means any agent, an empty string means only
                    // unassigned conversations, and any other value must equal assigned_agent_id
                    // exactly.
                    if (agentId == null) {
                        stmt.bindNull(5)
                    } else {
                        stmt.bindText(5, agentId)
                    }
                    if (agentId == null) {
                        stmt.bindNull(6)
                    } else {
                        stmt.bindText(6, agentId)
                    }
                    if (agentId == null) {
                        stmt.bindNull(7)
                    } else {
                        stmt.bindText(7, agentId)
                    }
                    if (agentId == null) {
                        stmt.bindNull(8)
                    } else {
                        stmt.bindText(8, agentId)
                    }
                    // Column positions are looked up once before stepping. A column missing from
                    // the result makes getColumnIndexOrThrow throw before any row is read.
                    val cStatus = getColumnIndexOrThrow(stmt, "status")
                    val cRead = getColumnIndexOrThrow(stmt, "read")
                    val cLastRead = getColumnIndexOrThrow(stmt, "last_read_by_user_message_id")
                    val cPaused = getColumnIndexOrThrow(stmt, "automation_paused_until_ms")
                    val cChannels = getColumnIndexOrThrow(stmt, "channels")
                    val cTimestamp = getColumnIndexOrThrow(stmt, "timestamp_ms")
                    val cLastSynced = getColumnIndexOrThrow(stmt, "last_synced_ms")
                    val cSortId = getColumnIndexOrThrow(stmt, "sort_id")
                    val cPageId = getColumnIndexOrThrow(stmt, "page_id")
                    val cUserId = getColumnIndexOrThrow(stmt, "user_id")
                    val cUserName = getColumnIndexOrThrow(stmt, "user_name")
                    val cUserTitle = getColumnIndexOrThrow(stmt, "user_title")
                    val cUserAvatar = getColumnIndexOrThrow(stmt, "user_avatar_url")
                    val cUserStatus = getColumnIndexOrThrow(stmt, "user_status")
                    val cUserPhone = getColumnIndexOrThrow(stmt, "user_phoneCountryCode")
                    val cMsgId = getColumnIndexOrThrow(stmt, "msg_id")
                    val cMsgDelivery = getColumnIndexOrThrow(stmt, "msg_delivery_status")
                    val cMsgType = getColumnIndexOrThrow(stmt, "msg_type")
                    val cMsgPayload = getColumnIndexOrThrow(stmt, "msg_payload")
                    val cMsgChannel = getColumnIndexOrThrow(stmt, "msg_lc_channel")
                    val cMsgTimestamp = getColumnIndexOrThrow(stmt, "msg_timestamp_ms")
                    val cAssignedAgentId = getColumnIndexOrThrow(stmt, "assigned_agent_id")
                    val cAssignedAgentName = getColumnIndexOrThrow(stmt, "assigned_agent_name")
                    val cAssignedAgentAvatar = getColumnIndexOrThrow(stmt, "assigned_agent_avatar")
                    val cLabelPageId = getColumnIndexOrThrow(stmt, "l_page_id")
                    val cLabelId = getColumnIndexOrThrow(stmt, "l_id")
                    val cLabelName = getColumnIndexOrThrow(stmt, "l_name")
                    val cLabelEmoji = getColumnIndexOrThrow(stmt, "l_emoji")
                    val cLabelIsAvailable = getColumnIndexOrThrow(stmt, "l_is_available")
                    val cLabelOrderIndex = getColumnIndexOrThrow(stmt, "l_order_index")
                    val cLabelIsEnabled = getColumnIndexOrThrow(stmt, "l_is_enabled")
                    val cLabelAiIntent = getColumnIndexOrThrow(stmt, "l_ai_intent")
                    // Example: a conversation with two labels produces two items that share equal
                    // conversation data, while one with no label produces a single item whose
                    // label is null.
                    while (stmt.step()) {
                        val conversationStatus = ConversationRepositoryImpl.parseStateString(stmt.getText(cStatus))
                        // read is stored as an integer: any non-zero value means true.
                        val read = stmt.getLong(cRead).toInt() != 0
                        var aiIntent: AiIntent? = null
                        val lastReadId = AppHelpers.parseMessageId(if (stmt.isNull(cLastRead)) null else stmt.getText(cLastRead))
                        val pausedUntilMs = stmt.getLong(cPaused)
                        val channelsJson = stmt.getText(cChannels)
                        // The channels column is parsed as a JSON list, and a null adapter result
                        // throws NullPointerException through the !! operator.
                        val channels = PageAdapters.channelDboListAdapter.fromJson(channelsJson)!!
                        val timestampMs = stmt.getLong(cTimestamp)
                        val lastSyncedMs = stmt.getLong(cLastSynced)
                        val sortId = stmt.getLong(cSortId)
                        val rowPageId = PageAbilityCodec.toPageId(stmt.getText(cPageId))
                        val rowUserId = LimiterMapper.toUserId(stmt.getText(cUserId))
                        val pageUserId = PageUserId(
                            page = rowPageId,
                            user = rowUserId,
                        )
                        val userName = stmt.getText(cUserName)
                        val userTitle: String? = if (stmt.isNull(cUserTitle)) null else stmt.getText(cUserTitle)
                        val userAvatar: String? = if (stmt.isNull(cUserAvatar)) null else stmt.getText(cUserAvatar)
                        val userStatus = ConversationRepositoryImpl.parseSubscriptionStatus(stmt.getText(cUserStatus))
                        val userPhone: String? = if (stmt.isNull(cUserPhone)) null else stmt.getText(cUserPhone)
                        val user = SimpleUser2(
                            name = userName,
                            title = userTitle,
                            avatarUrl = userAvatar,
                            subscriptionStatus = userStatus,
                            phoneCountryCode = userPhone,
                        )
                        val lastMessage: LastMessage?
                        if (stmt.isNull(cMsgId) && (stmt.isNull(cMsgDelivery) && (stmt.isNull(cMsgType) && (stmt.isNull(cMsgPayload) && (stmt.isNull(cMsgChannel) && stmt.isNull(cMsgTimestamp)))))) {
                            lastMessage = null
                        } else {
                            val msgId = AppHelpers.parseMessageId(if (stmt.isNull(cMsgId)) null else stmt.getText(cMsgId))
                                ?: throw IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.")
                            val msgDelivery = AppHelpers.findDeliveryStatusByCode(stmt.getLong(cMsgDelivery).toInt())
                            val msgType = AppHelpers.findMessageTypeByCode(stmt.getLong(cMsgType).toInt())
                            val msgPayload = AppHelpers.parsePayload(if (stmt.isNull(cMsgPayload)) null else stmt.getText(cMsgPayload))
                                ?: throw IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.")
                            val msgChannel = ComposeUtils.parseChannelId(stmt.getText(cMsgChannel))
                            val msgTimestamp = stmt.getLong(cMsgTimestamp)
                            lastMessage = LastMessage(
                                id = msgId,
                                deliveryStatus = msgDelivery,
                                type = msgType,
                                payload = msgPayload,
                                channelId = msgChannel,
                                timestampMs = msgTimestamp,
                            )
                        }
                        val assignedManager: AssignedManager?
                        if (stmt.isNull(cAssignedAgentId) && (stmt.isNull(cAssignedAgentName) && stmt.isNull(cAssignedAgentAvatar))) {
                            assignedManager = null
                        } else {
                            val managerId = stmt.getText(cAssignedAgentId)
                            val managerName: String?
                            if (stmt.isNull(cAssignedAgentName)) {
                                managerName = null
                            } else {
                                managerName = stmt.getText(cAssignedAgentName)
                            }
                            val managerAvatar: String?
                            if (stmt.isNull(cAssignedAgentAvatar)) {
                                managerAvatar = null
                            } else {
                                managerAvatar = stmt.getText(cAssignedAgentAvatar)
                            }
                            assignedManager = AssignedManager(
                                id = managerId,
                                name = managerName,
                                avatar = managerAvatar,
                            )
                        }
                        val conversation = ConversationDbo(
                            id = pageUserId,
                            user = user,
                            lastMessage = lastMessage,
                            status = conversationStatus,
                            read = read,
                            lastReadByUserMessageId = lastReadId,
                            assignedManager = assignedManager,
                            automationPausedUntilMs = pausedUntilMs,
                            channels = channels,
                            timestampMs = timestampMs,
                            lastSyncedMs = lastSyncedMs,
                            sortId = sortId,
                        )
                        val label: ConversationLabel?
                        if (stmt.isNull(cLabelPageId) && (stmt.isNull(cLabelId) && stmt.isNull(cLabelName)) && (stmt.isNull(cLabelEmoji) && (stmt.isNull(cLabelIsAvailable) && (stmt.isNull(cLabelOrderIndex) && (stmt.isNull(cLabelIsEnabled) && stmt.isNull(cLabelAiIntent)))))) {
                            label = null
                        } else {
                            val labelPageId = PageAbilityCodec.toPageId(stmt.getText(cLabelPageId))
                            val labelId = stmt.getLong(cLabelId)
                            val labelName = stmt.getText(cLabelName)
                            val labelEmoji = stmt.getText(cLabelEmoji)
                            val labelIsAvailable = stmt.getLong(cLabelIsAvailable).toInt() != 0
                            val labelOrderIndex: Int? = if (stmt.isNull(cLabelOrderIndex)) null else stmt.getLong(cLabelOrderIndex).toInt()
                            val labelIsEnabled = stmt.getLong(cLabelIsEnabled).toInt() != 0
                            // aiIntent is only parsed when its column is present, so a label
                            // without one carries null.
                            if (!stmt.isNull(cLabelAiIntent)) {
                                aiIntent = ConversationRepositoryImpl.parseLeadCategory(stmt.getText(cLabelAiIntent))
                            }
                            label = ConversationLabel(
                                pageId = labelPageId,
                                id = labelId,
                                name = labelName,
                                emoji = labelEmoji,
                                isAvailable = labelIsAvailable,
                                orderIndex = labelOrderIndex,
                                isEnabled = labelIsEnabled,
                                aiIntent = aiIntent,
                            )
                        }
                        val item = ConversationWithLabelDbo(
                            conversation = conversation,
                            label = label,
                        )
                        out.add(item)
                    }
                } finally {
                    // The statement is closed even when a row fails to map, and the exception
                    // still propagates.
                    stmt.close()
                }
                out
            }

            8 -> {
                val pageId = first as Page.Id
                val userId = second as User.Id
                val channelId = third as ChannelId
                val repository = fourth as MessageRepositoryImpl
                val db = p1 as SqlDatabase
                // Reads the pending send records for one page, user and channel, with the highest
                // sendId first.
                val stmt = db.prepare("SELECT * FROM messageSendData WHERE page_id = ? AND user_id = ? AND lc_channel = ? ORDER BY sendId DESC")
                val out = ArrayList<MessageSendDataDto>()
                try {
                    stmt.bindText(1, pageId.asStringId())
                    stmt.bindText(2, userId.value)
                    stmt.bindText(3, ComposeUtils.channelIdToString(channelId))
                    val cSendId = getColumnIndexOrThrow(stmt, "sendId")
                    val cAdditionalData = getColumnIndexOrThrow(stmt, "additionalData")
                    val cId = getColumnIndexOrThrow(stmt, "id")
                    val cBlockIndex = getColumnIndexOrThrow(stmt, "block_index")
                    val cClientId = getColumnIndexOrThrow(stmt, "client_id")
                    val cDeliveryStatus = getColumnIndexOrThrow(stmt, "delivery_status")
                    val cType = getColumnIndexOrThrow(stmt, "type")
                    val cPayload = getColumnIndexOrThrow(stmt, "payload")
                    val cReply = getColumnIndexOrThrow(stmt, "reply")
                    val cChannel = getColumnIndexOrThrow(stmt, "lc_channel")
                    val cTimestamp = getColumnIndexOrThrow(stmt, "timestamp_ms")
                    val cSortId = getColumnIndexOrThrow(stmt, "sort_id")
                    val cEmojis = getColumnIndexOrThrow(stmt, "emojis")
                    val cMId = getColumnIndexOrThrow(stmt, "m_id")
                    val cMessageTag = getColumnIndexOrThrow(stmt, "message_tag")
                    val cOtnReasonId = getColumnIndexOrThrow(stmt, "otn_reason_id")
                    val cPageId = getColumnIndexOrThrow(stmt, "page_id")
                    val cUserId = getColumnIndexOrThrow(stmt, "user_id")
                    val cSenderId = getColumnIndexOrThrow(stmt, "sender_id")
                    val cSenderAvatarUrl = getColumnIndexOrThrow(stmt, "sender_avatar_url")
                    while (stmt.step()) {
                        val sendId = stmt.getLong(cSendId)
                        val additionalJson: String?
                        if (stmt.isNull(cAdditionalData)) {
                            additionalJson = null
                        } else {
                            additionalJson = stmt.getText(cAdditionalData)
                        }
                        // The JSON holder is taken from the repository's lazy value on each row;
                        // its Moshi adapter decodes the additionalData column.
                        val moshiHolder = repository.lazyMoshi.value
                        val additionalData: MessageSendDataDto.AdditionalData?
                        if (additionalJson != null) {
                            additionalData = moshiHolder.moshi.adapter(MessageSendDataDto.AdditionalData::class.java).fromJson(additionalJson)
                        } else {
                            additionalData = null
                        }
                        // additionalData is required. A NULL column or a JSON body that decodes to
                        // null both end in IllegalStateException.
                        if (additionalData == null) {
                            throw IllegalStateException("Expected NON-NULL 'com.evrilin.ui.livechat.conversation.base.`data`.MessageSendDataDto.AdditionalData', but it was NULL.")
                        }
                        // id and payload must parse to non-null values. Other nullable columns
                        // such as client_id, reply, m_id, message_tag and otn_reason_id map to
                        // null when absent.
                        val messageId = AppHelpers.parseMessageId(if (stmt.isNull(cId)) null else stmt.getText(cId))
                            ?: throw IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.")
                        val blockIndex = stmt.getLong(cBlockIndex).toInt()
                        val clientId: String? = if (stmt.isNull(cClientId)) null else stmt.getText(cClientId)
                        val deliveryStatus = AppHelpers.findDeliveryStatusByCode(stmt.getLong(cDeliveryStatus).toInt())
                        val type = AppHelpers.findMessageTypeByCode(stmt.getLong(cType).toInt())
                        val payload = AppHelpers.parsePayload(if (stmt.isNull(cPayload)) null else stmt.getText(cPayload))
                            ?: throw IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.")
                        val reply = AppHelpers.parseReply(if (stmt.isNull(cReply)) null else stmt.getText(cReply))
                        val rowChannelId = ComposeUtils.parseChannelId(stmt.getText(cChannel))
                        val timestampMs = stmt.getLong(cTimestamp)
                        val sortId = stmt.getLong(cSortId)
                        val emojis = android.support.v4.media.session.c_2.x(if (stmt.isNull(cEmojis)) null else stmt.getText(cEmojis))
                        val externalId: String? = if (stmt.isNull(cMId)) null else stmt.getText(cMId)
                        val messageTag: String? = if (stmt.isNull(cMessageTag)) null else stmt.getText(cMessageTag)
                        val otnReasonId: Long? = if (stmt.isNull(cOtnReasonId)) null else stmt.getLong(cOtnReasonId)
                        val rowPageId = PageAbilityCodec.toPageId(stmt.getText(cPageId))
                        val rowUserId = LimiterMapper.toUserId(stmt.getText(cUserId))
                        val pageUserId = PageUserId(
                            page = rowPageId,
                            user = rowUserId,
                        )
                        val senderInfo: SenderInfo?
                        if (stmt.isNull(cSenderId) && stmt.isNull(cSenderAvatarUrl)) {
                            senderInfo = null
                        } else {
                            val senderId = stmt.getText(cSenderId)
                            val senderAvatarUrl: String?
                            if (stmt.isNull(cSenderAvatarUrl)) {
                                senderAvatarUrl = null
                            } else {
                                senderAvatarUrl = stmt.getText(cSenderAvatarUrl)
                            }
                            senderInfo = SenderInfo(
                                id = senderId,
                                avatarUrl = senderAvatarUrl,
                            )
                        }
                        val message = ChatMessage(
                            id = messageId,
                            blockIndex = blockIndex,
                            clientId = clientId,
                            pageUserId = pageUserId,
                            senderInfo = senderInfo,
                            deliveryStatus = deliveryStatus,
                            type = type,
                            payload = payload,
                            reply = reply,
                            channelId = rowChannelId,
                            timestampMs = timestampMs,
                            sortId = sortId,
                            emojis = emojis,
                            externalId = externalId,
                            messageTag = messageTag,
                            otnReasonId = otnReasonId,
                        )
                        // Each result pairs its sendId and decoded additionalData with the message
                        // rebuilt from the same row.
                        val item = MessageSendDataDto(
                            sendId = sendId,
                            message = message,
                            additionalData = additionalData,
                        )
                        out.add(item)
                    }
                } finally {
                    stmt.close()
                }
                out
            }

            9 -> {
                val sql = second as String
                val pageId = first as Page.Id
                val userId = third as User.Id
                val channelIds = fourth as Set<*>
                val db = p1 as SqlDatabase
                // Runs caller-supplied SQL. Slot 1 is the page and slot 2 the user, and every
                // channel takes one further slot from 3 upward, so the SQL needs exactly 2 +
                // channelIds.size placeholders.
                val stmt = db.prepare(sql)
                val out = ArrayList<ChatMessage>()
                try {
                    stmt.bindText(1, pageId.asStringId())
                    stmt.bindText(2, userId.value)
                    // Channels are bound in the set's iteration order. Example: three channels
                    // fill slots 3, 4 and 5.
                    run {
                        var index = 3
                        for (item in channelIds) {
                            stmt.bindText(index, ComposeUtils.channelIdToString(item as ChannelId))
                            index++
                        }
                    }
                    val cId = getColumnIndexOrThrow(stmt, "id")
                    val cBlockIndex = getColumnIndexOrThrow(stmt, "block_index")
                    val cClientId = getColumnIndexOrThrow(stmt, "client_id")
                    val cDeliveryStatus = getColumnIndexOrThrow(stmt, "delivery_status")
                    val cType = getColumnIndexOrThrow(stmt, "type")
                    val cPayload = getColumnIndexOrThrow(stmt, "payload")
                    val cReply = getColumnIndexOrThrow(stmt, "reply")
                    val cChannel = getColumnIndexOrThrow(stmt, "lc_channel")
                    val cTimestamp = getColumnIndexOrThrow(stmt, "timestamp_ms")
                    val cSortId = getColumnIndexOrThrow(stmt, "sort_id")
                    val cEmojis = getColumnIndexOrThrow(stmt, "emojis")
                    val cMId = getColumnIndexOrThrow(stmt, "m_id")
                    val cMessageTag = getColumnIndexOrThrow(stmt, "message_tag")
                    val cOtnReasonId = getColumnIndexOrThrow(stmt, "otn_reason_id")
                    val cPageId = getColumnIndexOrThrow(stmt, "page_id")
                    val cUserId = getColumnIndexOrThrow(stmt, "user_id")
                    val cSenderId = getColumnIndexOrThrow(stmt, "sender_id")
                    val cSenderAvatarUrl = getColumnIndexOrThrow(stmt, "sender_avatar_url")
                    while (stmt.step()) {
                        // Rows map to ChatMessage with the same rules as the send-record reader.
                        // id and payload must parse or the read aborts with IllegalStateException,
                        // and sender info is null only when both sender columns are NULL.
                        val idText: String?
                        if (stmt.isNull(cId)) {
                            idText = null
                        } else {
                            idText = stmt.getText(cId)
                        }
                        val messageId = AppHelpers.parseMessageId(idText)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.")
                        val blockIndex = stmt.getLong(cBlockIndex).toInt()
                        val clientId: String?
                        if (stmt.isNull(cClientId)) {
                            clientId = null
                        } else {
                            clientId = stmt.getText(cClientId)
                        }
                        val deliveryStatus = AppHelpers.findDeliveryStatusByCode(stmt.getLong(cDeliveryStatus).toInt())
                        val type = AppHelpers.findMessageTypeByCode(stmt.getLong(cType).toInt())
                        val payload = AppHelpers.parsePayload(if (stmt.isNull(cPayload)) null else stmt.getText(cPayload))
                            ?: throw IllegalStateException("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.")
                        val reply = AppHelpers.parseReply(if (stmt.isNull(cReply)) null else stmt.getText(cReply))
                        val rowChannelId = ComposeUtils.parseChannelId(stmt.getText(cChannel))
                        val timestampMs = stmt.getLong(cTimestamp)
                        val sortId = stmt.getLong(cSortId)
                        val emojis = android.support.v4.media.session.c_2.x(if (stmt.isNull(cEmojis)) null else stmt.getText(cEmojis))
                        val externalId: String? = if (stmt.isNull(cMId)) null else stmt.getText(cMId)
                        val messageTag: String? = if (stmt.isNull(cMessageTag)) null else stmt.getText(cMessageTag)
                        val otnReasonId: Long? = if (stmt.isNull(cOtnReasonId)) null else stmt.getLong(cOtnReasonId)
                        val rowPageId = PageAbilityCodec.toPageId(stmt.getText(cPageId))
                        val rowUserId = LimiterMapper.toUserId(stmt.getText(cUserId))
                        val pageUserId = PageUserId(
                            page = rowPageId,
                            user = rowUserId,
                        )
                        val senderInfo: SenderInfo?
                        if (stmt.isNull(cSenderId) && stmt.isNull(cSenderAvatarUrl)) {
                            senderInfo = null
                        } else {
                            val senderId = stmt.getText(cSenderId)
                            val senderAvatarUrl: String?
                            if (stmt.isNull(cSenderAvatarUrl)) {
                                senderAvatarUrl = null
                            } else {
                                senderAvatarUrl = stmt.getText(cSenderAvatarUrl)
                            }
                            senderInfo = SenderInfo(
                                id = senderId,
                                avatarUrl = senderAvatarUrl,
                            )
                        }
                        val item = ChatMessage(
                            id = messageId,
                            blockIndex = blockIndex,
                            clientId = clientId,
                            pageUserId = pageUserId,
                            senderInfo = senderInfo,
                            deliveryStatus = deliveryStatus,
                            type = type,
                            payload = payload,
                            reply = reply,
                            channelId = rowChannelId,
                            timestampMs = timestampMs,
                            sortId = sortId,
                            emojis = emojis,
                            externalId = externalId,
                            messageTag = messageTag,
                            otnReasonId = otnReasonId,
                        )
                        out.add(item)
                    }
                } finally {
                    stmt.close()
                }
                out
            }

            10 -> {
                val pageId = first as Page.Id
                val userId = second as User.Id
                val channelId = third as ChannelId
                val deliveryStatus = fourth as DeliveryStatus
                val db = p1 as SqlDatabase
                // Deletes messages of one page, user and channel whose id compares as at most 0
                // and whose delivery status differs from the given one.
                val stmt = db.prepare(
                    "\n" +
                        "        DELETE FROM messages\n" +
                        "            WHERE page_id = ?\n" +
                        "            AND user_id = ?\n" +
                        "            AND lc_channel = ?\n" +
                        "            AND id <= 0\n" +
                        "            AND delivery_status != ?\n" +
                        "    ",
                )
                try {
                    stmt.bindText(1, pageId.asStringId())
                    stmt.bindText(2, userId.value)
                    stmt.bindText(3, ComposeUtils.channelIdToString(channelId))
                    // The delivery status is bound as its integer code, matching how
                    // delivery_status is read back through findDeliveryStatusByCode.
                    stmt.bindLong(4, deliveryStatus.code.toLong())
                    // A single step executes the DELETE; no rows are returned and nothing is
                    // counted.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            11 -> {
                val payloadUpdate = first as PayloadUpdate
                val messageId = second as Message.Id
                val pageId = third as Page.Id
                val userId = fourth as User.Id
                val db = p1 as SqlDatabase
                // Overwrites the payload of one message, matched by id, page and user.
                val stmt = db.prepare("UPDATE messages SET payload = ? WHERE id = ? AND page_id = ? AND user_id = ?")
                try {
                    val payload = AppHelpers.payloadToString(payloadUpdate)
                    // The payload may serialise to null, in which case NULL is stored. A null id
                    // string is bound as NULL, and in SQL "id = NULL" matches no row.
                    if (payload == null) {
                        stmt.bindNull(1)
                    } else {
                        stmt.bindText(1, payload)
                    }
                    val id = AppHelpers.messageIdToString(messageId)
                    if (id == null) {
                        stmt.bindNull(2)
                    } else {
                        stmt.bindText(2, id)
                    }
                    stmt.bindText(3, PageAbilityCodec.idToString(pageId))
                    stmt.bindText(4, LimiterMapper.userIdToString(userId))
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            12 -> {
                val pageId = first as Page.Id
                val userId = second as User.Id
                val messageId = third as Message.Id
                val channelId = fourth as ChannelId
                p1 as o1_2
                LiveChatHostArgs(pageId, userId, messageId, channelId)
                // Builds a LiveChatHostFragment whose arguments bundle carries the page, user,
                // message and channel ids under their own keys.
                val fragment: Fragment = LiveChatHostFragment()
                val bundle = Bundle()
                // Each id is stored as Parcelable when its class implements Parcelable, and
                // otherwise as Serializable when it implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    bundle.putParcelable("pageId", pageId as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                        // For the page id only, a class that is neither Parcelable nor
                        // Serializable is reported through this call, and the branch returns null
                        // instead of a fragment.
                        com.braze.j2_2.a(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                    bundle.putSerializable("pageId", pageId as Serializable)
                }
                // For the user, message and channel ids, a class that is neither Parcelable nor
                // Serializable simply leaves that key out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
                    bundle.putParcelable("userId", userId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    bundle.putSerializable("userId", userId as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    bundle.putParcelable("messageId", messageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    bundle.putSerializable("messageId", messageId as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    bundle.putParcelable("channelId", channelId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    bundle.putSerializable("channelId", channelId as Serializable)
                }
                // The bundle is attached as the fragment's arguments before it is returned.
                fragment.arguments = bundle
                fragment
            }

            else -> {
                // Handles every kind outside 0 to 12. It builds a post selection grid with two
                // header items followed by one cell per post.
                val selection = first as PostSelectionVs
                val posts = second as ItemList
                val onSelectionChange = third as Function1<Any?, Any?>
                val onPostEvent = fourth as Function1<Any?, Any?>
                val scope = p1 as GridScope
                val header = SelectionHeaderContent(selection, onSelectionChange, 0)
                // Both header items share the same selection and callback and differ only by the
                // variant number 0 or 1.
                GridScope.addItem(scope, ContentLambda(header, 1358647420, true))
                val subheader = SelectionHeaderContent(selection, onSelectionChange, 1)
                GridScope.addItem(scope, ContentLambda(subheader, 664758437, true))
                // Only a SpecificPost selection marks a post as selected; any other selection
                // passes null.
                val selectedId = if (selection is PostSelectionVs.SpecificPost) selection.id else null
                val size = posts.size
                val items = PostItemsContent(posts, selectedId, onSelectionChange, onPostEvent, 1)
                // Registers posts.size cells at once. The content lambda receives the post list,
                // the selected id and both callbacks, and renders each cell from them.
                GridScope.addItems(scope, size, ContentLambda(items, 783702325, true))
                Unit
            }
        }
    }
}
