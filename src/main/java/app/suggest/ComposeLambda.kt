/*
 * A single Function4 serves as item content for several lists, and kind selects how payload,
 * callback and the four arguments are read. Kind 0 draws suggestion items or separators, kind 1
 * draws inbox rows, kind 2 draws section blocks and kind 3 draws a SuggestLayout for one ListData.
 * Every other kind draws a MessageRow. Outside kind 3, p2 is the item index and p3 the composer.
 * In kinds 0 and 1, p4 is a bit mask that is completed from the composer and then decides between
 * drawing and calling composer.Q(). Every branch returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.suggest

import androidx.compose.runtime.Composer
import app.callbacks.s_2
import app.callbacks.ScreenEventCallback
import app.compose.SuggestLayout
import app.data.ListData
import app.design.ActionButton
import app.design.progress.ProgressIndicator
import app.emptystate2.ClickCallbacks
import app.fieldselect.SearchActions
import app.fieldselect.TabContentLambda
import app.inbox.FirstNoticeRow
import app.inbox.InboxActions
import app.inbox.InboxCallback
import app.inbox.InboxRowCallback
import app.inbox.InboxState
import app.inbox.InfoRowItem
import app.inbox.SecondNoticeRow
import app.inbox.ThirdNoticeRow
import app.inbox.model.ConversationRow
import app.inbox.model.ConversationRowItem
import app.inbox.model.InboxRow
import app.inbox.model.InboxRows
import app.inbox.model.InfoRow
import app.messages.MessageItem
import app.messages.MessageListState
import app.messages.MessageRow
import app.sections.SectionType
import app.sections.ui.SectionActions
import app.slots.ComposeSlot
import com.google.android.gms.internal.measurement.z3_2
import g0.p1_2
import app.network.model.g_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

// Item content lambdas for several lazy lists, selected by kind.
class ComposeLambda(
    val kind: Int,
    val payload: Any?,
    val callback: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * payload and callback are cast without checks for each kind, so a mismatched pair fails with
     * ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val items = payload as List<SuggestListItem>
                val onItemClick = callback as Function1<Item, Unit>
                val index = p2 as Int
                // Kind 0 does not read p1.
                val composer = p3 as s_2
                var changed = p4 as Int
                // Bits 0x30 are filled only when the caller left them at zero: 32 if
                // composer.e(index) is true, otherwise 16. For example, changed 0 with e true
                // becomes 32.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                // The second argument is false only when changed masked with 0x91 equals 144,
                // meaning bits 128 and 16 are set and bit 1 is clear. For changed 32 the masked
                // value is 0, so the item is drawn; otherwise composer.Q() runs below.
                if (composer.N(changed and 1, (changed and 0x91) != 144)) {
                    val item = items[index]
                    if (item is Item) {
                        composer.W(-1868411455)
                        val padding = androidx.compose.foundation.layout.d_2.o(n1.m_2.b, 64f, 0.0f, 250f, 0.0f, 10)
                        // The last argument shifts changed up by three bits, keeps the 0x380 bits
                        // and adds 6; for changed 32 that gives 256 or 6 = 262.
                        renderItemList(padding, item, index, onItemClick, composer, changed shl 3 and 0x380 or 6)
                        composer.q(false)
                    } else {
                        // A list entry that is neither an Item nor SeparatorItem throws the
                        // exception built by j6.a_2.s.
                        if (item != SeparatorItem) {
                            throw j6.a_2.s(composer, -1868413668, false)
                        }
                        composer.W(-1868402402)
                        showSeparator(0, composer)
                        composer.q(false)
                    }
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val state = payload as InboxState
                val rAction = callback as InboxActions
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = p2 as Int
                val composer = p3 as s_2
                val changed = p4 as Int
                // Bits 6 and bits 0x30 are each filled only when unset: 4 or 2 from
                // composer.g(scope), then 32 or 16 from composer.e(index). For example, changed 0
                // with both true gives 36.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                // Drawing is skipped only when dirty masked with 0x93 equals 146, meaning bits
                // 128, 16 and 2 are set and bit 1 is clear. 36 masked with 0x93 is 0, so that row
                // is drawn.
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    // state.items[index] must be an InboxRow; the branches below test its type or
                    // compare it with the InboxRows entries, in order.
                    val inboxItem = state.items[index] as InboxRow
                    val modifier = n1.m_2.b
                    if (inboxItem is ConversationRow) {
                        composer.W(-1717655638)
                        val rowModifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.lazy.a_2.a(scope, modifier), 1.0f
                        )
                        // Each callback is stored in the composer and rebuilt only when rAction
                        // changed or the slot holds Composer.Empty.
                        val firstChanged = composer.g(rAction)
                        var firstCallback = composer.K()
                        if (firstChanged || firstCallback === Composer.Empty) {
                            // The two row callbacks differ only in their second argument: 0 for
                            // the first handler and 1 for the second.
                            firstCallback = InboxRowCallback(rAction, 0)
                            composer.h0(firstCallback)
                        }
                        val onFirst = firstCallback as Function1<Any?, Unit>
                        val secondChanged = composer.g(rAction)
                        var secondCallback = composer.K()
                        if (secondChanged || secondCallback === Composer.Empty) {
                            secondCallback = InboxRowCallback(rAction, 1)
                            composer.h0(secondCallback)
                        }
                        ConversationRowItem(rowModifier, inboxItem, onFirst, secondCallback as Function1<Any?, Unit>, composer, 0)
                        composer.q(false)
                    } else if (inboxItem == InboxRows.firstNotice) {
                        composer.W(-1717645169)
                        val m65 = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.lazy.a_2.a(scope, modifier), 1.0f
                        )
                        FirstNoticeRow(androidx.compose.foundation.layout.a_2.n(m65, 16f, 8f), rAction, composer, 0)
                        composer.q(false)
                    } else if (inboxItem == InboxRows.secondNotice) {
                        composer.W(-1717635207)
                        val m66 = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.lazy.a_2.a(scope, modifier), 1.0f
                        )
                        SecondNoticeRow(androidx.compose.foundation.layout.a_2.n(m66, 16f, 8f), rAction, composer, 0)
                        composer.q(false)
                    } else if (inboxItem == InboxRows.thirdNotice) {
                        composer.W(-1717624572)
                        val m67 = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.lazy.a_2.a(scope, modifier), 1.0f
                        )
                        ThirdNoticeRow(androidx.compose.foundation.layout.a_2.n(m67, 16f, 8f), rAction, composer, 0)
                        composer.q(false)
                    } else if (inboxItem is InfoRow) {
                        composer.W(-1717613768)
                        val m68 = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.lazy.a_2.a(scope, modifier), 1.0f
                        )
                        InfoRowItem(androidx.compose.foundation.layout.a_2.n(m68, 16f, 8f), inboxItem, rAction, composer, 0)
                        composer.q(false)
                    } else if (inboxItem == InboxRows.error) {
                        composer.W(-1717602801)
                        val card = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.lazy.a_2.a(scope, modifier), 1.0f
                        )
                        // The error row shows a button labelled with btn_retry, and its click
                        // callback InboxCallback(rAction, 3) is cached the same way as the row
                        // callbacks.
                        val res = g_2.D(com.evrilin.R.string.btn_retry, composer)
                        val retryChanged = composer.g(rAction)
                        var onRetry = composer.K()
                        if (retryChanged || onRetry === Composer.Empty) {
                            onRetry = InboxCallback(rAction, 3)
                            composer.h0(onRetry)
                        }
                        ActionButton(0, 0, composer, res, onRetry as Function0<Unit>, card)
                        composer.q(false)
                    } else {
                        // A loading row shows ProgressIndicator; any other unmatched row calls
                        // composer.W with its own key and draws nothing, and both paths then call
                        // composer.q(false).
                        if (inboxItem == InboxRows.loading) {
                            composer.W(-1717593174)
                            val m70 = androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.lazy.a_2.a(scope, modifier), 1.0f
                            )
                            ProgressIndicator(0, 2, 0L, composer, m70)
                        } else {
                            composer.W(-1711146723)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val entries = payload as er.a_2
                val onErrorAction = callback as SectionActions
                val index = p2 as Int
                val composer = p3 as s_2
                // Kind 2 reads neither p1 nor p4 and draws each entry according to its SectionType
                // ordinal; the third variant passes 48 as its last argument where the others pass
                // 0.
                val item = entries[index] as SectionType
                // An ordinal above 2 reaches else and throws the exception built by j6.a_2.s.
                when (item.ordinal) {
                    0 -> {
                        composer.W(-1094397144)
                        z3_2.d(null, onErrorAction, composer, 0)
                        composer.q(false)
                    }
                    1 -> {
                        composer.W(-1094393779)
                        z3_2.a(null, onErrorAction, composer, 0)
                        composer.q(false)
                    }
                    2 -> {
                        composer.W(-1094390138)
                        z3_2.e(null, onErrorAction, composer, 48)
                        composer.q(false)
                    }
                    else -> throw j6.a_2.s(composer, -1094398622, false)
                }
            }
            3 -> {
                val eventFlow = payload as SearchActions
                val onTabSelected = callback as p1_2
                // Here p2 is the list's data rather than an index, and p1 is not read.
                val listData = p2 as ListData
                val composer = p3 as s_2
                val flags = p4 as Int

                // The click listener is rebuilt only when eventFlow changed or the slot holds
                // Composer.Empty.
                val eventChanged = composer.g(eventFlow)
                var clickListener = composer.K()
                if (eventChanged || clickListener === Composer.Empty) {
                    clickListener = ScreenEventCallback(eventFlow, 10)
                    composer.h0(clickListener)
                }
                val onItemClick = clickListener as Function1<Any?, Unit>

                // flags is shifted right by three, masked to 0xe and combined with 0x6180; for
                // flags 0x70 this gives 0x618E. Both slot lambdas receive onTabSelected, and the
                // second also receives eventFlow.
                SuggestLayout(
                    listData,
                    ClickCallbacks(onItemClick, null, 2),
                    i1.c_2.e(1594070082, TabContentLambda(onTabSelected), composer),
                    null,
                    i1.c_2.e(1550149871, ComposeSlot(26, onTabSelected, eventFlow), composer),
                    composer,
                    flags shr 3 and 0xe or 0x6180,
                    8
                )
            }
            else -> {
                // Any kind other than 0 to 3 ends up here and draws messages[index] as a
                // MessageRow; p4 is ignored and 0 is passed in its place.
                val items = payload as MessageListState
                val onMsgClick = callback as Function1<Any?, Unit>
                val index = p2 as Int
                val composer = p3 as s_2
                val message = items.messages[index] as MessageItem
                MessageRow(message, onMsgClick, composer, 0)
            }
        }
        return Unit
    }
}
