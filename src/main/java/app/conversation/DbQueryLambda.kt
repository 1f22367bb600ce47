/*
 * Packs many unrelated one-argument actions into one function object: the constructors store up to
 * three bound values and a case number, and invoke casts those values and its single argument to
 * whatever that case needs. The SQL branches prepare a statement on the connection they are given,
 * bind parameters by index, step it and close it in a finally block. Other branches hand counts
 * and lambdas to the argument's methods, wire listeners, map DTOs or filter contacts. Case 1
 * creates case-22 instances of this same class, one per user, and cases 27 and 28 call two private
 * readers that walk their result twice. If the bound values do not match the chosen case, the
 * failure is a ClassCastException inside invoke, not at construction.
 */
package app.conversation

import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks.e2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.holder.TaggedAdapter
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import automations.AutomationEvents
import channel.ChannelIdCompanion
import chunks.MessageChunkMapper
import pagejson.MoshiHolder
import pagejson.PageAbilityCodec
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.gms.internal.measurement.g4_2
import com.evrilin.R
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.CufOwner
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.PendingStatus
import com.evrilin.ui.livechat.conversation.base.data.RecentDaoImpl
import com.evrilin.ui.livechat.conversation.base.data.RecentDto
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.widget.EmptyView
import contactlist.ContactSuggestion
import contacts.Contact
import contacts.ContactPickerState
import contacts.ContactRef
import contacts.ContactSearchOptions
import contacts.NumericContactRef
import contacts.TextContactRef
import cufgroup.CufGroup
import cufmapper.CufHeaderMapper
import cufmapper.CufItemMapper
import cufstate.CufListContent
import cufstate.CufListEmpty
import app.conversation4.ConversationRepositoryImpl
import dao.UpdateLastMessageBlock
import app.billing.plan.DispatchLambda
import app.lifecycle.dispose.DisposeTask
import app.messaging.Base
import app.messaging.DeliveryStatus
import app.messaging.Message2
import app.messaging.MessageDirection
import app.messaging.MessageUpdate
import app.messaging.Reply
import app.messaging.Sender
import app.emptystate.EmptyViewAdapter
import emptystate.EmptyViewCallback
import app.emptystate.EmptyViewState
import emptyviewlambda.EmptyViewLambda
import errors.WhenErrors
import home.HomeActions
import ui.items.HomeLoadEvents
import home.HomeState
import ui.items.ItemContentRenderer
import ids.NumericId
import ids.TextId
import app.pagination.HasValueCheck
import app.pagination.InfoViewCallbacks
import infoview.KeyLambda
import itemcontent.ItemContent
import lazykeys.ItemKeyLambda
import links.LinkTag
import chat.render.ListGetLambda
import lists.Actions
import listtype.ListTypeLambda
import dispatch.MappingFunction
import messageconv.MessageConverters
import records.ConversationKey
import app.data.model.ConversationState
import app.data.model.UserStatus
import app.automations.list.ItemRow
import rows.ItemRowSource
import ui.edit.StarterContentKt
import app.coroutines.PageStore
import text.TextSource
import usercodec.UserIdCodec
import app.ui.lambdas.j3_2
import app.ui.lambdas.y4_2

// Bundles several callbacks; caseId selects which one invoke runs.
class DbQueryLambda(
    private val caseId: Int,
    private val bound1: Any?,
    private val bound2: Any?,
    private val bound3: Any?,
    flag: Boolean,
) : (Any?) -> Any? {

    /**
     * Layout for case 14: the groups list goes to bound3, the CufOwner to bound2 and the single
     * edit cause to bound1. These are exactly the slots that branch 14 casts, so moving an
     * argument breaks that branch at invoke time.
     */
    constructor(bound3: ArrayList<*>, bound2: CufOwner, bound1: EditCufCause.Single) : this(14, bound1, bound2, bound3, false)
    /**
     * General form. The arguments come in the order bound2, bound1, bound3 and then caseId, which
     * differs from the primary constructor's bound1-first order. A caller that swaps the first two
     * makes the chosen branch's casts fail.
     */
    constructor(bound2: Any?, bound1: Any?, bound3: Any?, caseId: Int) : this(caseId, bound1, bound2, bound3, false)
    /**
     * Layout for case 1: the user ids go to bound2, the PageStore to bound3 and the page id to
     * bound1.
     */
    constructor(bound2: List<*>, bound3: PageStore, bound1: Page.Id) : this(1, bound1, bound2, bound3, false)
    /**
     * Case 1 uses this with caseId 22. It stores pageId as bound1, the status enum as bound2 and
     * userId as bound3, the same slots that branches 21 and 22 read. The repository argument is
     * not stored.
     */
    constructor(dao: ConversationRepositoryImpl, status: Enum<*>, pageId: Page.Id, userId: User.Id, caseId: Int) : this(caseId, pageId, status, userId, false)

    /**
     * The argument is named db, but its real type depends on the case: a SQLiteConnection, the app
     * database, a receiver object, a click offset, a string, a float, a DTO or a contact list.
     * Branches that only act return Unit, and the others return the value they build, which can be
     * null.
     */
    override fun invoke(db: Any?): Any? {
        return when (caseId) {
            0 -> {
                val query = bound2 as String
                val pageId = bound1 as Page.Id
                val userIds = bound3 as ArrayList<User.Id>

                val statement = (db as SQLiteConnection).prepare(query)
                try {
                    // Binding starts at index 1 for the page id, and the user ids follow from
                    // index 2. The query must therefore hold one placeholder plus one per user:
                    // with three users the ids fill indexes 2, 3 and 4.
                    statement.bindText(1, PageAbilityCodec.fromPageId(pageId))
                    userIds.forEachIndexed { index, id ->
                        statement.bindText(index + 2, UserIdCodec.fromUserId(id))
                    }
                    // The statement is stepped once and no column is read.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or the step
                    // throws.
                    statement.close()
                }
                Unit
            }
            1 -> {
                val pg = bound3 as PageStore
                val pageId = bound1 as Page.Id

                // Each user gets its own case-22 instance carrying the page id, the Closed state
                // and that user. That instance is handed to w together with the conversation dao's
                // database. The dao is fetched again from the PageStore on every pass of the loop.
                // An empty user list does nothing.
                for (userId in bound2 as Iterable<User.Id>) {
                    val dao = pg.database.conversationDao() as ConversationRepositoryImpl
                    val status = ConversationState.Closed
                    mb.i_2.w(dao.database, false, true, DbQueryLambda(dao, status, pageId, userId, 22))
                }
                Unit
            }

            // The arguments are passed in the order bound2, bound1, bound3, and the BrazeUser
            // comes last from db. The Month slot and both integer slots may be null.
            2 -> UserJavascriptInterfaceBase.j(bound2 as Int?, bound1 as Month?, bound3 as Int?, db as BrazeUser)

            // Same argument pattern as case 2: the string comes from bound2 and the two doubles
            // from bound1 and bound3, and any of them may be null.
            3 -> UserJavascriptInterfaceBase.l(bound2 as String?, bound1 as Double?, bound3 as Double?, db as BrazeUser)

            4 -> {
                val items = bound2 as Actions
                val keyFunction = bound1 as Function1<*, *>?
                val itemContent = bound3 as i1.b_2

                val lazyListBuilder = db as i0.f_2
                val itemsSize = items.size

                // A key lambda is built only when a key function was supplied. Without one, null
                // is passed to g as the key.
                val key = if (keyFunction != null) ItemKeyLambda(10, keyFunction, items) else null
                val contentScope = ListGetLambda(items, 1)
                val content = ItemContent(0, items, itemContent)

                // The same items object feeds the count, the key lambda, the type lambda and the
                // content, so all four stay in step with one list.
                lazyListBuilder.g(itemsSize, key, contentScope, i1.b_2(content, -632812321, true))
                Unit
            }

            5 -> {
                val navigator = bound2 as d6.h_2
                val fragment = bound1 as Fragment
                val entry = bound3 as b6.k_2

                val owner = db as LifecycleOwner?

                val skip = navigator.g.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !skip) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer made from the entry is added only once the view lifecycle has
                    // reached at least CREATED. For example, in INITIALIZED or DESTROYED nothing
                    // is added, and the add is not retried later by this call.
                    if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        lifecycle.addObserver(navigator.i.invoke(entry) as LifecycleObserver)
                    }
                }
                Unit
            }

            6 -> {
                val state = bound2 as HomeState
                val navigation = bound1 as HomeLoadEvents
                val events = bound3 as HomeActions

                val lazyListBuilder = db as i0.f_2
                val sections = state.sections
                // Keys come from MappingFunction(28) applied through ItemKeyLambda over the
                // sections, and types come from ListGetLambda. The count, keys and types therefore
                // all read the same sections list.
                val getItemKey = MappingFunction(28)
                val size = sections.size
                val key = ItemKeyLambda(17, getItemKey, sections)
                val getItemType = ListGetLambda(sections, 2)

                // Only the renderer receives the load events and the actions. The key and type
                // lambdas see the sections alone.
                val composable = ItemContentRenderer(sections, navigation, events, 0)
                val lambda = i1.b_2(composable, -632812321, true)

                lazyListBuilder.g(size, key, getItemType, lambda)
                Unit
            }

            // The argument is not read. The bound string, the Uri and the Throwable become a
            // pending image whose status is an error wrapping that Throwable.
            7 -> FlowEntity.Message.PendingImage(
                bound2 as String,
                bound1 as Uri,
                PendingStatus.Error(bound3 as Throwable)
            )

            8 -> {
                val popular = bound2 as Actions
                val feedEvents = bound1 as AutomationEvents
                val alwaysOn = bound3 as Actions

                val lazyListBuilder = db as i0.f_2

                // The popular block always goes through g4_2.h, even when it is empty. The spacer
                // after it is added only when the popular list has entries, so an empty popular
                // list leaves no divider before the always-on block.
                g4_2.h(lazyListBuilder, "popular", R.string.new_automation_popular_section_title, popular, feedEvents)
                if (popular.isNotEmpty()) {
                    i0.f_2.f(lazyListBuilder, "spacer_divider", StarterContentKt.spacerDivider, 2)
                }
                g4_2.h(lazyListBuilder, "always_on", R.string.new_automation_always_on_section_title, alwaysOn, feedEvents)
                Unit
            }

            9 -> {
                val text = bound2 as w2.g_2
                val actionListenerTags = bound1 as List<*>
                val callback = bound3 as Function0<*>
                // Here db is the clicked character offset. It is passed below as both ends of the
                // range that each annotation is tested against.
                val responseCode = db as Int

                // Collects the string annotations that cover the clicked offset.
                val annotations = text.a
                // With no annotations the match list is empty, so no tag can fire and the fallback
                // callback runs.
                val arraylist: List<w2.e_2> = if (annotations != null) {
                    val matches = ArrayList<w2.e_2>(annotations.size)
                    for (index in 0 until annotations.size) {
                        val range = annotations[index] as w2.e_2
                        val item = range.a
                        val end = range.c
                        val start = range.b
                        if (item is w2.h0_2 && w2.i_2.b(responseCode, responseCode, start, end)) {
                            // Each match is rebuilt with the inner value of its h0_2 item in place
                            // of the item itself. Its start, end and d stay the same.
                            matches.add(w2.e_2((range.a as w2.h0_2).a, start, end, range.d))
                        }
                    }
                    matches
                } else {
                    emptyList()
                }
                // Only LinkTag entries take part, and any other objects in the list are ignored.
                val filteredTags = actionListenerTags.filterIsInstance<LinkTag>()

                var consumed = false
                // Tags are tried in list order. The first tag whose tag equals some match's d,
                // with a non-null String value, gets its onClick called, and the loop stops there.
                // For example, with tags A and B where only B matches, A yields false and B fires.
                for (tag in filteredTags) {
                    val event = arraylist.firstOrNull { it.d == tag.tag }
                    val actionListener = event?.a as String?

                    consumed = if (actionListener != null) {
                        tag.onClick.invoke(actionListener)
                        true
                    } else {
                        false
                    }
                    if (consumed) break
                }

                // The fallback runs only when no tag consumed the click. This includes an empty
                // tag list and a list with no LinkTag at all.
                if (!consumed) {
                    callback.invoke()
                }
                Unit
            }

            10 -> {
                val conversations = bound1 as Actions
                val listener = bound2 as String
                val detailsOpener = bound3 as Function1<*, *>

                val lazyListBuilder = db as i0.f_2
                // Keys come from KeyLambda(5) through ItemKeyLambda, and types from
                // ListTypeLambda(3). The listener string and the details opener reach only the
                // content renderer.
                val keyLambda = KeyLambda(5)
                val itemsSize = conversations.size

                val getItemKey = ItemKeyLambda(18, keyLambda, conversations)
                val getItemType = ListTypeLambda(3, conversations)

                val composable = ItemContentRenderer(conversations, listener, detailsOpener, 1)
                val contentScope = i1.b_2(composable, -632812321, true)

                lazyListBuilder.g(itemsSize, getItemKey, getItemType, contentScope)
                Unit
            }

            11 -> {
                val liveData = bound2 as LiveData<Any?>
                val iGroup = bound1 as LifecycleOwner
                val adapter = bound3 as MutableState<Any?>

                // The observer wraps the MutableState, and it is registered against the given
                // LifecycleOwner.
                val observer = j1.a_2(adapter)
                liveData.observe(iGroup, observer)
                // The returned DisposeTask holds this LiveData and the exact observer instance
                // registered above, rather than a new one.
                DisposeTask(2, liveData, observer)
            }

            12 -> {
                val map = bound2 as k1.g_2
                val key = bound1
                val value = bound3 as k1.l

                val disposeTask: k1.f_2?
                val cache = map.b
                // When the check on the key returns false, three things happen: the key is removed
                // from map.a, the value is stored through m, and a k1.f_2 for this key and value
                // is returned. When the check returns true, a message naming the key is reported
                // and null is returned, so a repeated key stores nothing.
                if (!cache.a(key)) {
                    map.a.remove(key)
                    cache.m(key, value)
                    disposeTask = k1.f_2(map, key, value, 0)
                } else {
                    w2.i0_2.c(qc.a_2.i(key, "Key ", " was used multiple times "))
                    disposeTask = null
                }
                disposeTask
            }

            13 -> {
                val text = bound2 as w2.g_2
                val onError = bound1 as Function0<*>
                val onSuccess = bound3 as Function1<Any?, *>
                val responseCode = db as Int
                // Ranges tagged link_tag are looked up with the clicked offset used as both start
                // and end, and v0 reduces them to one range or null.
                val link = ub0.e_2.v0(text.b(responseCode, responseCode, "link_tag")) as w2.e_2?

                if (link != null) {
                    onSuccess.invoke(link.a)
                } else {
                    onError.invoke()
                }
                Unit
            }

            14 -> {
                val groups = bound3 as ArrayList<*>
                val cuf = bound2 as CufOwner
                val cause = bound1 as EditCufCause.Single
                // An empty group list yields CufListEmpty rather than content with no rows.
                if (groups.isEmpty()) {
                    CufListEmpty
                } else {
                    val list: ArrayList<Any?> = ArrayList()

                    // A single group with id "0" is shown without its header.
                    if (groups.size == 1 && (groups[0] as CufGroup).id == "0") {
                        val fields = (groups[0] as CufGroup).fields as Iterable<CufBo>
                        val mapped = ArrayList<Any?>(ub0.b_2.Z(fields, 10))
                        for (bo in fields) {
                            // Every field is mapped with the same CufOwner and edit cause, so all
                            // rows share one owner and one cause.
                            mapped.add(CufItemMapper.map(bo, cuf, cause))
                        }
                        ub0.c_2.d0(mapped, list)
                    } else {
                        // In every other case, each group contributes a header from
                        // CufHeaderMapper followed by its mapped fields, in group order. Two
                        // groups give two header rows. A lone group whose id is not "0" still gets
                        // its header.
                        for (group in groups as ArrayList<CufGroup>) {
                            list.add(CufHeaderMapper.map(group))
                            val fields = group.fields as Iterable<CufBo>
                            val mapped = ArrayList<Any?>(ub0.b_2.Z(fields, 10))
                            for (bo in fields) {
                                mapped.add(CufItemMapper.map(bo, cuf, cause))
                            }
                            ub0.c_2.d0(mapped, list)
                        }
                    }

                    CufListContent(list)
                }
            }

            15 -> {
                val pageId = bound1 as Page.Id
                val userId = bound2 as User.Id
                val update = bound3 as MessageUpdate

                // Here db is the app database, and it supplies the conversation dao.
                val dao = (db as AppRoomDatabase).conversationDao()
                val deliveryStatus = update.deliveryStatus
                val payload = update.payload
                val timestamp = update.timestamp
                val repo = dao as ConversationRepositoryImpl
                // The dao's database and an UpdateLastMessageBlock are passed to w. The block
                // carries the update's delivery status, payload and timestamp together with the
                // bound page and user ids.
                mb.i_2.w(repo.database, false, true, UpdateLastMessageBlock(deliveryStatus, payload, timestamp, pageId, userId))
                Unit
            }

            16 -> {
                val pageId = bound2 as String
                val userId = bound1 as String
                val channel = bound3 as ChannelId

                val chunk = db as MessageChunkDto

                // The raw strings are wrapped into Page.Id and User.Id here. In this case bound2
                // holds the page id string and bound1 the user id string, the reverse of the other
                // cases that use Page.Id.
                val uid = ConversationBo.Id(Page.Id(pageId), User.Id(userId))
                MessageChunkMapper.map(chunk, uid, channel)
            }

            17 -> {
                val pageId = bound1 as Page.Id
                val channel = bound2 as ChannelId
                val recentDao = bound3 as RecentDaoImpl
                // Only rows matching both the page and the channel are read, and ORDER BY
                // timestamp DESC returns the newest first.
                val statement = (db as SQLiteConnection).prepare(
                    "SELECT * FROM recents WHERE page_id = ? AND channel = ? ORDER BY timestamp DESC")
                try {
                    statement.bindText(1, pageId.asStringId())
                    statement.bindText(2, ChannelIdCompanion.channelName(channel))

                    // getColumnIndexOrThrow fails at once, before any row is read, if the result
                    // lacks one of these columns.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfPageId: Int = getColumnIndexOrThrow(statement, "page_id")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(statement, "timestamp")
                    val _cursorIndexOfContent: Int = getColumnIndexOrThrow(statement, "content")
                    val _cursorIndexOfChannel: Int = getColumnIndexOrThrow(statement, "channel")
                    val _result: ArrayList<RecentDto> = ArrayList()
                    // step returns false after the last row, so a page with no recents yields an
                    // empty list.
                    while (statement.step()) {
                        val _item: RecentDto
                        val _tmpId: String
                        _tmpId = statement.getText(_cursorIndexOfId)
                        val _tmpPageId: Page.Id
                        _tmpPageId = PageAbilityCodec.toPageId(statement.getText(_cursorIndexOfPageId))
                        val _tmpTimestamp: Long
                        _tmpTimestamp = statement.getLong(_cursorIndexOfTimestamp)
                        val _tmpContent: RecentDto.Content
                        val _tmp: String?
                        if (statement.isNull(_cursorIndexOfContent)) {
                            _tmp = null
                        } else {
                            _tmp = statement.getText(_cursorIndexOfContent)
                        }
                        // The Moshi holder is read from recentDao on every row. Its adapter for
                        // RecentDto.Content parses the stored JSON text.
                        val moshiHolder = recentDao.moshiHolder.value as MoshiHolder
                        val _content: RecentDto.Content?
                        if (_tmp != null) {
                            _content = moshiHolder.moshi.a(RecentDto.Content::class.java).fromJson(_tmp) as RecentDto.Content?
                        } else {
                            _content = null
                        }
                        // A NULL content column, or JSON that parses to null, throws here. That
                        // aborts the whole read instead of skipping the row, and the finally block
                        // still closes the statement.
                        if (_content == null) {
                            error("Expected NON-NULL 'com.evrilin.ui.livechat.conversation.base.`data`.RecentDto.Content', but it was NULL.")
                        }
                        _tmpContent = _content
                        val _tmpChannel: ChannelId
                        // The channel text is parsed back into a ChannelId, using the same
                        // companion that writes channel names in cases 17 and 23.
                        _tmpChannel = ChannelIdCompanion.parseChannelId(statement.getText(_cursorIndexOfChannel))
                        _item = RecentDto(_tmpId, _tmpPageId, _tmpTimestamp, _tmpContent, _tmpChannel)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            18 -> {
                val context = bound1 as Context
                val items = bound2 as List<ItemRowSource>
                val listener = bound3 as Function1<*, *>

                val lazyListBuilder = db as i0.f_2

                // f is called once per source, with null as its second argument. An empty list
                // adds nothing, and three sources make three calls.
                for (source in items) {
                    val composable = ItemRow(source, context, listener, 1)
                    // Each row renders its source together with the context and the listener.
                    val contentScope = i1.b_2(composable, -534643777, true)
                    i0.f_2.f(lazyListBuilder, null, contentScope, 3)
                }
                Unit
            }

            19 -> {
                val text = bound2 as TextSource
                val click = bound1 as Context
                val payload = bound3 as Function1<String, *>
                val value = db as String

                // The payload callback fires only when the incoming string equals the text
                // resolved from the TextSource with the context. Any other string is dropped
                // without a call.
                if (value == ChannelIdCompanion.textToString(text, click)) {
                    payload.invoke(value)
                }
                Unit
            }

            20 -> {
                val state = bound2 as EmptyViewState
                val listener = bound1 as EmptyViewAdapter?
                val view = bound3 as EmptyView

                (db as InfoViewCallbacks).also {
                    // All five listeners are assigned on every call, so any earlier listeners on
                    // this callbacks object are replaced.
                    it.primaryListener = TaggedAdapter(state, 9)
                    it.secondaryListener = EmptyViewLambda(13, state, view)
                    // The tertiary, quaternary and senary listeners each pair a HasValueCheck with
                    // an action. The message uses check kind 0, and both button texts use kind 1.
                    it.tertiaryListener = e2_2(
                        27,
                        HasValueCheck(state.message, 0),
                        DispatchLambda(state.message, 14)
                    )
                    // A click wrapper exists only when the adapter is present and has the matching
                    // click callback. Otherwise null is passed alongside the button text.
                    it.quaternaryListener = e2_2(
                        27,
                        HasValueCheck(state.primaryText, 1),
                        e2_2(28, state.primaryText, listener?.onPrimaryClick?.let { onClick ->
                            EmptyViewCallback(onClick, state, 0)
                        })
                    )
                    it.senaryListener = e2_2(
                        27,
                        HasValueCheck(state.secondaryText, 1),
                        e2_2(28, state.secondaryText, listener?.onSecondaryClick?.let { onClick ->
                            EmptyViewCallback(onClick, state, 1)
                        })
                    )
                }
                Unit
            }

            21 -> {
                val status = bound2 as UserStatus
                val pageId = bound1 as Page.Id
                val userId = bound3 as User.Id
                // Updates user_status for one page and user pair. The status is stored as the
                // string from userStatusToString.
                val statement = (db as SQLiteConnection).prepare("UPDATE conversations SET user_status = ? WHERE page_id = ? AND user_id = ?")
                try {
                    statement.bindText(1, ConversationRepositoryImpl.userStatusToString(status))
                    statement.bindText(2, pageId.asStringId())
                    // The user id is bound from its raw value, while cases 0, 23 and 24 pass it
                    // through UserIdCodec.
                    statement.bindText(3, userId.value)
                    // The statement is stepped once. A pair with no matching row updates nothing
                    // and raises no error.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            22 -> {
                val statement = (db as SQLiteConnection).prepare(
                    "\n        UPDATE conversations\n            SET status = ?\n        WHERE page_id = ?\n            AND user_id = ?\n        "
                )
                try {
                    val status = bound2 as ConversationState
                    // The status is written as the string from statusToString.
                    statement.bindText(1, ConversationRepositoryImpl.statusToString(status))

                    val id = bound3 as User.Id
                    // The bind calls need not follow placeholder order, because each one names its
                    // index. The user id fills the third placeholder here, before the page id
                    // fills the second.
                    statement.bindText(3, id.value)

                    val channel = bound1 as Page.Id
                    // The page id is encoded with PageAbilityCodec, as in cases 0, 23 and 24.
                    statement.bindText(2, PageAbilityCodec.fromPageId(channel))

                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            23 -> {
                // All three conditions must hold. Only this conversation's messages on this one
                // channel are deleted, and messages for the same user on other channels remain.
                val statement = (db as SQLiteConnection).prepare(
                    "DELETE FROM messages WHERE page_id = ? AND user_id = ? AND lc_channel = ?"
                )
                try {
                    val pageId = bound1 as Page.Id
                    statement.bindText(1, PageAbilityCodec.fromPageId(pageId))

                    val id = bound2 as User.Id
                    statement.bindText(2, UserIdCodec.fromUserId(id))

                    val text = bound3 as ChannelId
                    statement.bindText(3, ChannelIdCompanion.channelName(text))

                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            24 -> {
                val messageId = bound2 as Message.Id
                val pageId = bound1 as Page.Id
                val userId = bound3 as User.Id
                val statement = (db as SQLiteConnection).prepare(
                    "SELECT * FROM messages WHERE id = ? AND page_id = ? AND user_id = ? LIMIT 1"
                )
                try {
                    val rawId = messageId.asStringId()
                    // A null raw id is bound as NULL. Because id = NULL is never true in SQL, the
                    // query then finds no row and the branch returns null.
                    if (rawId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, rawId)
                    }
                    statement.bindText(2, PageAbilityCodec.fromPageId(pageId))
                    statement.bindText(3, UserIdCodec.fromUserId(userId))

                    // Every column index is resolved before the first step, and a missing column
                    // throws here.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfBlockIndex: Int = getColumnIndexOrThrow(statement, "block_index")
                    val _cursorIndexOfClientId: Int = getColumnIndexOrThrow(statement, "client_id")
                    val _cursorIndexOfDeliveryStatus: Int = getColumnIndexOrThrow(statement, "delivery_status")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
                    val _cursorIndexOfPayload: Int = getColumnIndexOrThrow(statement, "payload")
                    val _cursorIndexOfReply: Int = getColumnIndexOrThrow(statement, "reply")
                    val _cursorIndexOfLcChannel: Int = getColumnIndexOrThrow(statement, "lc_channel")
                    val _cursorIndexOfTimestampMs: Int = getColumnIndexOrThrow(statement, "timestamp_ms")
                    val _cursorIndexOfSortId: Int = getColumnIndexOrThrow(statement, "sort_id")
                    val _cursorIndexOfEmojis: Int = getColumnIndexOrThrow(statement, "emojis")
                    val _cursorIndexOfMId: Int = getColumnIndexOrThrow(statement, "m_id")
                    val _cursorIndexOfMessageTag: Int = getColumnIndexOrThrow(statement, "message_tag")
                    val _cursorIndexOfOtnReasonId: Int = getColumnIndexOrThrow(statement, "otn_reason_id")
                    val _cursorIndexOfPageId: Int = getColumnIndexOrThrow(statement, "page_id")
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(statement, "user_id")
                    val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(statement, "sender_id")
                    val _cursorIndexOfSenderAvatarUrl: Int = getColumnIndexOrThrow(statement, "sender_avatar_url")
                    // LIMIT 1 allows at most one row, so one step suffices. When no row matches,
                    // the branch returns null.
                    if (statement.step()) {
                        // Both id and payload must convert to non-null values, or error aborts the
                        // read. Reply, client id, emojis, m_id, message_tag and otn_reason_id may
                        // stay null.
                        val _tmpId: Message.Id = MessageConverters.toMessageId(
                            if (statement.isNull(_cursorIndexOfId)) null else statement.getText(_cursorIndexOfId)
                        ) ?: error("Expected NON-NULL 'com.evrilin.domain.entity.Message.Id', but it was NULL.")
                        // Integer columns are read as Long and narrowed to Int. The delivery
                        // status and direction codes go through MessageConverters.
                        val _tmpBlockIndex: Int = statement.getLong(_cursorIndexOfBlockIndex).toInt()
                        val _tmpClientId: String? =
                            if (statement.isNull(_cursorIndexOfClientId)) null else statement.getText(_cursorIndexOfClientId)
                        val _tmpDeliveryStatus: DeliveryStatus =
                            MessageConverters.toDeliveryStatus(statement.getLong(_cursorIndexOfDeliveryStatus).toInt())
                        val _tmpType: MessageDirection =
                            MessageConverters.toMessageDirection(statement.getLong(_cursorIndexOfType).toInt())
                        val _tmpPayload: Base = MessageConverters.toBase(
                            if (statement.isNull(_cursorIndexOfPayload)) null else statement.getText(_cursorIndexOfPayload)
                        ) ?: error("Expected NON-NULL 'com.evrilin.domain.entity.Payload', but it was NULL.")
                        val _tmpReply: Reply? = MessageConverters.toReply(
                            if (statement.isNull(_cursorIndexOfReply)) null else statement.getText(_cursorIndexOfReply)
                        )
                        val _tmpChannel: ChannelId = ChannelIdCompanion.parseChannelId(statement.getText(_cursorIndexOfLcChannel))
                        val _tmpTimestampMs: Long = statement.getLong(_cursorIndexOfTimestampMs)
                        val _tmpSortId: Long = statement.getLong(_cursorIndexOfSortId)
                        val _tmpEmojis: List<*>? = android.support.v4.media.session.c_2.x(
                            if (statement.isNull(_cursorIndexOfEmojis)) null else statement.getText(_cursorIndexOfEmojis)
                        )
                        val _tmpMId: String? =
                            if (statement.isNull(_cursorIndexOfMId)) null else statement.getText(_cursorIndexOfMId)
                        val _tmpMessageTag: String? =
                            if (statement.isNull(_cursorIndexOfMessageTag)) null else statement.getText(_cursorIndexOfMessageTag)
                        val _tmpOtnReasonId: Long? =
                            if (statement.isNull(_cursorIndexOfOtnReasonId)) null else statement.getLong(_cursorIndexOfOtnReasonId)
                        val _tmpPageId: Page.Id = PageAbilityCodec.toPageId(statement.getText(_cursorIndexOfPageId))
                        val _tmpUserId: User.Id = UserIdCodec.toUserId(statement.getText(_cursorIndexOfUserId))
                        // page_id and user_id are combined into one ConversationKey rather than
                        // kept as separate fields.
                        val _tmpKey = ConversationKey(_tmpPageId, _tmpUserId)
                        val _tmpSender: Sender?
                        if (statement.isNull(_cursorIndexOfSenderId) && statement.isNull(_cursorIndexOfSenderAvatarUrl)) {
                            _tmpSender = null
                        } else {
                            val _tmpSenderId: String = statement.getText(_cursorIndexOfSenderId)
                            val _tmpSenderAvatarUrl: String? =
                                if (statement.isNull(_cursorIndexOfSenderAvatarUrl)) null else statement.getText(_cursorIndexOfSenderAvatarUrl)
                            _tmpSender = Sender(_tmpSenderId, _tmpSenderAvatarUrl)
                        }
                        Message2(
                            _tmpId,
                            _tmpBlockIndex,
                            _tmpClientId,
                            _tmpKey,
                            _tmpSender,
                            _tmpDeliveryStatus,
                            _tmpType,
                            _tmpPayload,
                            _tmpReply,
                            _tmpChannel,
                            _tmpTimestampMs,
                            _tmpSortId,
                            _tmpEmojis,
                            _tmpMId,
                            _tmpMessageTag,
                            _tmpOtnReasonId
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            25 -> {
                val initial = bound2 as MutableState<Any?>
                val min = bound1 as State<Any?>
                val max = bound3 as State<Any?>

                val state = db as u1.g0_2

                // Both i and j receive the min value as a Float, and a receives the max value. p
                // receives field a of the initial state's value. Min and max must hold Numbers, or
                // the cast fails.
                state.i((min.value as Number).toFloat())
                state.j((min.value as Number).toFloat())
                state.a((max.value as Number).toFloat())
                state.p((initial.value as u1.m0_2).a)
                Unit
            }

            26 -> {
                val query = bound2 as String

                val recentAppAccessState = bound1 as ContactPickerState
                val empty = bound3 as ContactSearchOptions

                var contacts = db as List<Contact>

                var engagedUsers: ContactRef? = recentAppAccessState.selected
                val ignoreQuery = empty.ignoreQuery
                // With ignoreQuery set, the current selection is dropped and the query is not
                // applied, so every contact is kept.
                if (ignoreQuery) {
                    engagedUsers = null
                }

                // Filtering runs only when the query fails the x0 check. A contact is kept when o0
                // accepts its name against the query with the flag true.
                if (!ignoreQuery && !ce0.k_2.x0(query)) {
                    val filtered = ArrayList<Contact>()
                    for (contact in contacts) {
                        if (ce0.k_2.o0(contact.name, query, true)) {
                            filtered.add(contact)
                        }
                    }
                    contacts = filtered
                }

                val suggestions = ArrayList<ContactSuggestion>(ub0.b_2.Z(contacts, 10))
                for (contact in contacts) {
                    val name = contact.name
                    val id = contact.id
                    // Numeric and text ids map to their own ref types. Any other id type reports
                    // through WhenErrors and makes the whole invoke return null, discarding any
                    // suggestions already built.
                    val ref: ContactRef = when (id) {
                        is NumericId -> NumericContactRef(id.value, name)
                        is TextId -> TextContactRef(id.value, name)
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                    val count = contact.count
                    // Counts of zero or below are hidden. For example, a count of 0 or -1 gives
                    // null, while a count of 3 stays 3.
                    val shownCount: Int? = if (count <= 0) null else count
                    // A suggestion is marked selected when its ref's key equals the selected ref's
                    // key. With no selection, the left side is null.
                    val isSelected = engagedUsers?.key() == ref.key()
                    suggestions.add(ContactSuggestion(ref, shownCount, isSelected))
                }
                // The order follows the contact list, after any filtering.
                Actions(suggestions)
            }

            // Bound values for this case are the query string, a raw query holder and a loader,
            // read by readWorkSpecs.
            27 -> readWorkSpecs(db)

            // Bound values for this case are the query string, the id list and a loader, read by
            // readWorkSpecsByIds.
            28 -> readWorkSpecsByIds(db)

            else -> {
                // Every caseId outside 0 to 28, including negative ones, lands here. The argument
                // is a Float fraction. u0.i_2 receives the sheet state and that fraction, its
                // result goes to q with the scope, and O then receives a j3_2 that holds the sheet
                // state and the onHidden callback.
                val scope = bound2 as ee0.b0_2
                val sheetState = bound1 as y4_2
                val onHidden = bound3 as Function0<*>
                val fraction = db as Float
                ee0.f0_2.q(scope, null, null, u0.i_2(sheetState, fraction, null, 1), 3)
                    .O(j3_2(sheetState, onHidden, 1))
                Unit
            }
        }
    }

    /**
     * Reads rows in two passes over one statement. The first pass collects each row's id into two
     * maps of empty lists, the loader then works on those maps through the same connection, and
     * the second pass builds one object per row with its two lists attached. Columns are looked up
     * by name, so a query may leave some of them out.
     */
    private fun readWorkSpecs(db: Any?): Any {
        val query = bound2 as String
        val rawQuery = bound1 as ha.d_2
        val loader = bound3 as u7.f_2
        val connection = db as SQLiteConnection
        val _stmt: SQLiteStatement = connection.prepare(query)
        try {
            (rawQuery.b as DispatchLambda).invoke(_stmt)
            // getColumnIndex returns -1 for an absent column instead of throwing. Each field below
            // then either falls back to a default or raises error if it is required.
            val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
            val _columnIndexOfState: Int = getColumnIndex(_stmt, "state")
            val _columnIndexOfOutput: Int = getColumnIndex(_stmt, "output")
            val _columnIndexOfInitialDelay: Int = getColumnIndex(_stmt, "initial_delay")
            val _columnIndexOfIntervalDuration: Int = getColumnIndex(_stmt, "interval_duration")
            val _columnIndexOfFlexDuration: Int = getColumnIndex(_stmt, "flex_duration")
            val _columnIndexOfRunAttemptCount: Int = getColumnIndex(_stmt, "run_attempt_count")
            val _columnIndexOfBackoffPolicy: Int = getColumnIndex(_stmt, "backoff_policy")
            val _columnIndexOfBackoffDelayDuration: Int = getColumnIndex(_stmt, "backoff_delay_duration")
            val _columnIndexOfLastEnqueueTime: Int = getColumnIndex(_stmt, "last_enqueue_time")
            val _columnIndexOfPeriodCount: Int = getColumnIndex(_stmt, "period_count")
            val _columnIndexOfGeneration: Int = getColumnIndex(_stmt, "generation")
            val _columnIndexOfNextScheduleTimeOverride: Int =
                getColumnIndex(_stmt, "next_schedule_time_override")
            val _columnIndexOfStopReason: Int =
                getColumnIndex(_stmt, "stop_reason")
            val _columnIndexOfRequiredNetworkType: Int =
                getColumnIndex(_stmt, "required_network_type")
            val _columnIndexOfRequiredNetworkRequest: Int =
                getColumnIndex(_stmt, "required_network_request")
            val _columnIndexOfRequiresCharging: Int =
                getColumnIndex(_stmt, "requires_charging")
            val _columnIndexOfRequiresDeviceIdle: Int =
                getColumnIndex(_stmt, "requires_device_idle")
            val _columnIndexOfRequiresBatteryNotLow: Int =
                getColumnIndex(_stmt, "requires_battery_not_low")
            val _columnIndexOfRequiresStorageNotLow: Int =
                getColumnIndex(_stmt, "requires_storage_not_low")
            val _columnIndexOfTriggerContentUpdateDelay: Int =
                getColumnIndex(_stmt, "trigger_content_update_delay")
            val _columnIndexOfTriggerMaxContentDelay: Int =
                getColumnIndex(_stmt, "trigger_max_content_delay")
            val _columnIndexOfContentUriTriggers: Int =
                getColumnIndex(_stmt, "content_uri_triggers")
            val _collectionTags: w.e_2<String, ArrayList<String>> = w.e_2<String, ArrayList<String>>(0)
            val _collectionProgress: w.e_2<String, ArrayList<m7.i_2>> = w.e_2<String, ArrayList<m7.i_2>>(0)
            // First pass: every distinct id gets one empty tags list and one empty progress list.
            // A repeated id keeps the lists it got first, so rows sharing an id share lists.
            while (_stmt.step()) {
                val _key: String
                _key = _stmt.getText(_columnIndexOfId)
                if (_collectionTags.containsKey(_key).not()) {
                    _collectionTags.put(_key, ArrayList<String>())
                }
                val _key_1: String
                _key_1 = _stmt.getText(_columnIndexOfId)
                if (_collectionProgress.containsKey(_key_1).not()) {
                    _collectionProgress.put(_key_1, ArrayList<m7.i_2>())
                }
            }
            // reset rewinds the statement without clearing its bindings, so the second pass reruns
            // the same bound query.
            _stmt.reset()
            // The tag map goes to loader.b and the progress map to loader.a. Both calls must come
            // before the second pass, which attaches whatever these lists hold at that point.
            loader.b(connection, _collectionTags)
            loader.a(connection, _collectionProgress)
            val _result: ArrayList<u7.o_2> = ArrayList()
            while (_stmt.step()) {
                val _item: u7.o_2
                val _tmpId: String
                // Seven columns are required: id, state, output, backoff_policy,
                // required_network_type, required_network_request and content_uri_triggers. If any
                // of them is absent, error is raised on the first row.
                if (_columnIndexOfId == -1) {
                    error("Missing value for a NON-NULL column 'id', found NULL value instead.")
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpState: m7.f0_2
                if (_columnIndexOfState == -1) {
                    error("Missing value for a NON-NULL column 'state', found NULL value instead.")
                } else {
                    _tmpState = mb.i_2.u(_stmt.getLong(_columnIndexOfState).toInt())
                }
                val _tmpOutput: ByteArray
                if (_columnIndexOfOutput == -1) {
                    error("Missing value for a NON-NULL column 'output', found NULL value instead.")
                } else {
                    _tmpOutput = _stmt.getBlob(_columnIndexOfOutput)
                }
                val _tmpOutput_1: m7.i_2
                _tmpOutput_1 = com.bumptech.glide.d_2.q(_tmpOutput)
                val _tmpInitialDelay: Long
                // Optional numeric columns default when absent. For example, a query without
                // initial_delay yields 0L for every row, and one without generation yields 0.
                if (_columnIndexOfInitialDelay == -1) {
                    _tmpInitialDelay = 0L
                } else {
                    _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                }
                val _tmpIntervalDuration: Long
                if (_columnIndexOfIntervalDuration == -1) {
                    _tmpIntervalDuration = 0L
                } else {
                    _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                }
                val _tmpFlexDuration: Long
                if (_columnIndexOfFlexDuration == -1) {
                    _tmpFlexDuration = 0L
                } else {
                    _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                }
                val _tmpRunAttemptCount: Int
                if (_columnIndexOfRunAttemptCount == -1) {
                    _tmpRunAttemptCount = 0
                } else {
                    _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                }
                val _tmpBackoffPolicy: m7.a_2
                if (_columnIndexOfBackoffPolicy == -1) {
                    error("Missing value for a NON-NULL column 'backoff_policy', found NULL value instead.")
                } else {
                    // The stored integer codes for backoff policy, state and network type are
                    // turned into values by r, u and s respectively.
                    _tmpBackoffPolicy = mb.i_2.r(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                }
                val _tmpBackoffDelayDuration: Long
                if (_columnIndexOfBackoffDelayDuration == -1) {
                    _tmpBackoffDelayDuration = 0L
                } else {
                    _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                }
                val _tmpLastEnqueueTime: Long
                if (_columnIndexOfLastEnqueueTime == -1) {
                    _tmpLastEnqueueTime = 0L
                } else {
                    _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                }
                val _tmpPeriodCount: Int
                if (_columnIndexOfPeriodCount == -1) {
                    _tmpPeriodCount = 0
                } else {
                    _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                }
                val _tmpGeneration: Int
                if (_columnIndexOfGeneration == -1) {
                    _tmpGeneration = 0
                } else {
                    _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                }
                val _tmpNextScheduleTimeOverride: Long
                if (_columnIndexOfNextScheduleTimeOverride == -1) {
                    _tmpNextScheduleTimeOverride = 0L
                } else {
                    _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                }
                val _tmpStopReason: Int
                if (_columnIndexOfStopReason == -1) {
                    _tmpStopReason = 0
                } else {
                    _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                }
                val _tmpRequiredNetworkType: m7.y_2
                if (_columnIndexOfRequiredNetworkType == -1) {
                    error("Missing value for a NON-NULL column 'required_network_type', found NULL value instead.")
                } else {
                    _tmpRequiredNetworkType = mb.i_2.s(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                }
                val _tmpRequiredNetworkRequest: v7.f_2
                if (_columnIndexOfRequiredNetworkRequest == -1) {
                    error("Missing value for a NON-NULL column 'required_network_request', found NULL value instead.")
                } else {
                    _tmpRequiredNetworkRequest = mb.i_2.C(
                        _stmt.getBlob(_columnIndexOfRequiredNetworkRequest)
                    )
                }
                val _tmpRequiresCharging: Boolean
                if (_columnIndexOfRequiresCharging == -1) {
                    _tmpRequiresCharging = false
                } else {
                    // Flags are stored as integers and read as true when nonzero, so 2 reads as
                    // true and 0 as false. An absent flag column reads as false.
                    _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0
                }
                val _tmpRequiresDeviceIdle: Boolean
                if (_columnIndexOfRequiresDeviceIdle == -1) {
                    _tmpRequiresDeviceIdle = false
                } else {
                    _tmpRequiresDeviceIdle = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
                }
                val _tmpRequiresBatteryNotLow: Boolean
                if (_columnIndexOfRequiresBatteryNotLow == -1) {
                    _tmpRequiresBatteryNotLow = false
                } else {
                    _tmpRequiresBatteryNotLow = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                }
                val _tmpRequiresStorageNotLow: Boolean
                _tmpRequiresStorageNotLow =
                    if (_columnIndexOfRequiresStorageNotLow == -1) {
                        false
                    } else {
                        _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
                    }
                val _tmpTriggerContentUpdateDelay: Long
                if (_columnIndexOfTriggerContentUpdateDelay == -1) {
                    _tmpTriggerContentUpdateDelay = 0L
                } else {
                    _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                }
                val _tmpTriggerMaxContentDelay: Long
                if (_columnIndexOfTriggerMaxContentDelay == -1) {
                    _tmpTriggerMaxContentDelay = 0L
                } else {
                    _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                }
                val _tmpContentUriTriggers: LinkedHashSet<*>
                val _tmp_1: ByteArray
                if (_columnIndexOfContentUriTriggers == -1) {
                    error("Missing value for a NON-NULL column 'content_uri_triggers', found NULL value instead.")
                } else {
                    _tmp_1 = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                }
                // The content URI triggers blob is required and is decoded by j into a set.
                _tmpContentUriTriggers = mb.i_2.j(_tmp_1)
                // The four flags, the network type and request, both trigger delays and the
                // trigger set are gathered into one m7.f_2 before the row object is built.
                val _tmpConstraints: m7.f_2 = m7.f_2(
                    _tmpRequiredNetworkRequest,
                    _tmpRequiredNetworkType,
                    _tmpRequiresCharging,
                    _tmpRequiresDeviceIdle,
                    _tmpRequiresBatteryNotLow,
                    _tmpRequiresStorageNotLow,
                    _tmpTriggerContentUpdateDelay,
                    _tmpTriggerMaxContentDelay,
                    _tmpContentUriTriggers
                )
                // getValue throws when a key is missing. The first pass added every id this
                // statement returns, so each row finds its lists when the rerun yields the same
                // rows.
                val _tmpTags: ArrayList<String> = _collectionTags.getValue(_stmt.getText(_columnIndexOfId))
                val _tmpProgress: ArrayList<m7.i_2> = _collectionProgress.getValue(_stmt.getText(_columnIndexOfId))
                _item = u7.o_2(
                    _tmpId,
                    _tmpState,
                    _tmpOutput_1,
                    _tmpInitialDelay,
                    _tmpIntervalDuration,
                    _tmpFlexDuration,
                    _tmpConstraints,
                    _tmpRunAttemptCount,
                    _tmpBackoffPolicy,
                    _tmpBackoffDelayDuration,
                    _tmpLastEnqueueTime,
                    _tmpPeriodCount,
                    _tmpGeneration,
                    _tmpNextScheduleTimeOverride,
                    _tmpStopReason,
                    _tmpTags,
                    _tmpProgress
                )
                _result.add(_item)
            }
            // The rows stay in the query's own order, and an empty result gives an empty list.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same two-pass read, but binds the ids from a list and reads columns by fixed
     * position 0 to 22, with no name lookup and no defaults. The query's select list must follow
     * exactly that order.
     */
    private fun readWorkSpecsByIds(db: Any?): Any {
        val query = bound2 as String
        val ids = bound1 as List<String>
        val loader = bound3 as u7.u_2
        val connection = db as SQLiteConnection
        val _stmt: SQLiteStatement = connection.prepare(query)
        try {
            // Ids bind from index 1 upward. For ids x and y, placeholders 1 and 2 receive them, so
            // the query needs one placeholder per id.
            ids.forEachIndexed { index, id ->
                _stmt.bindText(index + 1, id)
            }
            val _collectionTags: w.e_2<String, ArrayList<String>> = w.e_2<String, ArrayList<String>>(0)
            val _collectionProgress: w.e_2<String, ArrayList<m7.i_2>> = w.e_2<String, ArrayList<m7.i_2>>(0)
            while (_stmt.step()) {
                val _key: String
                // Position 0 is taken as the id column in both passes, matching the fixed index
                // used below.
                _key = _stmt.getText(0)
                if (_collectionTags.containsKey(_key).not()) {
                    _collectionTags.put(_key, ArrayList<String>())
                }
                val _key_1: String
                _key_1 = _stmt.getText(0)
                if (_collectionProgress.containsKey(_key_1).not()) {
                    _collectionProgress.put(_key_1, ArrayList<m7.i_2>())
                }
            }
            // Rewinds the statement with its bindings kept, so the loaders see complete maps
            // before any row object is built.
            _stmt.reset()
            loader.b(connection, _collectionTags)
            loader.a(connection, _collectionProgress)
            // These positions must match the query's columns. For example, state is read from
            // position 1, and stop_reason from position 22.
            val _stmt_columnIndexOfId: Int = 0
            val _stmt_columnIndexOfState: Int = 1
            val _stmt_columnIndexOfOutput: Int = 2
            val _stmt_columnIndexOfRunAttemptCount: Int = 3
            val _stmt_columnIndexOfGeneration: Int = 4
            val _stmt_columnIndexOfRequiredNetworkType: Int = 5
            val _stmt_columnIndexOfRequiredNetworkRequest: Int = 6
            val _stmt_columnIndexOfRequiresCharging: Int = 7
            val _stmt_columnIndexOfRequiresDeviceIdle: Int = 8
            val _stmt_columnIndexOfRequiresBatteryNotLow: Int = 9
            val _stmt_columnIndexOfRequiresStorageNotLow: Int = 10
            val _stmt_columnIndexOfTriggerContentUpdateDelay: Int = 11
            val _stmt_columnIndexOfTriggerMaxContentDelay: Int = 12
            val _stmt_columnIndexOfContentUriTriggers: Int = 13
            val _stmt_columnIndexOfInitialDelay: Int = 14
            val _stmt_columnIndexOfIntervalDuration: Int = 15
            val _stmt_columnIndexOfFlexDuration: Int = 16
            val _stmt_columnIndexOfBackoffPolicy: Int = 17
            val _stmt_columnIndexOfBackoffDelayDuration: Int = 18
            val _stmt_columnIndexOfLastEnqueueTime: Int = 19
            val _stmt_columnIndexOfPeriodCount: Int = 20
            val _stmt_columnIndexOfNextScheduleTimeOverride: Int = 21
            val _stmt_columnIndexOfStopReason: Int = 22
            val _result: ArrayList<u7.o_2> = ArrayList()
            while (_stmt.step()) {
                val _item: u7.o_2
                val _tmpId: String
                _tmpId = _stmt.getText(_stmt_columnIndexOfId)
                val _tmpState: m7.f0_2
                _tmpState = mb.i_2.u(_stmt.getLong(_stmt_columnIndexOfState).toInt())
                val _tmpOutput: m7.i_2
                val _tmp: ByteArray
                _tmp = _stmt.getBlob(_stmt_columnIndexOfOutput)
                // Here output comes straight from position 2 and is converted by q, with no
                // required-column check.
                _tmpOutput = com.bumptech.glide.d_2.q(_tmp)
                val _tmpRunAttemptCount: Int
                _tmpRunAttemptCount = _stmt.getLong(_stmt_columnIndexOfRunAttemptCount).toInt()
                val _tmpGeneration: Int
                _tmpGeneration = _stmt.getLong(_stmt_columnIndexOfGeneration).toInt()
                val _tmpInitialDelay: Long
                _tmpInitialDelay = _stmt.getLong(_stmt_columnIndexOfInitialDelay)
                val _tmpIntervalDuration: Long
                _tmpIntervalDuration = _stmt.getLong(_stmt_columnIndexOfIntervalDuration)
                val _tmpFlexDuration: Long
                _tmpFlexDuration = _stmt.getLong(_stmt_columnIndexOfFlexDuration)
                val _tmpBackoffPolicy: m7.a_2
                _tmpBackoffPolicy = mb.i_2.r(_stmt.getLong(_stmt_columnIndexOfBackoffPolicy).toInt())
                val _tmpBackoffDelayDuration: Long
                _tmpBackoffDelayDuration = _stmt.getLong(_stmt_columnIndexOfBackoffDelayDuration)
                val _tmpLastEnqueueTime: Long
                _tmpLastEnqueueTime = _stmt.getLong(_stmt_columnIndexOfLastEnqueueTime)
                val _tmpPeriodCount: Int
                _tmpPeriodCount = _stmt.getLong(_stmt_columnIndexOfPeriodCount).toInt()
                val _tmpNextScheduleTimeOverride: Long
                _tmpNextScheduleTimeOverride = _stmt.getLong(_stmt_columnIndexOfNextScheduleTimeOverride)
                val _tmpStopReason: Int
                _tmpStopReason = _stmt.getLong(_stmt_columnIndexOfStopReason).toInt()
                val _tmpRequiredNetworkType: m7.y_2
                _tmpRequiredNetworkType = mb.i_2.s(_stmt.getLong(_stmt_columnIndexOfRequiredNetworkType).toInt())
                val _tmpRequiredNetworkRequest: v7.f_2
                val _tmp_1: ByteArray
                _tmp_1 = _stmt.getBlob(_stmt_columnIndexOfRequiredNetworkRequest)
                _tmpRequiredNetworkRequest = mb.i_2.C(_tmp_1)
                val _tmpRequiresCharging: Boolean
                // Flags here are likewise true for any nonzero stored integer.
                _tmpRequiresCharging = _stmt.getLong(_stmt_columnIndexOfRequiresCharging).toInt() != 0
                val _tmpRequiresDeviceIdle: Boolean
                _tmpRequiresDeviceIdle = _stmt.getLong(_stmt_columnIndexOfRequiresDeviceIdle).toInt() != 0
                val _tmpRequiresBatteryNotLow: Boolean
                _tmpRequiresBatteryNotLow = _stmt.getLong(_stmt_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                val _tmpRequiresStorageNotLow: Boolean
                _tmpRequiresStorageNotLow = _stmt.getLong(_stmt_columnIndexOfRequiresStorageNotLow).toInt() != 0
                val _tmpTriggerContentUpdateDelay: Long
                _tmpTriggerContentUpdateDelay = _stmt.getLong(_stmt_columnIndexOfTriggerContentUpdateDelay)
                val _tmpTriggerMaxContentDelay: Long
                _tmpTriggerMaxContentDelay = _stmt.getLong(_stmt_columnIndexOfTriggerMaxContentDelay)
                val _tmpContentUriTriggers: LinkedHashSet<*>
                val _tmp_2: ByteArray
                _tmp_2 = _stmt.getBlob(_stmt_columnIndexOfContentUriTriggers)
                _tmpContentUriTriggers = mb.i_2.j(_tmp_2)
                val _tmpConstraints: m7.f_2 = m7.f_2(
                    _tmpRequiredNetworkRequest,
                    _tmpRequiredNetworkType,
                    _tmpRequiresCharging,
                    _tmpRequiresDeviceIdle,
                    _tmpRequiresBatteryNotLow,
                    _tmpRequiresStorageNotLow,
                    _tmpTriggerContentUpdateDelay,
                    _tmpTriggerMaxContentDelay,
                    _tmpContentUriTriggers
                )
                val _tmpTags: ArrayList<String>
                // Both list lookups rely on the first pass having seen this id at position 0.
                _tmpTags = _collectionTags.getValue(_stmt.getText(_stmt_columnIndexOfId))
                val _tmpProgress: ArrayList<m7.i_2>
                _tmpProgress = _collectionProgress.getValue(_stmt.getText(_stmt_columnIndexOfId))
                _item = u7.o_2(
                    _tmpId,
                    _tmpState,
                    _tmpOutput,
                    _tmpInitialDelay,
                    _tmpIntervalDuration,
                    _tmpFlexDuration,
                    _tmpConstraints,
                    _tmpRunAttemptCount,
                    _tmpBackoffPolicy,
                    _tmpBackoffDelayDuration,
                    _tmpLastEnqueueTime,
                    _tmpPeriodCount,
                    _tmpGeneration,
                    _tmpNextScheduleTimeOverride,
                    _tmpStopReason,
                    _tmpTags,
                    _tmpProgress
                )
                _result.add(_item)
            }
            // A query that returns no rows gives an empty list.
            return _result
        } finally {
            // The statement is closed in finally, even when a getValue lookup or a conversion
            // throws partway through the rows.
            _stmt.close()
        }
    }
}
