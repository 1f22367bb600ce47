@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.compose

import app.coroutine.x1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.callbacks.n1_2
import androidx.compose.runtime.State
import app.callbacks.r0_2
import app.callbacks.s_2
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import app.flow2.j1_2
import app.ui.loading.q_2
import app.flow3.e1_2
import com.braze.j2_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.maps.model.LatLng
import com.evrilin.R
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import app.messaging.a1_2
import app.coroutine.cancel.b0_2
import ui.pointer.d0_2
import g0.p1_2
import g0.w_2
import compose.lazy.o_2
import app.compose.layout.o0_2
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger
import k0.x0_2
import kotlin.collections.builders.SetBuilder
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KProperty0
import app.lazylist.a0_2
import app.database.k_2
import filter.combinators.p_2
import tl.h0_2
import tl.i0_2
import tl.j0_2
import tl.l0_2
import tl.u_2
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.z4_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import uf.r_2
import app.ui.lambdas.l4_2
import app.ui.lambdas.s1_2
import w2.t_2

/**
 * Subclasses must implement describe and applySpec. The class keeps no instance state, and every
 * helper sits in the companion object, so none of them needs an instance.
 */
abstract class RuleSetFactory {
    abstract fun describe(): String

    abstract fun applySpec(context: fi.r_2, onSpec: Float, offSpec: Float)

    companion object {
        // Looked up on first use by refreshSharedSession.
        lateinit var sharedSessionRepository: e1_2

        @JvmStatic
        fun hashSetOfElements(vararg elements: Any?): HashSet<Any?> {
            // A HashSet drops duplicates and accepts null, so the result can hold fewer entries
            // than elements. The initial capacity comes from passing the element count to
            // ub0.i_2.D, and toCollection then adds the elements in order.
            val hashSet = HashSet<Any?>(ub0.i_2.D(elements.size))
            elements.toCollection(hashSet)
            return hashSet
        }

        // The painter is rebuilt when drawable or arr differ, or when composer.K() yields Composer.Empty. A
        // BitmapDrawable is wrapped by its bitmap, a ColorDrawable by its color, and anything else
        // after mutate().
        @JvmStatic
        fun rememberDrawablePainter(drawable: Drawable?, arr: List<*>, composer: s_2): y1.c_2 {
            // These two W calls and the one before the transformation list are matched by the
            // three composer.q(false) calls below. Keep the counts equal when changing the
            // branches.
            composer.W(409244552)
            composer.W(1168861164)
            // Using or instead of || makes composer.g run for both drawable and arr on every pass,
            // so the sequence of composer calls never depends on the first result.
            val invalid = composer.g(drawable) or composer.g(arr)
            var cached = composer.K()
            // A new painter is built when either input check reported a change, or when nothing
            // was cached yet. Otherwise the value from composer.K() is used as is.
            if (invalid || cached == Composer.Empty) {
                cached = if (drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    y1.a_2(u1.d_2(bitmap))
                } else if (drawable is ColorDrawable) {
                    y1.b_2(Color(drawable.color))
                } else if (drawable == null) {
                    // A null drawable gets a fully transparent painter that draws nothing.
                    y1.b_2(Color(0))
                } else {
                    // drawable is not null here. mutate() gives this drawable
                    // its own state, so changes to it do not spread to drawables sharing the same
                    // constant state.
                    val mutated = drawable!!.mutate()
                    jc.a_2(mutated, 1)
                }
                // Only a freshly built painter is passed to composer.h0; a reused one is not
                // written back.
                composer.h0(cached)
            }
            // The cast relies on every builder branch above producing a y1.c_2, both for a new
            // painter and for one read back from composer.K().
            val painter = cached as y1.c_2
            composer.q(false)
            pb.l.B(drawable)
            composer.W(1134167668)
            // No transformations are collected, so this list stays empty.
            val transformations = ArrayList<Any?>()
            for (item in arr) {
            }
            val it = transformations.iterator()
            if (it.hasNext()) {
                j6.a_2.w(it.next())
                throw NullPointerException()
            }
            composer.q(false)
            composer.q(false)
            // The painter returned is either the cached one or the one just built; nothing after
            // the cache step replaces it.
            return painter
        }

        @JvmStatic
        fun captionedBox(modifier: p_2, contentDescription: String?, ratio: Float, cornerRadius: Long, content: i1.b_2, composer: s_2, changed: Int, defaults: Int) {
            // These start as the caller's values and may be replaced by defaults below. The
            // restart object at the end captures the resolved values, not the originals.
            var resolvedRatio = ratio
            var resolvedCornerRadius = cornerRadius

            composer.Y(-1385760665)
            // dirty gives each parameter a three-bit slot: modifier in bits 1-3 (4 or 2),
            // contentDescription in bits 4-6 (32 or 16), ratio in bits 7-9 (256 or 128) and
            // cornerRadius in bits 10-12 (2048 or 1024). The modifier slot is computed only when
            // the caller left bits 1-2 of changed clear. contentDescription is always checked.
            var dirty = (if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) or
                (if (composer.g(contentDescription)) 32 else 16)
            // Bit 4 of defaults marks ratio as defaulted. Its slot is then set to 0x180 without
            // checking the value, so a defaulted ratio never counts as changed.
            val ratioDefault = defaults and 4
            if (ratioDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(ratio)) 256 else 128)
            }
            // Bit 8 of defaults marks cornerRadius as defaulted. In that case the value is not
            // checked and its slot gets 1024.
            val cornerRadiusFlag = if ((defaults and 8) == 0 && composer.f(cornerRadius)) 2048 else 1024
            dirty = dirty or cornerRadiusFlag
            // The body is skipped only when 0x2493 masks dirty down to 9362, meaning bit 0 is
            // clear and bits 1, 4, 7, 10 and 13 are all set. For example, modifier 2,
            // contentDescription 16, ratio 0x180 (bit 7 counts) and cornerRadius 1024 still need
            // bit 13 from changed, because content has no check of its own.
            if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
                composer.S()
                // When bit 0 of changed is set and composer.x() is false, defaults are not applied
                // and the caller's ratio and cornerRadius are kept. Only the cornerRadius slot is
                // cleared, and only if that parameter was defaulted.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    // On this path a defaulted ratio becomes 8f. A defaulted cornerRadius is taken
                    // from the u() value of the composer.k(ms.c_2.a) result.
                    if (ratioDefault != 0) {
                        resolvedRatio = 8f
                    }
                    if ((defaults and 8) != 0) {
                        resolvedCornerRadius = (composer.k(ms.c_2.a) as ns.a_2).u()
                        // Clearing bits 10-12 matters because those bits are later shifted into
                        // the flags passed to tg.c_2.f. A defaulted radius therefore reaches that
                        // call with an empty slot.
                        dirty = dirty and 0x1c00.inv()
                    }
                }
                composer.r()
                // Only a slot value of exactly 256 forces a new measure policy. A defaulted ratio
                // has slot 0x180 (384 after the mask), so it keeps reusing the cached policy built
                // with 8f.
                val ratioChanged = (dirty and 0x380) == 256
                var cachedPolicy = composer.K()
                if (ratioChanged || cachedPolicy == Composer.Empty) {
                    cachedPolicy = c30.s_2(resolvedRatio, 0)
                    composer.h0(cachedPolicy)
                }
                val measurePolicy = cachedPolicy as o0_2
                // Long.hashCode folds composer.S into an Int by XOR-ing its high and low halves.
                // The result is compared with composer.K() further down.
                val compoundKey = java.lang.Long.hashCode(composer.S)
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, modifier)
                val nodeFactory = k_2.b
                // After composer.a0(), the measure policy, local map, compound key and
                // materialized modifier are applied in that order through k_2.f, k_2.e, k_2.g and
                // k_2.d. noteMessageBubble, messageItem and optionsMenu repeat the same sequence.
                composer.a0()
                if (com.evrilin.R) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, k_2.f)
                a1.c_2.i(composer, localMap, k_2.e)
                val setCompoundKey = k_2.g
                // s1_2.l runs with the compound key only when the first test holds or the value
                // from composer.K() differs from compoundKey.
                if (com.evrilin.R || composer.K() != compoundKey) {
                    s1_2.l(compoundKey, composer, compoundKey, setCompoundKey)
                }
                a1.c_2.i(composer, materializedModifier, k_2.d)
                // content runs before the caption, with 6 as its flags.
                content.invoke(composer, 6)
                // The two W keys differ, so a caption appearing or disappearing switches between
                // distinct keyed sections. The composer.q(false) below closes whichever one was
                // opened.
                if (contentDescription == null) {
                    composer.W(1725174755)
                } else {
                    composer.W(1725174756)
                    // (dirty shr 6) and 0x70 moves the cornerRadius slot from bits 10-12 into bits
                    // 4-6. That is the slot of tg.c_2.f's second argument, resolvedCornerRadius.
                    tg.c_2.f(null, resolvedCornerRadius, contentDescription, composer, (dirty shr 6) and 0x70, 1)
                }
                composer.q(false)
                // Pairs with composer.a0() above. Each a0 in this file is followed by exactly one
                // q(true) once the content after it is emitted.
                composer.q(true)
            } else {
                composer.Q()
            }
            // composer.s() can return null. When it does not, its d field receives a q_2 holding
            // the resolved ratio and radius together with the original changed and defaults.
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = q_2(modifier, contentDescription, resolvedRatio, resolvedCornerRadius, content, changed, defaults)
            }
        }

        @JvmStatic
        fun noteMessageBubble(
            modifier: p_2,
            message: m30.c_2,
            formatting: k30.a_2,
            backgroundColor: Long,
            textColor: Long,
            secondaryTextColor: Long,
            linkColor: Long,
            mentionColor: Long,
            dividerColor: Long,
            timestampColor: Long,
            composer: s_2,
            changed: Int
        ) {
            // body is read from message.g once and used by both branches.
            val body = message.g
            composer.Y(1192635749)
            // All ten parameters are checked here regardless of changed, each in its own three-bit
            // slot. The slots run from modifier (4 or 2) up to timestampColor in bits 28-30
            // (536870912 or 268435456), and changed is ORed in as well.
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(message)) 32 else 16) or
                (if (composer.g(formatting)) 256 else 128) or (if (composer.f(backgroundColor)) 2048 else 1024) or
                (if (composer.f(textColor)) 16384 else 8192) or (if (composer.f(secondaryTextColor)) 131072 else 65536) or
                (if (composer.f(linkColor)) 1048576 else 524288) or (if (composer.f(mentionColor)) 8388608 else 4194304) or
                (if (composer.f(dividerColor)) 67108864 else 33554432) or
                (if (composer.f(timestampColor)) 536870912 else 268435456)
            // 0x12492493 keeps bit 0 plus the low bit of every slot, and 306783378 is that mask
            // without bit 0. The body is therefore skipped only when every check took its smaller
            // value and bit 0 is clear.
            val shouldCompose = (0x12492493 and dirty) != 306783378
            if (composer.N(dirty and 1, shouldCompose)) {
                val isNote = message.h
                val rectangle = RectangleShape
                // textFlags re-packs the slots for ec.b_2.b. Shifting right by 3 moves textColor
                // from bits 13-15 to 10-12, and each later color down one slot, matching their
                // argument positions 3 to 8. Shifting left by 21 moves formatting from bits 7-9 to
                // bits 28-30, its position 9. Bits 0-9 stay zero, so the first three arguments
                // carry no slot information.
                val textFlags = ((dirty shr 3) and 0xffffc00) or ((dirty shl 21) and 0x70000000)
                // When message.h is false, the body is drawn as one padded bubble using the
                // caller's backgroundColor. Otherwise it becomes a column with a title above the
                // body.
                if (!isNote) {
                    composer.W(1842484185)
                    val cornerRadius = 12f
                    // The same 12f feeds the shape given to h5_2.r and the third padding value
                    // below, next to 10f and 8f.
                    val background = androidx.compose.foundation.a_2.b(h5_2.r(modifier, o0.g_2.b(cornerRadius)), backgroundColor, rectangle)
                    val verticalPadding = 8f
                    ec.b_2.b(
                        androidx.compose.foundation.layout.a_2.p(background, 10f, verticalPadding, cornerRadius, verticalPadding),
                        body, message.e, textColor, secondaryTextColor, linkColor, mentionColor, dividerColor,
                        timestampColor, formatting, composer, textFlags, 0
                    )
                    composer.q(false)
                } else {
                    composer.W(1843117422)
                    // This branch ignores backgroundColor and reads the o() value of the
                    // colorsLocal result instead. That is the same value messageItem picks as
                    // backgroundColor when message.h is true.
                    val wrapped = androidx.compose.foundation.layout.d_2.t(modifier, null, 3)
                    val cornerRadius = 12f
                    val clipped = h5_2.r(wrapped, o0.g_2.b(cornerRadius))
                    val colorsLocal = ms.c_2.a
                    val background = androidx.compose.foundation.a_2.b(clipped, (composer.k(colorsLocal) as ns.a_2).o(), rectangle)
                    val verticalPadding = 8f
                    val padded = androidx.compose.foundation.layout.a_2.n(background, cornerRadius, verticalPadding)
                    val horizontalAlignment = n1.c_2.m
                    // w_2.a builds the column policy from g0.j_2.c and the n1.c_2.m alignment,
                    // with flags 48.
                    val columnPolicy = w_2.a(g0.j_2.c, horizontalAlignment, composer, 48)
                    val compoundKey = java.lang.Long.hashCode(composer.S)
                    val localMap = composer.m()
                    val materializedModifier = n1.a_2.c(composer, padded)
                    val nodeFactory = k_2.b
                    composer.a0()
                    if (com.evrilin.R) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, columnPolicy, k_2.f)
                    a1.c_2.i(composer, localMap, k_2.e)
                    val setCompoundKey = k_2.g
                    if (com.evrilin.R || composer.K() != compoundKey) {
                        s1_2.l(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    a1.c_2.i(composer, materializedModifier, k_2.d)
                    // The title comes from the note_message_title string resource. It is styled
                    // with the j style of the Typography from composer.k(b5.b) and colored with
                    // the c() value of the colorsLocal result.
                    val title = i8.g_2.D(R.string.note_message_title, composer)
                    val titleStyle = (composer.k(b5.b) as Typography).j
                    z4_2.b(
                        title, null, (composer.k(colorsLocal) as ns.a_2).c(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    // g0.b_2.b gets a modifier built from the empty modifier and the 8f
                    // verticalPadding, and sits between the title and the body.
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.l(n1.m_2.b, verticalPadding))
                    // Here the body gets a null modifier and 1 as its last argument, whereas the
                    // bubble branch passes the padded modifier and 0.
                    ec.b_2.b(
                        null, body, message.e, textColor, secondaryTextColor, linkColor, mentionColor, dividerColor,
                        timestampColor, formatting, composer, textFlags, 1
                    )
                    // q(true) pairs with the composer.a0() above, and q(false) with the W call
                    // that opened this branch.
                    composer.q(true)
                    composer.q(false)
                }
            } else {
                composer.Q()
            }
            // m30.a_2 captures all ten values and the original changed, so a restart runs this
            // function again with the same inputs.
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = m30.a_2(
                    modifier, message, formatting, backgroundColor, textColor, secondaryTextColor, linkColor,
                    mentionColor, dividerColor, timestampColor, changed
                )
            }
        }

        @JvmStatic
        fun toggleContentPlaceholder(
            prefix: String?,
            color: l0_2,
            alpha: Float,
            backgroundColor: Long,
            withCircle: Boolean,
            borderColor: Long,
            gradient: Boolean,
            modifier: Function1<*, *>,
            contentMaxLines: Function1<*, *>,
            content: Function1<*, *>,
            contentMaxWidth: Function1<*, *>,
            composer: s_2,
            changed: Int
        ) {
            // These copies start with the caller's values. The branch below decides whether they
            // survive.
            var resolvedPrefix = prefix
            var resolvedAlpha = alpha
            var resolvedBackgroundColor = backgroundColor
            var resolvedBorderColor = borderColor
            var resolvedGradient = gradient
            var resolvedModifier: Function1<*, *> = modifier
            var resolvedContentMaxLines: Function1<*, *> = contentMaxLines
            var resolvedContent: Function1<*, *> = content
            var resolvedContentMaxWidth: Function1<*, *> = contentMaxWidth

            composer.Y(-1047873718)
            // Only color is actually checked, in bits 4-6 (32 or 16); every other bit comes from
            // changed or from fixed constants.
            val dirty = changed or 6 or (if (composer.g(color)) 32 else 16) or 0x6c00d80
            composer.S()
            // When bit 0 of changed is set and composer.x() is false, every caller value is kept.
            // On every other pass, nine of the eleven inputs are replaced by fixed values, so only
            // color and withCircle from the caller reach mapMarker.
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
            } else {
                resolvedBackgroundColor = com.bumptech.glide.f_2.e(0.5f, 1.0f)
                resolvedBorderColor = com.bumptech.glide.f_2.e(0.5f, 0.0f)
                resolvedModifier = tl.d_2.j
                resolvedContentMaxLines = tl.d_2.k
                resolvedContent = tl.d_2.l
                resolvedContentMaxWidth = tl.d_2.m
                resolvedGradient = true
                resolvedPrefix = ""
                resolvedAlpha = 1.0f
            }
            composer.r()

            // Only the color slot (dirty and 0x70, bits 4-6) is taken from this function's flags.
            // It lands in the slot of mapMarker's second parameter, state. All other flag bits
            // passed on are fixed constants.
            mapMarker(
                resolvedPrefix, color, resolvedAlpha, resolvedBackgroundColor, withCircle, resolvedBorderColor,
                resolvedGradient, resolvedModifier, resolvedContentMaxLines, resolvedContent, resolvedContentMaxWidth,
                composer, (dirty and 0x70) or 0x36e36d86, 14380472
            )
            // h0_2 stores the resolved values rather than the caller's, together with the original
            // changed.
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = h0_2(
                    resolvedPrefix, color, resolvedAlpha, resolvedBackgroundColor, withCircle, resolvedBorderColor,
                    resolvedGradient, resolvedModifier, resolvedContentMaxLines, resolvedContent,
                    resolvedContentMaxWidth, changed
                )
            }
        }

        @JvmStatic
        fun mapMarker(
            contentDescription: String?,
            state: l0_2,
            alpha: Float,
            anchor: Long,
            flat: Boolean,
            infoWindowAnchor: Long,
            visible: Boolean,
            onMarkerClick: Function1<*, *>,
            onInfoWindowClick: Function1<*, *>,
            onInfoWindowClose: Function1<*, *>,
            onInfoWindowLongClick: Function1<*, *>,
            composer: s_2,
            changed: Int,
            changed1: Int
        ) {
            composer.Y(811376740)
            // The applier is read before any check. Further down it decides whether the marker can
            // be created at all.
            val applier = composer.a_3
            // Each check below runs only when the caller's slot at that position in changed or
            // changed1 is zero. The results are neither stored nor tested, so no path in this
            // function skips the body.
            if ((changed and 0xe) == 0) {
                composer.g(contentDescription)
            }
            if ((changed and 0x70) == 0) {
                composer.g(state)
            }
            if ((changed and 0x380) == 0) {
                composer.d(alpha)
            }
            if ((changed and 0x1c00) == 0) {
                composer.f(anchor)
            }
            if ((changed and 0xe000) == 0) {
                composer.h(false)
            }
            if ((changed and 0x70000) == 0) {
                composer.h(flat)
            }
            if ((changed and 0x1c00000) == 0) {
                composer.f(infoWindowAnchor)
            }
            if ((changed and 0xe000000) == 0) {
                composer.d(0.0f)
            }
            if ((changed and 0x70000000) == 0) {
                composer.g(null)
            }
            if ((changed1 and 0x70) == 0) {
                composer.g(null)
            }
            if ((changed1 and 0x380) == 0) {
                composer.h(visible)
            }
            if ((changed1 and 0x1c00) == 0) {
                composer.d(0.0f)
            }
            if ((changed1 and 0xe000) == 0) {
                composer.i(onMarkerClick)
            }
            if ((changed1 and 0x70000) == 0) {
                composer.i(onInfoWindowClick)
            }
            if ((0x380000 and changed1) == 0) {
                composer.i(onInfoWindowClose)
            }
            if ((changed1 and 0x1c00000) == 0) {
                composer.i(onInfoWindowLongClick)
            }
            composer.S()
            // composer.Q() runs when bit 0 of changed is set and composer.x() is false. Unlike the
            // other functions here, execution continues either way.
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
            }
            composer.r()
            // markerApplier is the applier only when it is a u_2, and null otherwise. It is
            // captured in the node factory.
            val markerApplier = if (applier is u_2) applier else null
            val compositionContext = a1.c_2.h(composer)
            // i0_2 captures the applier, the composition context, state, all four callbacks and
            // the marker values as they are now. The same values are passed again to the a1.c_2.k
            // and a1.c_2.i calls below.
            val nodeFactory = i0_2(
                markerApplier, compositionContext, state, onMarkerClick, onInfoWindowClick, onInfoWindowClose,
                onInfoWindowLongClick, contentDescription, alpha, anchor, flat, infoWindowAnchor, visible
            )
            composer.X(1886828752)
            // Any applier other than a u_2 leads to a1.c_2.f() and then a thrown
            // NullPointerException, so mapMarker must be composed under a u_2 applier.
            if (applier !is u_2) {
                a1.c_2.f()
                throw NullPointerException()
            }
            com.evrilin.R(null, 125, 1, null)
            composer.r = true
            if (com.evrilin.R) {
                composer.l(p3.u_2(nodeFactory, 23))
            } else {
                composer.k0()
            }
            // Callbacks go through a1.c_2.k and plain values through a1.c_2.i, each paired with
            // its own tl.c_2 field. The constant false, 0.0f and null arguments fill positions
            // that have no parameter here.
            a1.c_2.k(composer, onMarkerClick, tl.c_2.y)
            a1.c_2.k(composer, onInfoWindowClick, tl.c_2.z)
            a1.c_2.k(composer, onInfoWindowClose, tl.c_2.A)
            a1.c_2.k(composer, onInfoWindowLongClick, tl.c_2.B)
            a1.c_2.k(composer, null, tl.c_2.C)
            a1.c_2.k(composer, null, tl.c_2.D)
            a1.c_2.i(composer, alpha, tl.c_2.E)
            a1.c_2.i(composer, t1.b_2(anchor), tl.c_2.F)
            a1.c_2.i(composer, false, tl.c_2.G)
            a1.c_2.i(composer, flat, tl.c_2.o)
            a1.c_2.i(composer, null, tl.c_2.p)
            a1.c_2.i(composer, t1.b_2(infoWindowAnchor), tl.c_2.q)
            // The position is read from state.a.value on each pass and cast to LatLng. state.a
            // must therefore hold a non-null LatLng, or the cast throws.
            a1.c_2.i(composer, state.a.value as LatLng, tl.c_2.r)
            a1.c_2.i(composer, 0.0f, tl.c_2.s)
            a1.c_2.i(composer, null, tl.c_2.t)
            a1.c_2.i(composer, null, tl.c_2.u)
            a1.c_2.i(composer, null, tl.c_2.v)
            a1.c_2.i(composer, visible, tl.c_2.w)
            a1.c_2.i(composer, 0.0f, tl.c_2.x)
            composer.q(true)
            composer.q(false)
            // j0_2 stores both changed words, because this function's flags span two Ints.
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = j0_2(
                    contentDescription, state, alpha, anchor, flat, infoWindowAnchor, visible, onMarkerClick,
                    onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick, changed, changed1
                )
            }
        }

        @JvmStatic
        fun messageItem(modifier: p_2, message: m30.c_2, actions: s20.i0_2, composer: s_2, changed: Int) {
            composer.Y(1450005126)
            // There are three slots: modifier in bits 1-3, message in bits 4-6 and actions in bits
            // 7-9. The test against 0x93 and 146 skips the body only when all three checks gave
            // the small value and bit 0 is clear.
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(message)) 32 else 16) or
                (if (composer.g(actions)) 256 else 128)
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                // This cached value has no key. It is built once from false and then kept even
                // when message or actions change. The bubble content and the dropdown below both
                // receive it, so they share one MutableState.
                var cachedState = composer.K()
                val empty = Composer.Empty
                if (cachedState == empty) {
                    cachedState = androidx.compose.runtime.d_2.j(false)
                    composer.h0(cachedState)
                }
                val menuExpanded = cachedState as MutableState<Any?>
                val backgroundColor: Long
                val textColor: Long
                val secondaryTextColor: Long
                val linkColor: Long
                val mentionColor: Long
                val dividerColor: Long
                val timestampColor: Long
                // message.h is tested before message.c, so a message with both set uses the first
                // palette.
                if (message.h) {
                    composer.W(-1677908627)
                    val colorsLocal = ms.c_2.a
                    // The background comes from the o() value of the ms.c_2.a result, and link and
                    // mention both use its z() value.
                    backgroundColor = (composer.k(colorsLocal) as ns.a_2).o()
                    // textColor and secondaryTextColor are the fixed ns.b_2.G and ns.b_2.C in all
                    // three branches.
                    textColor = ns.b_2.G
                    secondaryTextColor = ns.b_2.C
                    val themeLocal = f20.e_2.a
                    composer.k(themeLocal) as f20.b_2
                    composer.W(1932453728)
                    linkColor = (composer.k(colorsLocal) as ns.a_2).z()
                    composer.q(false)
                    composer.k(themeLocal) as f20.b_2
                    composer.W(-62610026)
                    mentionColor = (composer.k(colorsLocal) as ns.a_2).z()
                    composer.q(false)
                    dividerColor = (composer.k(colorsLocal) as ns.a_2).h()
                    composer.k(themeLocal) as f20.b_2
                    composer.W(1062968928)
                    timestampColor = (composer.k(colorsLocal) as ns.a_2).F()
                    composer.q(false)
                    composer.q(false)
                } else if (message.c) {
                    composer.W(-1677417649)
                    val themeLocal = f20.e_2.a
                    composer.k(themeLocal) as f20.b_2
                    // This branch reads background, link, mention and timestamp from the f20.c_2.b
                    // palette, each through the composer.
                    val palette = f20.c_2.b
                    backgroundColor = palette.a(composer)
                    textColor = ns.b_2.G
                    secondaryTextColor = ns.b_2.C
                    composer.k(themeLocal) as f20.b_2
                    linkColor = palette.d(composer)
                    composer.k(themeLocal) as f20.b_2
                    mentionColor = palette.c(composer)
                    dividerColor = (composer.k(ms.c_2.a) as ns.a_2).h()
                    composer.k(themeLocal) as f20.b_2
                    timestampColor = palette.b(0, composer)
                    composer.q(false)
                } else {
                    composer.W(-1676942481)
                    val themeLocal = f20.e_2.a
                    // This branch reads every color from the d() object of the theme, and reuses
                    // textColor as dividerColor instead of doing a separate lookup.
                    backgroundColor = (composer.k(themeLocal) as f20.b_2).d().a(composer)
                    textColor = ns.b_2.G
                    secondaryTextColor = ns.b_2.C
                    linkColor = (composer.k(themeLocal) as f20.b_2).d().d(composer)
                    mentionColor = (composer.k(themeLocal) as f20.b_2).d().c(composer)
                    timestampColor = (composer.k(themeLocal) as f20.b_2).d().b(0, composer)
                    composer.q(false)
                    dividerColor = textColor
                }
                val messageId = message.a
                // The effect is rebuilt when the actions slot (bits 7-9) shows 256 or the message
                // slot (bits 4-6) shows 32. Otherwise the cached one is reused.
                val effectInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
                var effect = composer.K()
                if (effectInvalid || effect == empty) {
                    effect = l20.c_2(4, message, actions)
                    composer.h0(effect)
                }
                // message.a is passed first, followed by the effect and the composer.
                r0_2.c(messageId, effect as Function1<*, *>, composer)
                // The outer container takes the modifier at fraction 1.0f, and its box policy is
                // built from n1.c_2.a and false.
                val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val boxPolicy = g0.q_2.d(n1.c_2.a, false)
                val compoundKey = java.lang.Long.hashCode(composer.S)
                val localMap = composer.m()
                val materializedModifier = n1.a_2.c(composer, fullWidth)
                val nodeFactory = k_2.b
                composer.a0()
                if (com.evrilin.R) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, boxPolicy, k_2.f)
                a1.c_2.i(composer, localMap, k_2.e)
                val setCompoundKey = k_2.g
                if (com.evrilin.R || composer.K() != compoundKey) {
                    s1_2.l(compoundKey, composer, compoundKey, setCompoundKey)
                }
                a1.c_2.i(composer, materializedModifier, k_2.d)
                val emptyModifier = n1.m_2.b
                val alignment = n1.c_2.i
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.b(emptyModifier, alignment)
                val caption = message.d
                val bubbleContent = m30.a_2(
                    message, actions, backgroundColor, textColor, secondaryTextColor, linkColor, mentionColor,
                    dividerColor, timestampColor, menuExpanded
                )
                // changed 24576 sets bits 13 and 14, so captionedBox's content slot passes its
                // bit-13 test. Because bit 0 is clear, the default path always runs, and defaults
                // 4 turns the 0.0f ratio into 8f. message.d becomes the caption, so a null
                // message.d skips tg.c_2.f.
                captionedBox(alignedModifier, caption, 0.0f, backgroundColor, i1.c_2.e(-1980952777, bubbleContent, composer), composer, 24576, 4)
                // The dropdown gets the same menuExpanded state, plus a content lambda built from
                // message, actions and that state, with flags 24582.
                z3_2.c(menuExpanded, null, 0L, null, i1.c_2.e(-1323713708, a30.c_2(message, actions, menuExpanded, 6), composer), composer, 24582)
                composer.q(true)
            } else {
                composer.Q()
            }

            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = l30.a_2(changed, 4, modifier, message, actions)
            }
        }

        @JvmStatic
        fun horizontalLazyList(
            spacing: Float,
            changed: Int,
            changed1: Int,
            overscrollEffect: x1_2,
            composer: s_2,
            flingBehavior: d0.k_2,
            itemPlacement: d0.r_2,
            nestedScrollConnection: e2.a_2,
            contentPadding: p1_2,
            itemContent: i1.b_2,
            content: Function1<*, *>,
            arrangement: l0.i_2,
            state: a0_2,
            alignment: n1.g_2,
            modifier: p_2,
            userScrollEnabled: Boolean
        ) {
            composer.Y(1125194810)
            // dirty packs ten three-bit slots in this order: modifier, state, contentPadding, the
            // constant false, orientation, flingBehavior, userScrollEnabled, overscrollEffect, the
            // constant 0 and spacing. Each slot is computed only when the caller left it zero in
            // changed.
            var dirty = if ((changed and 6) == 0) changed or (if (composer.g(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(false)) 2048 else 1024)
            }
            // Orientation is always j1_2.Horizontal. It still gets a slot so that the later cache
            // checks can compare it.
            val orientation = j1_2.Horizontal
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(orientation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(overscrollEffect)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.e(0)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.d(spacing)) 536870912 else 268435456)
            }
            // dirty1 continues with arrangement, nestedScrollConnection, content, the fixed
            // vertical alignment, alignment and itemPlacement. dirty2 then adds itemContent in
            // bits 19-21.
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.g(arrangement)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.i(nestedScrollConnection)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.i(content)) 256 else 128)
            }
            val verticalAlignment = n1.c_2.n
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.g(verticalAlignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.g(alignment)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.g(itemPlacement)) 131072 else 65536)
            }
            val dirty2 = if ((changed1 and 0x180000) == 0) dirty1 or (if (composer.i(itemContent)) 1048576 else 524288) else dirty1
            // The body is skipped only if both words show no change: dirty must mask to 306783378,
            // and the 0x92493 bits of dirty2 must equal 599186, with bit 0 of dirty clear.
            if (composer.N(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty2) != 599186)) {
                // A stateFlag of 32 means the state check reported a change. Both state getters
                // and several later caches are rebuilt on it.
                val stateFlag = dirty and 0x70
                var cachedGetter = composer.K()
                val empty = Composer.Empty
                if (stateFlag == 32 || cachedGetter == empty) {
                    cachedGetter = l0.f_2(state, 1)
                    composer.h0(cachedGetter)
                }
                val stateGetter = cachedGetter as Function0<*>
                val shifted = dirty shr 3
                // stateBits moves the state slot from bits 4-6 down to bits 1-3, the position used
                // by the provider and semantics tests.
                val stateBits = shifted and 0xe
                val shifted1 = dirty2 shr 15
                val itemContentState = androidx.compose.runtime.d_2.k(itemContent, composer)
                // providerFlags puts state in bits 1-3, itemContent (dirty2 bits 19-21 shifted by
                // 15) in bits 4-6 and content in bits 7-9. Only the state part is read below; the
                // two content lambdas are checked through their state wrappers instead.
                val providerFlags = stateBits or (shifted1 and 0x70) or (dirty2 and 0x380)
                val contentState = androidx.compose.runtime.d_2.k(content, composer)
                // Slot test pattern used throughout: for a three-bit slot x, (x xor 6) > 4 holds
                // for x = 0 and x = 8 to 14, and only then does composer.g decide. x = 4 forces
                // invalid, while 2 or 6 mean unchanged. For example, slot 0 asks
                // composer.g(state), whereas slot 4 rebuilds without asking.
                val providerInvalid = ((((providerFlags and 0xe) xor 6) > 4 && composer.g(state)) || (providerFlags and 6) == 4) or
                    composer.g(itemContentState) or composer.g(contentState) or composer.g(stateGetter)
                var cachedProvider = composer.K()
                if (providerInvalid || cachedProvider == empty) {
                    val policy = n1_2.c
                    val itemProvider = androidx.compose.runtime.d_2.d(policy, c0.j_2(itemContentState, contentState, stateGetter, 2))
                    val derivedProvider = androidx.compose.runtime.d_2.d(policy, a0.p_2(6, itemProvider, state))
                    // The derived provider is wrapped by bw.j_2 together with State's value name
                    // and getValue signature. The result is the KProperty0 cast below.
                    cachedProvider = bw.j_2(0, 4, State::class.java, derivedProvider, "value", "getValue()Ljava/lang/Object;")
                    composer.h0(cachedProvider)
                }
                val itemProviderProperty = cachedProvider as KProperty0<*>
                // The coroutine scope has no key, so the one scope from r0_2.h is kept for the
                // life of this slot.
                var cachedScope = composer.K()
                if (cachedScope == empty) {
                    cachedScope = r0_2.h(composer)
                    composer.h0(cachedScope)
                }
                val coroutineScope = cachedScope as b0_2
                var cachedPositionGetter = composer.K()
                if (stateFlag == 32 || cachedPositionGetter == empty) {
                    // This is built like stateGetter, but with 0 instead of 1 as the second
                    // argument. Both are rebuilt together when state changes.
                    cachedPositionGetter = l0.f_2(state, 0)
                    composer.h0(cachedPositionGetter)
                }
                val positionGetter = cachedPositionGetter as Function0<*>
                val shifted2 = dirty shr 9
                val shifted3 = dirty2 shl 15
                // policyFlags rearranges slots into the positions the policy checks read. State,
                // contentPadding, the false flag and orientation keep bits 4-15. The constant 0
                // slot moves from dirty bits 25-27 to 16-18, and spacing from 28-30 to 19-21.
                // Arrangement moves from dirty2 bits 1-3 to 22-24, vertical alignment from dirty2
                // bits 10-12 to 25-27, and alignment from dirty2 bits 13-15 to 28-30.
                val policyFlags = (dirty and 0xfff0) or (shifted2 and 0x70000) or (shifted2 and 0x380000) or
                    ((dirty2 shl 21) and 0x1c00000) or (shifted3 and 0xe000000) or (shifted3 and 0x70000000)
                val stateChanged = (((policyFlags and 0x70) xor 0x30) > 32 && composer.g(state)) || (policyFlags and 0x30) == 32
                val layoutChanged = ((((policyFlags and 0x380) xor 0x180) > 256 && composer.g(contentPadding)) || (policyFlags and 0x180) == 256) or
                    stateChanged or
                    ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.h(false)) || (policyFlags and 0xc00) == 2048) or
                    ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.g(orientation)) || (policyFlags and 0x6000) == 16384)
                // The policy is rebuilt when any of these slot tests reports a change, or the
                // itemPlacement slot taken from shifted1, the position getter or the coroutine
                // scope does. The terms are joined with or, so every check runs.
                val policyInvalid = ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.g(verticalAlignment)) || (policyFlags and 0x6000000) == 67108864) or
                    layoutChanged or
                    ((((policyFlags and 0x70000000) xor 0x30000000) > 536870912 && composer.g(alignment)) || (policyFlags and 0x30000000) == 536870912) or
                    ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.d(spacing)) || (policyFlags and 0x180000) == 1048576) or
                    ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(arrangement)) || (policyFlags and 0xc00000) == 8388608) or
                    ((((shifted1 and 0xe) xor 6) > 4 && composer.g(itemPlacement)) || (shifted1 and 6) == 4) or
                    composer.g(positionGetter) or
                    ((((policyFlags and 0x70000) xor 0x30000) > 131072 && composer.e(0)) || (policyFlags and 0x30000) == 131072) or
                    composer.g(coroutineScope)
                var cachedPolicy = composer.K()
                if (policyInvalid || cachedPolicy == empty) {
                    // l0.s_2 receives state, padding, spacing, arrangement, the item provider
                    // property, the position getter, alignment, itemPlacement and the scope.
                    // Vertical alignment and orientation only take part in the validity test.
                    val newPolicy = l0.s_2(state, contentPadding, spacing, arrangement, itemProviderProperty, positionGetter, alignment, itemPlacement, coroutineScope)
                    composer.h0(newPolicy)
                    cachedPolicy = newPolicy
                }
                val measurePolicy = cachedPolicy as Function2<*, *, *>
                // The semantics object depends on the state slot and on the constant false passed
                // to composer.h.
                val semanticsInvalid = (((stateBits xor 6) > 4 && composer.g(state)) || (shifted and 6) == 4) or composer.h(false)
                var cachedSemantics = composer.K()
                if (semanticsInvalid || cachedSemantics == empty) {
                    cachedSemantics = i0.b_2(state, false, 1)
                    composer.h0(cachedSemantics)
                }
                val semanticState = cachedSemantics as x0_2
                // This is rebuilt when state changed or when the flingBehavior slot (bits 16-18)
                // shows 131072.
                val scrollInvalid = (stateFlag == 32) or ((dirty and 0x70000) == 131072)
                var cachedScrollFling = composer.K()
                if (scrollInvalid || cachedScrollFling == empty) {
                    cachedScrollFling = l0.h0_2(flingBehavior, state)
                    composer.h0(cachedScrollFling)
                }
                val scrollFling = cachedScrollFling as l0.h0_2
                // The spec is read through composer.k(c0.g_2.a) on every pass and compared, so a
                // different spec replaces the cached l0.k_2.
                val bringIntoViewSpec = composer.k(c0.g_2.a) as c0.d_2
                val bringIntoViewInvalid = (stateFlag == 32) or composer.g(bringIntoViewSpec)
                var cachedBringIntoView = composer.K()
                if (bringIntoViewInvalid || cachedBringIntoView == empty) {
                    cachedBringIntoView = l0.k_2(state, bringIntoViewSpec)
                    composer.h0(cachedBringIntoView)
                }
                val bringIntoView = cachedBringIntoView as l0.k_2
                val emptyModifier = n1.m_2.b
                val beyondBoundsModifier: p_2
                // The beyond-bounds modifier is built only when userScrollEnabled is true. With
                // scrolling off, the empty modifier takes its place and no cache slot is used.
                if (userScrollEnabled) {
                    composer.W(1935359245)
                    // beyondBoundsFlags pairs the state slot in bits 1-3 with the constant 0 slot,
                    // moved from bits 25-27 to 4-6.
                    val beyondBoundsFlags = stateBits or ((dirty shr 21) and 0x70)
                    val beyondBoundsInvalid = ((((beyondBoundsFlags and 0xe) xor 6) > 4 && composer.g(state)) || (beyondBoundsFlags and 6) == 4) or
                        ((((beyondBoundsFlags and 0x70) xor 0x30) > 32 && composer.e(0)) || (beyondBoundsFlags and 0x30) == 32)
                    var cachedBeyondBounds = composer.K()
                    if (beyondBoundsInvalid || cachedBeyondBounds == empty) {
                        cachedBeyondBounds = l0.j_2(state)
                        composer.h0(cachedBeyondBounds)
                    }
                    beyondBoundsModifier = androidx.compose.foundation.lazy.layout.b_2.d(cachedBeyondBounds as l0.j_2, state.x, false, orientation)
                    composer.q(false)
                } else {
                    composer.W(1935788068)
                    composer.q(false)
                    beyondBoundsModifier = emptyModifier
                }
                // The caller's modifier is chained with state.A and then state.y before b_2.e adds
                // the item provider, the semantics and the orientation.
                val layoutModifier = androidx.compose.foundation.lazy.layout.b_2.e(
                    modifier.j(state.A).j(state.y), itemProviderProperty, semanticState, orientation, userScrollEnabled, false
                )
                // Scroll semantics from t2.m_2.b are added only when userScrollEnabled is true.
                // The o_2 passed there captures state and the coroutine scope.
                val scrollSemantics = if (userScrollEnabled) {
                    layoutModifier.j(t2.m_2.b(emptyModifier, false, o_2(false, state, coroutineScope)))
                } else {
                    layoutModifier.j(emptyModifier)
                }
                // The final chain appends the beyond-bounds modifier, then the a_2.e step with
                // scrollFling, overscroll and bring-into-view, then d0_2.b. It is wrapped with
                // nestedScrollConnection and handed, with state.w and the measure policy, to
                // k0.b0_2.a.
                k0.b0_2.a(
                    itemProviderProperty,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.a_2.e(
                            scrollSemantics.j(beyondBoundsModifier), state, orientation, userScrollEnabled, false,
                            scrollFling, state.r, false, overscrollEffect, bringIntoView
                        ).j(d0_2.b(emptyModifier, state, a0.h_2(state, 3))),
                        nestedScrollConnection, null
                    ),
                    state.w, measurePolicy, composer, 0
                )
            } else {
                composer.Q()
            }
            val restartScope = composer.s()
            if (restartScope != null) {
                // l0.e_2 captures every parameter plus both changed words for restarts.
                restartScope.d = l0.e_2(
                    modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, spacing,
                    arrangement, nestedScrollConnection, content, alignment, itemPlacement, itemContent, changed, changed1
                )
            }
        }

        @JvmStatic
        fun optionsMenu(paddingValues: Long, composeAppState2: ts.g_2, dialogState: i30.e_2, actions: i30.f_2, options: er.a_2, composer: s_2, changed: Int) {
            composer.Y(-398605633)
            // There are five slots: paddingValues in bits 1-3, composeAppState2 in 4-6,
            // dialogState in 7-9, actions in 10-12 and options in 13-15. Comparing 0x2493 with
            // 9362 skips the body only when all five checks gave the small value and bit 0 is
            // clear.
            val dirty = changed or (if (composer.f(paddingValues)) 4 else 2) or (if (composer.g(composeAppState2)) 32 else 16) or
                (if (composer.g(dialogState)) 256 else 128) or (if (composer.g(actions)) 2048 else 1024) or
                (if (composer.g(options)) 16384 else 8192)
            if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
                val columnPolicy = w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
                val compoundKey = java.lang.Long.hashCode(composer.S)
                val localMap = composer.m()
                val emptyModifier = n1.m_2.b
                val materializedModifier = n1.a_2.c(composer, emptyModifier)
                val nodeFactory = k_2.b
                composer.a0()
                if (com.evrilin.R) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, columnPolicy, k_2.f)
                a1.c_2.i(composer, localMap, k_2.e)
                val setCompoundKey = k_2.g
                if (com.evrilin.R || composer.K() != compoundKey) {
                    s1_2.l(compoundKey, composer, compoundKey, setCompoundKey)
                }
                a1.c_2.i(composer, materializedModifier, k_2.d)
                // appStateLabel is derived from composeAppState2 by a.a_2.x. The click key checks
                // appStateLabel directly, not composeAppState2's slot.
                val appStateLabel = a.a_2.x(composeAppState2, composer)
                val backgroundColor: Long
                // Background and divider take opposite colors: when the c_2.l check is true, the
                // background uses u() and the dividers s(); otherwise it is the reverse.
                if (com.bumptech.glide.c_2.l(composer)) {
                    composer.W(1033994096)
                    backgroundColor = (composer.k(ms.c_2.a) as ns.a_2).u()
                    composer.q(false)
                } else {
                    composer.W(1033995629)
                    backgroundColor = (composer.k(ms.c_2.a) as ns.a_2).s()
                    composer.q(false)
                }
                // One background modifier is shared by every option row.
                val itemModifier = androidx.compose.foundation.a_2.b(emptyModifier, backgroundColor, RectangleShape)
                composer.W(-839022360)
                val iterator = options.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val nextIndex = index + 1
                    if (index < 0) {
                        sb.f_2.V()
                        throw NullPointerException()
                    }
                    val option = next as i30.a_2
                    val label = i8.g_2.D(option.a, composer)
                    val iconRes = option.b
                    // A row's click handler is rebuilt when the ordinal check, the actions slot
                    // (2048), appStateLabel, the paddingValues slot (4) or the dialogState slot
                    // (256) shows a change.
                    val clickInvalid = composer.e(option.ordinal) or ((dirty and 0x1c00) == 2048) or
                        composer.g(appStateLabel) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                    var onClick = composer.K()
                    if (clickInvalid || onClick == Composer.Empty) {
                        // i30.d_2 captures option, actions, appStateLabel, paddingValues and
                        // dialogState, with 0 as its last argument.
                        val newOnClick = i30.d_2(option, actions, appStateLabel, paddingValues, dialogState, 0)
                        composer.h0(newOnClick)
                        onClick = newOnClick
                    }
                    jb.m_2.b(iconRes, 0, composer, label, onClick as Function0<*>, itemModifier)
                    // A divider follows every row except the last: with three options, dividers
                    // come after indexes 0 and 1. The W key differs between the two cases, and the
                    // composer.q(false) below closes either one.
                    if (index != options.size - 1) {
                        composer.W(-50600250)
                        val dividerColor: Long
                        if (com.bumptech.glide.c_2.l(composer)) {
                            composer.W(-1513368886)
                            dividerColor = (composer.k(ms.c_2.a) as ns.a_2).s()
                            composer.q(false)
                        } else {
                            composer.W(-1513367443)
                            dividerColor = (composer.k(ms.c_2.a) as ns.a_2).u()
                            composer.q(false)
                        }
                        l4_2.d(null, 0.0f, dividerColor, composer, 0, 3)
                    } else {
                        composer.W(-53437866)
                    }
                    composer.q(false)
                    index = nextIndex
                }
                // q(false) closes the W(-839022360) section around the loop, and q(true) pairs
                // with composer.a0().
                composer.q(false)
                composer.q(true)
            } else {
                composer.Q()
            }
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = e30.a_2(paddingValues, composeAppState2, dialogState, actions, options, changed)
            }
        }

        @JvmStatic
        fun optionsDialog(availabilityOptions: Long, composeAppState: ts.g_2, showSetUnreadUntilDialog: Boolean, dialogState: i30.e_2, actions: i30.f_2, composer: s_2, changed: Int) {
            composer.Y(2117772609)
            // The slots are availabilityOptions in bits 1-3, composeAppState in 4-6,
            // showSetUnreadUntilDialog in 7-9 (checked only if the caller left them zero),
            // dialogState in 10-12 and actions in 13-15.
            val dirty0 = (if (composer.f(availabilityOptions)) 4 else 2) or changed or (if (composer.g(composeAppState)) 32 else 16)
            var dirty = (if ((changed and 0x180) == 0) dirty0 or (if (composer.h(showSetUnreadUntilDialog)) 256 else 128) else dirty0) or
                (if (composer.g(dialogState)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                // Bit 0x8000 of changed selects the check used for actions: composer.g when it is
                // clear, composer.i when it is set.
                val actionsChanged = if ((0x8000 and changed) == 0) composer.g(actions) else composer.i(actions)
                dirty = dirty or (if (actionsChanged) 16384 else 8192)
            }
            if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The first argument to z3_2.b is read from dialogState.a.value on every pass and
                // cast to Boolean, so any other value throws.
                val unreadAvailabilityEnabled = dialogState.a.value as Boolean
                // The dismiss callback b40.b_2 is rebuilt only when the dialogState slot shows
                // 2048.
                val dismissInvalid = (dirty and 0x1c00) == 2048
                var onDismiss = composer.K()
                if (dismissInvalid || onDismiss == Composer.Empty) {
                    onDismiss = b40.b_2(dialogState, 6)
                    composer.h0(onDismiss)
                }
                // The content goes through i1.c_2.e with key 786505176 and captures all five
                // values. The flags 196608 and 28 are fixed.
                z3_2.b(
                    unreadAvailabilityEnabled, onDismiss as Function0<*>, null, 0L, null,
                    i1.c_2.e(786505176, i30.b_2(availabilityOptions, composeAppState, dialogState, actions, showSetUnreadUntilDialog), composer),
                    composer, 196608, 28
                )
            } else {
                composer.Q()
            }

            val restartScope = composer.s()
            if (restartScope != null) {
                // i30.c_2 holds the same six values for restarts.
                restartScope.d = i30.c_2(availabilityOptions, composeAppState, showSetUnreadUntilDialog, dialogState, actions, changed)
            }
        }

        // A new i30.e_2 is built only when composer.K() yields Composer.Empty. Otherwise what composer.K()
        // returned is cast and returned.
        @JvmStatic
        fun rememberDialogState(composer: s_2): i30.e_2 {
            var cached = composer.K()
            if (cached == Composer.Empty) {
                cached = i30.e_2()
                composer.h0(cached)
            }
            return cached as i30.e_2
        }

        @JvmStatic
        fun borderIf(modifier: p_2, cornerRadius: Float, condition: Function0<*>, composer: s_2): p_2 {
            // condition is invoked on every call and its result cast to Boolean, so a non-Boolean
            // result throws.
            val showBorder = condition.invoke() as Boolean
            // The border starts from the empty n1.m_2.b modifier, so it can be appended to
            // modifier in one step at the end.
            var border: p_2 = n1.m_2.b
            if (showBorder) {
                composer.W(333444855)
                // The border is 1f wide. It uses the G() value of the ms.c_2.a result and the
                // shape o0.g_2.b builds from cornerRadius.
                border = a.a_2.n(border, 1f, (composer.k(ms.c_2.a) as ns.a_2).G(), o0.g_2.b(cornerRadius))
                composer.q(false)
            } else {
                // The false branch opens and closes its own W key, so both branches make the same
                // number of W and q calls.
                composer.W(333622609)
                composer.q(false)
            }
            // modifier is returned extended by either the border or the empty modifier.
            return modifier.j(border)
        }

        @JvmStatic
        fun resolveThemeAttribute(theme: Resources.Theme, attribute: Int): TypedValue? {
            val typedValue = TypedValue()
            // resolveAttribute is called with resolveRefs true, so references are followed to
            // their final value. On success the filled TypedValue is returned.
            if (theme.resolveAttribute(attribute, typedValue, true)) {
                return typedValue
            }
            // On failure the attribute id goes into a message for w2.i0_2.c, and null is returned.
            w2.i0_2.c(j6.a_2.f(attribute, "Failed to resolve attribute: "))
            return null
        }

        @JvmStatic
        fun backgroundWithPadding(modifier: p_2, cornerRadius: Float, color: Long, horizontalPadding: Float, verticalPadding: Float, defaults: Int): p_2 {
            var radius = cornerRadius
            var horizontal = horizontalPadding
            var vertical = verticalPadding
            // Bits 1, 4 and 8 of defaults select the ss.a_2 values e, a and c for the radius,
            // horizontal and vertical padding. Bit 2 is not read. For example, defaults 5 takes
            // the radius and horizontal padding from ss.a_2 and keeps vertical as passed.
            if ((defaults and 1) != 0) {
                radius = ss.a_2.e
            }
            if ((defaults and 4) != 0) {
                horizontal = ss.a_2.a
            }
            if ((defaults and 8) != 0) {
                vertical = ss.a_2.c
            }
            // Padding is built first, with horizontal and vertical each passed twice, and the
            // background with the o0.g_2.b(radius) shape is chained after it.
            return androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.p(modifier, horizontal, vertical, horizontal, vertical), color,
                o0.g_2.b(radius)
            )
        }

        @JvmStatic
        fun addCapped(requested: AtomicLong, amount: Long) {
            var cur: Long
            var update: Long
            // The loop rereads the value and retries until compareAndSet succeeds, so concurrent
            // adds are not lost.
            do {
                cur = requested.get()
                // Long.MAX_VALUE is treated as unbounded and left unchanged.
                if (cur == Long.MAX_VALUE) {
                    return
                }
                update = cur + amount
                // A negative sum means the addition overflowed, so the value is clamped to
                // Long.MAX_VALUE. For example, cur MAX_VALUE - 5 plus amount 10 wraps negative,
                // and MAX_VALUE is stored.
                if (update < 0) {
                    update = 9223372036854775807L
                }
            } while (!requested.compareAndSet(cur, update))
        }

        @JvmStatic
        fun subtractProduced(requested: AtomicLong, amount: Long) {
            var cur: Long
            var update: Long
            do {
                cur = requested.get()
                // A count at Long.MAX_VALUE is never reduced.
                if (cur == Long.MAX_VALUE) {
                    return
                }
                update = cur - amount
                // Going below zero is reported through i8.g_2.z with an IllegalStateException, and
                // 0 is stored instead. For example, cur 3 and amount 5 give -2, which is reported
                // before 0 is written.
                if (update < 0) {
                    i8.g_2.z(IllegalStateException("More produced than requested: $update"))
                    update = 0
                }
            } while (!requested.compareAndSet(cur, update))
        }

        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, list: List<*>): Int {
            // This is a binary search over t_2 entries, each covering the half-open range from d
            // (inclusive) to e (exclusive). The list must be sorted by these ranges with no
            // overlaps.
            var high = list.size - 1
            var low = 0
            while (low <= high) {
                val middle = (low + high) ushr 1
                val paragraph = list[middle] as t_2
                // comparison is 1 when the entry starts after lineIndex, -1 when it ends at or
                // before it, and 0 when it contains it. With ranges 0-3 and 3-7 and lineIndex 5,
                // the probe at index 0 gives -1, the probe at index 1 gives 0, and 1 is returned.
                val comparison = if (paragraph.d > lineIndex) 1 else if (paragraph.e <= lineIndex) -1 else 0
                if (comparison < 0) {
                    low = middle + 1
                    continue
                }
                if (comparison <= 0) {
                    return middle
                }
                high = middle - 1
            }
            // When no entry contains lineIndex, -(insertion point + 1) is returned, which is
            // always negative; an empty list gives -1.
            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphByIndex(index: Int, list: List<*>): Int {
            // The c value of the t_2 returned by ub0.e_2.B0(list) bounds index. A larger index is
            // reported through c3.a_2.a with both numbers.
            val lastEnd = (ub0.e_2.B0(list) as t_2).c
            if (index > (ub0.e_2.B0(list) as t_2).c) {
                c3.a_2.a("Index " + index + " should be less or equal than last line's end " + lastEnd)
            }
            var high = list.size - 1
            var low = 0
            var found = 0
            while (true) {
                if (low > high) {
                    found = -(low + 1)
                    break
                }
                found = (low + high) ushr 1
                val paragraph = list[found] as t_2
                // This is the same search as in findParagraphByLineIndex, but over the range from
                // b (inclusive) to c (exclusive) of each t_2.
                val comparison = if (paragraph.b > index) 1 else if (paragraph.c <= index) -1 else 0
                if (comparison < 0) {
                    low = found + 1
                    continue
                }
                if (comparison <= 0) {
                    break
                }
                high = found - 1
            }
            // A found index inside [0, size) is returned. A negative insertion result is reported
            // with index and the list rendered by l3.a_2.b, and is then still returned, so callers
            // must handle a negative value.
            if (found >= 0 && found < list.size) {
                return found
            }
            c3.a_2.a(
                j6.a_2.o(found, "Found paragraph index ", " should be in range [0, ").append(list.size)
                    .append(").\nDebug info: index=").append(index).append(", paragraphs=[")
                    .append(l3.a_2.b(list, null, w2.h_2.j, 31)).append(']').toString()
            )
            return found
        }

        @JvmStatic
        fun getAnonymousAppDeviceGuid(context: Context): String? {
            // This is double-checked locking. The unlocked test avoids taking the lock once the
            // value is set, and the second test under jb.k_2.c() keeps two threads from both
            // loading or generating the value.
            if (jb.k_2.a() == null) {
                synchronized(jb.k_2.c()) {
                    if (jb.k_2.a() == null) {
                        // A GUID stored earlier under this preferences key is tried first. Mode 0
                        // is Context.MODE_PRIVATE.
                        val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .getString("anonymousAppDeviceGUID", null)
                        // The assignment to jb.k_2.e is skipped when jb.k_2's class is in the
                        // cc.a_2.a set. Any Throwable it raises is passed to cc.a_2.a together
                        // with that class.
                        if (!cc.a_2.a.contains(jb.k_2::class.java)) {
                            try {
                                jb.k_2.e = stored
                            } catch (e: Throwable) {
                                cc.a_2.a(jb.k_2::class.java, e)
                            }
                        }
                        // Only if nothing was loaded is a new value made from a random UUID and
                        // the literal via Intrinsics.e. Whatever jb.k_2.a() then returns is
                        // written to the same key with apply(), which saves asynchronously.
                        if (jb.k_2.a() == null) {
                            val uuid = UUID.randomUUID()
                            val generated = Intrinsics.e(uuid, "XZ")
                            if (!cc.a_2.a.contains(jb.k_2::class.java)) {
                                try {
                                    jb.k_2.e = generated
                                } catch (e: Throwable) {
                                    cc.a_2.a(jb.k_2::class.java, e)
                                }
                            }
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                                .putString("anonymousAppDeviceGUID", jb.k_2.a()).apply()
                        }
                    }
                }
            }
            // Null is returned only after j2_2.b has been given a message, which happens when the
            // value is still unset at this point.
            val guid = jb.k_2.a()
            if (guid != null) {
                return guid
            }
            j2_2.b("Required value was null.")
            return null
        }

        @JvmStatic
        fun findParagraphByY(text: ArrayList<*>, needle: Float): Int {
            // Before any search, values at or below zero map to index 0, and values at or beyond
            // the g of the ub0.e_2.B0 entry map to the last index.
            if (needle <= 0.0f) {
                return 0
            }
            if (needle >= (ub0.e_2.B0(text) as t_2).g) {
                return text.size - 1
            }
            var high = text.size - 1
            var low = 0
            while (low <= high) {
                val middle = (low + high) ushr 1
                val paragraph = text[middle] as t_2
                // Entries cover f (inclusive) to g (exclusive). A needle that falls in a gap
                // between entries ends with -(insertion point + 1).
                val comparison = if (paragraph.f > needle) 1 else if (paragraph.g <= needle) -1 else 0
                if (comparison < 0) {
                    low = middle + 1
                    continue
                }
                if (comparison <= 0) {
                    return middle
                }
                high = middle - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun refreshSharedSession() {
            // The try covers both the lookup and the call. Any Exception is caught and dropped,
            // and if the lookup failed the field stays unset, so the next call tries again.
            try {
                // The repository is fetched once, through wi.f_2.c() and the cl.r_2 lookup cast to
                // cl.i_2, and the value of its o is kept. Later calls reuse it.
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository = ((wi.f_2.c().b(cl.r_2::class.java) as cl.r_2) as cl.i_2).o.get() as e1_2
                }
                val repository = sharedSessionRepository
                // b() is called only while repository.i is true.
                if (repository.i) {
                    repository.b()
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun mapMessageChunk(messageChunkDto: MessageChunkDto, id: ConversationBo.Id, channelId: ChannelId): a1_2 {
            // messageChunkDto.messages first passes through ub0.e_2.r0. Each resulting message is
            // mapped with id and channelId to an Iterable, which ub0.c_2.d0 receives together with
            // mapped.
            val messages = ub0.e_2.r0(messageChunkDto.messages as Iterable<*>)
            val mapped = ArrayList<Any?>()
            for (message in messages) {
                ub0.c_2.d0(com.evrilin.data.api.dto.c_2.a(message as MessageDto, id, channelId) as Iterable<*>, mapped)
            }
            // Both limiters are converted the same way by bg.a_2.y and returned with mapped in a
            // new a1_2.
            val limiter = bg.a_2.y(messageChunkDto.limiter)
            val laterLimiter = bg.a_2.y(messageChunkDto.laterLimiter)
            return a1_2(mapped, limiter, laterLimiter)
        }

        @JvmStatic
        fun singletonSet(obj: Any?): Set<Any?> {
            // Collections.singleton gives an immutable one-element set that allows null. Calling
            // add or remove on it throws UnsupportedOperationException.
            val setSingleton = Collections.singleton(obj)
            return setSingleton
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The capacity allows 16 characters per argument on top of the template length; the
            // builder grows if that is too short.
            val builder = StringBuilder(template.length + args.size * 16)
            var argIndex = 0
            var templateStart = 0
            // Each %s found left to right from templateStart takes the next argument. The loop
            // ends when either the arguments or the placeholders run out.
            while (argIndex < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(lenientToString(args[argIndex]))
                templateStart = placeholderStart + 2
                argIndex++
            }
            // The rest of the template is copied unchanged, including any placeholders that had no
            // argument left.
            builder.append(template, templateStart, template.length)
            // Leftover arguments are appended in square brackets, separated by commas. For
            // example, template a %s with arguments 1, 2 and 3 gives a 1 [2, 3].
            if (argIndex < args.size) {
                var separator = " ["
                while (argIndex < args.size) {
                    builder.append(separator)
                    builder.append(lenientToString(args[argIndex]))
                    argIndex++
                    separator = ", "
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun lenientToString(obj: Any?): String {
            // null becomes the text null without calling anything on it.
            if (obj == null) {
                return "null"
            }
            return try {
                obj.toString()
            } catch (e: Exception) {
                // When toString throws an Exception, the failure is logged at WARNING with the
                // class name and the hex identity hash. Text built by g6.a_2.q from that
                // description and the exception's class name is returned instead. Errors are not
                // caught.
                val description = s1_2.i(obj.javaClass.name, "@", Integer.toHexString(System.identityHashCode(obj)))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for " + description, e
                )
                g6.a_2.q("<", description, " threw ", e.javaClass.name, ">")
            }
        }

        @JvmStatic
        fun resolveOffset(value: Int, start: Int, end: Int, reversed: Boolean): Int {
            // An empty or inverted range returns 0 when reversed, and end - start (zero or
            // negative) otherwise.
            if (start >= end) {
                if (reversed) {
                    return 0
                }
                return end - start
            }
            // When not reversed, a value at or after start returns value - start. For example,
            // start 10, end 20 and value 15 give 5.
            if (if (!reversed) start <= value else end - start > value) {
                if (!reversed) {
                    return value - start
                }
            } else {
                // When not reversed and value is below start, the result is 0 if the range length
                // is at most value, and value itself otherwise. When reversed and value is at or
                // above the length, the result is end - start if start is above value, and value -
                // start otherwise.
                if (if (reversed) start > value else end - start <= value) {
                    if (!reversed) {
                        return 0
                    }
                    return end - start
                }
                if (reversed) {
                    return value - start
                }
            }
            // A reversed call with value below end - start falls through to here: start 10, end 20
            // and value 3 return 3.
            return value
        }

        @JvmStatic
        fun copyMapState(source: Bundle, target: Bundle) {
            // The three parcelables move from source's nested map_state bundle into target's, each
            // only when present, so keys absent from source leave target's entries untouched.
            val mapOptions = readMapStateParcelable(source, "MapOptions")
            if (mapOptions != null) {
                writeMapStateParcelable(target, "MapOptions", mapOptions)
            }
            val panoramaOptions = readMapStateParcelable(source, "StreetViewPanoramaOptions")
            if (panoramaOptions != null) {
                writeMapStateParcelable(target, "StreetViewPanoramaOptions", panoramaOptions)
            }
            val camera = readMapStateParcelable(source, "camera")
            if (camera != null) {
                writeMapStateParcelable(target, "camera", camera)
            }
            // position and the wearable flag are copied at the top level of target, not into
            // map_state. getBoolean falls back to false if the stored value is not a boolean.
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"))
            }
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
                )
            }
        }

        @JvmStatic
        fun writeMapStateParcelable(bundle: Bundle, key: String, parcelable: Parcelable) {
            // The class loader of RuleSetFactory is set on both bundles so that parcelables of
            // classes it can load can be read back.
            val classLoader = RuleSetFactory::class.java.classLoader
            r_2.h(classLoader)
            bundle.classLoader = classLoader
            // An existing nested bundle is reused so its other keys survive. putBundle stores it
            // back, which a newly created bundle needs.
            val mapState = bundle.getBundle("map_state") ?: Bundle()
            mapState.classLoader = classLoader
            mapState.putParcelable(key, parcelable)
            bundle.putBundle("map_state", mapState)
        }

        @JvmStatic
        fun readMapStateParcelable(bundle: Bundle, key: String): Parcelable? {
            val classLoader = RuleSetFactory::class.java.classLoader
            r_2.h(classLoader)
            bundle.classLoader = classLoader
            // Returns null when there is no nested map_state bundle or the key is missing from it.
            val mapState = bundle.getBundle("map_state") ?: return null
            mapState.classLoader = classLoader
            return mapState.getParcelable<Parcelable>(key)
        }

        @JvmStatic
        fun finishBuilding(builder: SetBuilder<*>): SetBuilder<*> {
            val mapBuilder = builder.a
            // mapBuilder.b() runs before the check. The builder is returned only when mapBuilder.i
            // is positive; otherwise the shared SetBuilder.b is returned.
            mapBuilder.b()
            return if (mapBuilder.i > 0) builder else SetBuilder.b
        }

        @JvmStatic
        fun forEachParagraphInRange(paragraphs: ArrayList<*>, range: Long, func: Function1<t_2, Unit>) {
            // The walk starts at the entry findParagraphByIndex locates for w2.o0_2.e(range). A
            // negative result would make paragraphs[index] throw IndexOutOfBoundsException.
            var index = findParagraphByIndex(w2.o0_2.e(range), paragraphs)
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index] as t_2
                // The walk stops at the first entry whose b reaches w2.o0_2.d(range), so entries
                // are visited in list order up to that bound.
                if (paragraph.b >= w2.o0_2.d(range)) {
                    break
                }
                // Entries whose b equals c cover nothing and are passed over without calling func.
                if (paragraph.b != paragraph.c) {
                    func.invoke(paragraph)
                }
                index++
            }
        }
    }
}
