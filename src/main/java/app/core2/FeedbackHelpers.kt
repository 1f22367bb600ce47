/*
 * Renders the AI label feedback system message with Compose and also gathers unrelated static
 * helpers. messageFeedback turns an AiLabelFeedback item into label text, a pending flag, an
 * optional status icon and two stored click lambdas, then calls aiFeedbackMessage.
 * aiFeedbackMessage emits a rounded column holding feedbackLabel and, only while pending,
 * feedbackButtons with one feedbackActionButton per choice. Each of these functions packs
 * per-parameter change bits into a dirty int, shifts slices of it into the changed argument of the
 * next call, and registers a lambda that reruns it with bit 0 set. The remaining helpers stand
 * alone: OkHttp response checks and body replacement, column lookup on SQLite statements,
 * SafeParcelable deserialization, float bit packing, phone-number trimming, keyword rule mapping
 * and drawable tinting.
 */
package app.core2

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.text.Spanned
import android.widget.TextView
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.maps.model.CameraPosition
import com.evrilin.R
import com.evrilin.android.ex.linkifyHtml
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.FeedbackButton
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.keywords.edit.data.KeywordRuleDto
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.AiLabelFeedbackCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageItemVs
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.LocalColorPalettes
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.z4_2
import app.drawing.f0_2
import app.ui.lambdas.s1_2
import w2.i0_2
import app.callbacks.s_2
import g0.w1_2
import androidx.compose.ui.layout.MeasurePolicy
import retrofit2.NoContentBodies

abstract class FeedbackHelpers {
    fun noop() {
        // no operation
    }

    companion object {
        /** Delegate that builds camera updates; must be set before [newCameraPosition] is used. */
        @JvmField
        var cameraUpdateFactory: com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate? = null

        @JvmStatic
        fun aiFeedbackMessage(
            text: String,
            isPending: Boolean,
            icon: Int?,
            onGood: () -> Unit,
            onBad: () -> Unit,
            composer: s_2,
            changed: Int,
        ) {
            composer.Y(-316679299)
            // Packs one three-bit slot per parameter at shifts 0, 3, 6, 9 and 12 for text,
            // isPending, icon, onGood and onBad. A slot holds 4 when the composer check returns
            // true and 2 otherwise, and the caller's changed bits are ORed in unconditionally. For
            // example, an unchanged text gives 2 and an unchanged onBad gives 8192.
            val dirty = (if (composer.g(text)) 4 else 2) or changed or (if (composer.h(isPending)) 32 else 16) or
                (if (composer.g(icon)) 256 else 128) or (if (composer.i(onGood)) 2048 else 1024) or
                (if (composer.i(onBad)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the 2-valued bit of each slot. The masked value equals 9362
            // only when bit 0 is clear and every slot shows its 2-valued bit. A text check that
            // returns true sets 4 instead of 2, clearing bit 1, so the second argument becomes
            // true.
            if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Vertical padding is 8.dp while pending, when the button row follows, and 4.dp
                // otherwise. Clip comes before background, so the neutral100 fill takes the 16.dp
                // rounded shape.
                val modifier = androidx.compose.ui.Modifier.wrapContentWidth().clip(RoundedCornerShape(16.dp))
                    .background(composer.k(LocalColorPalettes).neutral100)
                    .padding(horizontal = 12.dp, vertical = if (isPending) 8.dp else 4.dp)
                // Column layout node, emitted inline
                val measurePolicy: MeasurePolicy = g0.w_2.a(g0.j_2.g(8f), n1.c_2.n, composer, 54)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materialized = n1.a_2.c(composer, modifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                // The key hash is passed on when inserting, or when the value read by composer.K()
                // differs from it, so an unchanged hash is not written again.
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materialized, l2.k_2.d)
                // The 0xe mask keeps text's slot as is. Shifting by 3 and masking with 0x70 moves
                // icon's 256 or 128 down to 32 or 16, feedbackLabel's icon slot. isPending's 32 or
                // 16 becomes 4 or 2 and is dropped by the mask.
                feedbackLabel(text, icon, composer, (dirty and 0xe) or ((dirty shr 3) and 0x70))

                // Feedback buttons are only offered while the message is pending
                if (isPending) {
                    composer.W(-1472728144)
                    // Shifting by 9 turns onGood's 2048 or 1024 into 4 or 2, and onBad's 16384 or
                    // 8192 into 32 or 16. These are the two slots of feedbackButtons, and 0x7e
                    // keeps just them.
                    feedbackButtons(onGood, onBad, composer, (dirty shr 9) and 0x7e)
                } else {
                    composer.W(-1475216421)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.Q()
            }
            // Runs on both paths. When composer.s() returns a scope, its d receives a lambda that
            // calls this function again with the same arguments and changed or 1. Bit 0 then makes
            // the second argument of composer.N true, so that rerun does the full work.
            val scope = composer.s()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> aiFeedbackMessage(text, isPending, icon, onGood, onBad, app.callbacks.Composer.of(c), changed or 1) }
            }
        }

        @JvmStatic
        fun messageFeedback(systemMessage: SystemMessageItemVs.AiLabelFeedback, listener: AiLabelFeedbackCallbacks, composer: s_2, changed: Int) {
            composer.Y(1619253389)
            // The message slot is computed only when the caller left bits 1 and 2 of changed
            // clear; otherwise the caller's bits are taken as they are.
            var dirty = if ((changed and 6) == 0) (if (composer.g(systemMessage)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of changed switches the listener check from composer.g to composer.i.
                // Either way the slot becomes 32 or 16.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(listener) else composer.i(listener)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the 2-valued bits of both slots. 18 means both slots show that
            // bit and bit 0 is clear.
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val text = systemMessage.labelName
                val status = systemMessage.status
                val isPending = status == SystemMessageItemVs.AiLabelFeedback.Status.Pending
                // Ordinals 2 and 3 pick the thumb-up and thumb-down icons. Any other ordinal
                // yields null, so feedbackLabel draws no status icon.
                val ordinal = status.ordinal
                val icon: Int? = when (ordinal) {
                    2 -> R.drawable.ic_thumb_up
                    3 -> R.drawable.ic_thumb_down
                    else -> null
                }
                // Click callbacks are recreated only when the listener or the message changed
                val listenerBits = dirty and 0x70
                // This is 1 when the listener slot reads 32, or when bit 0x40 is set and
                // composer.i(listener) returns true. For example, a slot of 16 with 0x40 clear
                // gives 0.
                val goodListenerInvalid = if (listenerBits != 32 && ((dirty and 0x40) == 0 || !composer.i(listener))) 0 else 1
                val messageBits = dirty and 0xe
                // A message slot of 4 also forces a rebuild, because the lambda captures messageId
                // and labelId from systemMessage.
                val goodInvalid = goodListenerInvalid or (if (messageBits == 4) 1 else 0)
                var onGood = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                // The androidx.compose.runtime.Composer.Empty marker means nothing has been stored yet, so the callback is built
                // on the first pass even when no bit asks for it.
                if (goodInvalid != 0 || onGood === empty) {
                    onGood = { listener.onGoodClick(systemMessage.messageId, systemMessage.labelId) }
                    composer.h0(onGood)
                }
                // Same test as for the good lambda, evaluated again so the second stored lambda
                // follows the same rules; composer.i(listener) may run a second time here.
                val badInvalid = (if (listenerBits != 32 && ((dirty and 0x40) == 0 || !composer.i(listener))) 0 else 1) or
                    (if (messageBits == 4) 1 else 0)
                var onBad = composer.K()
                if (badInvalid != 0 || onBad === empty) {
                    onBad = { listener.onRemoveClick(systemMessage.messageId, systemMessage.labelId) }
                    composer.h0(onBad)
                }
                // changed 0 leaves every slot for aiFeedbackMessage to compute itself. The casts
                // give the stored values the function type that aiFeedbackMessage takes.
                aiFeedbackMessage(
                    text,
                    isPending,
                    icon,
                    onGood as () -> Unit,
                    onBad as () -> Unit,
                    composer,
                    0,
                )
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> messageFeedback(systemMessage, listener, app.callbacks.Composer.of(c), changed or 1) }
            }
        }

        @JvmStatic
        fun feedbackButtons(
            onGood: () -> Unit,
            onBad: () -> Unit,
            composer: s_2,
            changed: Int,
        ) {
            composer.Y(389685716)
            // onGood fills slot 0 with 4 or 2 and onBad fills slot 1 with 32 or 16, each only when
            // the caller left that slot clear.
            var dirty = if ((changed and 6) == 0) (if (composer.i(onGood)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onBad)) 32 else 16)
            }
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                // Row layout node, emitted inline
                val measurePolicy: MeasurePolicy = w1_2.a(g0.j_2.g(8f), n1.c_2.j, composer, 6)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materialized = n1.a_2.c(composer, n1.m_2.b)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materialized, l2.k_2.d)
                // Shifting left by 6 and masking with 0x380 moves onGood's 4 or 2 up to 256 or
                // 128, the onClick slot of feedbackActionButton. The icon and text slots stay 0,
                // so that function computes them itself.
                feedbackActionButton(
                    R.drawable.ic_thumb_up,
                    i8.g_2.D(R.string.sys_message_ai_label_feedback_good, composer),
                    onGood,
                    composer,
                    (dirty shl 6) and 0x380,
                )
                // Shifting left by 3 moves onBad's 32 or 16 to the same 256 or 128 onClick slot.
                feedbackActionButton(
                    R.drawable.ic_thumb_down,
                    i8.g_2.D(R.string.sys_message_ai_label_feedback_remove, composer),
                    onBad,
                    composer,
                    (dirty shl 3) and 0x380,
                )
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> feedbackButtons(onGood, onBad, app.callbacks.Composer.of(c), changed or 1) }
            }
        }

        @JvmStatic
        fun loadingShimmer(state: f90.d_2, onClick: () -> Unit, composer: s_2, changed: Int) {
            composer.Y(-764262691)
            // state takes slot 0 and onClick takes slot 1. Both checks always run, unlike in
            // feedbackButtons, and changed is ORed on top.
            val dirty = (if (composer.g(state)) 4 else 2) or changed or (if (composer.i(onClick)) 32 else 16)
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = composer.K()
                // The shimmer parties are built once, while the slot still holds the androidx.compose.runtime.Composer.Empty
                // marker. Later passes reuse the stored er.a_2 instance.
                if (remembered === androidx.compose.runtime.Composer.Empty) {
                    val emitter = hf0.b_2()
                    emitter.a = 150L
                    emitter.b = 1.0f / 2000
                    val position = gf0.f_2(0.4)
                    val parties = arrayOf(gf0.b_2(position, emitter))
                    remembered = fu.g_2.s(*parties)
                    composer.h0(remembered)
                }
                val parties = remembered as er.a_2
                val size = if (state.d) 120f else 80f
                ms.c_2.a(false, i1.c_2.e(630641603, f90.b_2(parties, size, state, onClick), composer), composer, 48, 1)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> loadingShimmer(state, onClick, app.callbacks.Composer.of(c), changed or 1) }
            }
        }

        @JvmStatic
        fun feedbackActionButton(
            icon: Int,
            text: String,
            onClick: () -> Unit,
            composer: s_2,
            changed: Int,
        ) {
            composer.Y(225290042)
            // Slots follow parameter order: icon 4 or 2, text 32 or 16, onClick 256 or 128. Each
            // is computed only when the caller left it zero; from feedbackButtons only onClick
            // arrives filled.
            var dirty = if ((changed and 6) == 0) (if (composer.e(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the 2-valued bit of each of the three slots. 146 is 2 + 16 +
            // 128, meaning no slot shows a change.
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                // The design button of the built AiLabelFeedbackMessage (outlined, small, icon + text).
                val content: @androidx.compose.runtime.Composable () -> Unit = { FeedbackButton(icon, text, onClick) }
                (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, 0)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> feedbackActionButton(icon, text, onClick, app.callbacks.Composer.of(c), changed or 1) }
            }
        }

        @JvmStatic
        fun feedbackLabel(text: String, icon: Int?, composer: s_2, changed: Int) {
            composer.Y(2074942031)
            // Unlike the other slots here, the text check always runs, and its result is ORed onto
            // changed.
            val textDirty = changed or (if (composer.g(text)) 4 else 2)
            // The icon slot is filled only when changed has bits 0x30 clear. aiFeedbackMessage
            // always passes 32 or 16 there, so on that path the caller's bits are used.
            val dirty = if ((changed and 0x30) == 0) textDirty or (if (composer.g(icon)) 32 else 16) else textDirty
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                // Row layout node, emitted inline
                val measurePolicy: MeasurePolicy = w1_2.a(g0.j_2.g(4f), n1.c_2.k, composer, 54)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val baseModifier = n1.m_2.b
                val materialized = n1.a_2.c(composer, baseModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.inserting) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.inserting || composer.K() != compositeKeyHash) {
                    s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materialized, l2.k_2.d)
                // One 16f size is applied to both the AI icon and the optional status icon.
                val iconSize = 16f
                val aiIconModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, iconSize)
                val aiPainter = fu.g_2.w(R.drawable.ic_ai_filled, 0, composer)
                val palette = composer.k(LocalColorPalettes)
                // The AI icon gets a null second argument and the neutral400 palette color. The
                // same color is later used for the label text and the status icon.
                u0.b2_2.a(aiPainter, null, aiIconModifier, palette.neutral400.value.toLong(), composer, 432, 0)
                // text is passed as the only element of the argument array together with the
                // sys_message_ai_label_feedback_text resource.
                val label = i8.g_2.E(R.string.sys_message_ai_label_feedback_text, arrayOf<Any>(text), composer)
                val style = (composer.k(b5.b) as Typography).caption
                z4_2.b(
                    label,
                    null,
                    palette.neutral400.value.toLong(),
                    0L,
                    null,
                    0L,
                    h3.k_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    65018,
                )
                // Only a non-null icon adds a second image. Shifting by 3 and masking with 0xe
                // moves the icon slot's 32 or 16 down to 4 or 2 for the painter call.
                if (icon != null) {
                    composer.W(-1141626133)
                    val statusIconModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, iconSize)
                    u0.b2_2.a(
                        fu.g_2.w(icon, (dirty shr 3) and 0xe, composer),
                        null,
                        statusIconModifier,
                        palette.neutral400.value.toLong(),
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.W(-1145037993)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = { c: Any?, _: Any? -> feedbackLabel(text, icon, app.callbacks.Composer.of(c), changed or 1) }
            }
        }

        /** Rejects a response that still carries a network, cache or prior response. */
        @JvmStatic
        fun checkSupportResponse(name: String, response: okhttp3.Response?) {
            // A null response reports nothing.
            if (response != null) {
                // At most one message is reported. A network response is checked first; otherwise
                // the cache response wins over the prior response. For example, with no network
                // response and both others set, only name + ".cacheResponse != null" is passed to
                // i0_2.c.
                if (response.networkResponse == null) {
                    if (response.cacheResponse != null) {
                        i0_2.c(name + ".cacheResponse != null")
                        return
                    }
                    if (response.priorResponse != null) {
                        i0_2.c(name + ".priorResponse != null")
                        return
                    }
                } else {
                    i0_2.c(name + ".networkResponse != null")
                }
            }
        }

        /** Returns the index of the column, also trying its back-quoted name, or -1. */
        @JvmStatic
        fun getColumnIndex(cursor: androidx.sqlite.SQLiteStatement, name: String): Int {
            // Exact, case-sensitive names are tried first. The loop stops at the lowest matching
            // index, so with duplicate names the first column wins.
            val columnCount = cursor.getColumnCount()
            var quotedIndex = 0
            var index = 0
            while (true) {
                if (index >= columnCount) {
                    index = -1
                    break
                }
                if (name == cursor.getColumnName(index)) {
                    break
                }
                index++
            }
            if (index >= 0) {
                return index
            }
            // Only when the plain name is absent is it retried wrapped in backquotes. For example,
            // name id matches a column reported as `id`.
            val quotedName = "`$name`"
            val quotedColumnCount = cursor.getColumnCount()
            while (true) {
                if (quotedIndex >= quotedColumnCount) {
                    quotedIndex = -1
                    break
                }
                if (quotedName == cursor.getColumnName(quotedIndex)) {
                    break
                }
                quotedIndex++
            }
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            return -1
        }

        @JvmStatic
        fun deserialize(bytes: ByteArray, creator: Parcelable.Creator<*>): SafeParcelable {
            // A null creator fails here, before a Parcel is obtained.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the data position at the end of the bytes, so it is reset to 0
            // before the creator reads.
            parcel.setDataPosition(0)
            // The cast throws ClassCastException when the creator builds something that is not a
            // SafeParcelable.
            val parcelable = creator.createFromParcel(parcel) as SafeParcelable
            parcel.recycle()
            return parcelable
        }

        @JvmStatic
        fun getColumnIndexOrThrow(cursor: androidx.sqlite.SQLiteStatement, name: String): Int {
            // Delegates to getColumnIndex, so a back-quoted column name also counts as found.
            val index = getColumnIndex(cursor, name)
            if (index >= 0) {
                return index
            }
            // The message lists every column in order. For example, name age over columns id and
            // name gives: Column 'age' does not exist. Available columns: [id, name]
            val columnCount = cursor.getColumnCount()
            val columnNames = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                columnNames.add(cursor.getColumnName(i))
            }
            throw IllegalArgumentException(listOf(
                "Column '",
                name,
                "' does not exist. Available columns: [",
                columnNames.joinToString(),
                "]",
            ).joinToString(""))
            return 0
        }

        @JvmStatic
        fun Double.packDoubleAsFloat(): Long = packFloatBits(toFloat(), 4294967296L)

        /**
         * The Int goes through Float too, so values above 2^24 can round. For example, 16777217
         * packs as the bits of 16777216f.
         */
        @JvmStatic
        fun Int.packInt(): Long = packFloatBits(toFloat(), 4294967296L)

        /**
         * Only ASCII 0 to 9 count; other Unicode digits return false.
         */
        @JvmStatic
        fun isDigit(c: Char): Boolean = c in '0'..'9'

        /** Shows [spanned] in [view]; bit 4 of [mask] selects the default link handler. */
        @JvmStatic
        fun setSpannedText(view: TextView, spanned: Spanned, onLinkClick: Function1<*, *>?, mask: Int = 0) {
            // A mask with value 4 set passes null instead of onLinkClick. With the default 0, the
            // given callback is used.
            view.linkifyHtml(spanned, false, (if ((mask and 4) != 0) null else onLinkClick) as ((String) -> Unit)?)
        }

        @JvmStatic
        fun newCameraPosition(position: CameraPosition?): com.google.android.gms.maps.CameraUpdate? {
            // A null position throws NullPointerException with this message, so the !! below never
            // sees null.
            java.util.Objects.requireNonNull(position, "cameraPosition must not be null")
            return com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position!!)
        }

        /** Stores the raw float bits in the low 32 bits next to [unitType]. */
        @JvmStatic
        fun packFloatBits(value: Float, unitType: Long): Long {
            // Masking with 0xffffffffL drops the sign extension of toLong. For example, -1.0f has
            // raw bits 0xBF800000, which would otherwise widen to 0xFFFFFFFFBF800000 and overwrite
            // the upper half holding unitType.
            val packed = unitType or (value.toRawBits().toLong() and 0xffffffffL)
            return packed
        }

        /** Drops surplus leading zeros after the sign so the part before the first '-' is not overlong. */
        @JvmStatic
        fun normalizePhoneNumber(minLength: Int, value: String): String? {
            // Only strings of at least minLength + 12 chars whose first char is + or - are
            // examined; everything else is returned unchanged.
            if (value.length >= minLength + 12 && "+-".contains(value[0])) {
                // The search starts after the sign. With no dash, indexOf gives -1 and the value
                // is returned as is.
                var dashIndex = value.indexOf('-', 1)
                if (dashIndex >= 12) {
                    var zeroCount = 0
                    // Counts zeros from index 1. The dash at dashIndex is not '0', so the loop
                    // stops there at the latest and stays in bounds.
                    while (true) {
                        val next = zeroCount + 1
                        if (value[next] != '0') {
                            break
                        }
                        zeroCount = next
                    }
                    // If the span before the dash still has 12 or more chars once the zeros are
                    // discounted, nothing is cut.
                    if (dashIndex - zeroCount >= 12) {
                        return value
                    }
                    // cut keeps the sign plus the last 10 chars before the dash. For example, with
                    // minLength 2, +00012345678-9 has its dash at 12 and three zeros, so 12 - 3 =
                    // 9 < 12. cut is then 2, and the result is +0012345678-9.
                    val cut = dashIndex - 10
                    if (cut >= 1) {
                        val sequence: CharSequence
                        if (cut == 1) {
                            sequence = value.subSequence(0, value.length)
                        } else {
                            // dashIndex minus 11 equals cut minus 1, the number of chars removed,
                            // so the builder capacity matches the result length; in the example
                            // above, 14 - 1 = 13.
                            dashIndex -= 11
                            val builder = StringBuilder(value.length - dashIndex)
                            builder.append(value, 0, 1)
                            builder.append(value, cut, value.length)
                            sequence = builder
                        }
                        return sequence.toString()
                    }
                    throw IllegalArgumentException("End index ($cut) is less than start index (1).")
                    return null
                }
            }
            return value
        }

        /** Returns a copy of this response with its body replaced by retrofit's no-content body (OkHttpCall.parseResponse). */
        @JvmStatic
        fun okhttp3.Response.copyResponseBody(): okhttp3.Response {
            // body!! throws when the response has no body. newBuilder carries over code, headers
            // and the other fields; only the body is swapped for one with the original content
            // type and length.
            val builder = this.newBuilder()
            val body = this.body!!
            builder.body(NoContentBodies.noContent(body.contentType(), body.contentLength()))
            return builder.build()
        }

        @JvmStatic
        fun keywordRuleBo(dto: KeywordRuleDto): KeywordRuleBo {
            // A condition matching no KeywordConditionBo value falls back to EQUALS. find returns
            // the first constant in declaration order, and keywords pass through unchanged.
            val condition = dto.condition
            return KeywordRuleBo(
                KeywordConditionBo.values().find { it.value == condition } ?: KeywordConditionBo.EQUALS,
                dto.keywords,
            )
        }

        @JvmStatic
        fun ra0.i_2.mapContentToUi(content: ua0.o_2): ua0.i_2? {
            // ra0.g_2 and ra0.f_2 map to fixed ua0 instances, and only ra0.h_2 also takes content.
            // ra0.e_2 passes its a on only when it is a Drawable, else null. Any other subtype
            // calls ae.a_2.d() and yields null.
            return when (this) {
                is ra0.g_2 -> ua0.g_2.a
                is ra0.f_2 -> ua0.f_2.a
                is ra0.h_2 -> ua0.h_2(a, b, content)
                is ra0.e_2 -> {
                    val image = a
                    ua0.e_2(if (image is Drawable) image else null, b)
                }
                else -> {
                    ae.a_2.d()
                    null
                }
            }
        }

        @JvmStatic
        fun Drawable.tintDrawable(
            color: Int,
        ): Drawable {
            // mutate() comes before setTint so the tint is not shared with other drawables built
            // from the same resource state. The mutated drawable is what is returned.
            val wrapped = this.mutate()
            wrapped.setTint(color)
            return wrapped
        }

        @JvmStatic
        fun wrapValue(value: Any?): com.google.android.gms.internal.measurement.zzaq? =
            com.google.android.gms.internal.measurement.zzj.zza(value)

        @JvmStatic
        fun convertEntity(entity: com.google.android.gms.internal.measurement.zzhg.zzd?): com.google.android.gms.internal.measurement.zzaq? =
            com.google.android.gms.internal.measurement.zzj.zza(entity)
    }
}
