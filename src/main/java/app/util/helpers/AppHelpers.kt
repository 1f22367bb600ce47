/*
 * Gathers independent top-level helpers: arithmetic on two 32-bit values packed in a Long, WAV
 * chunk parsing, ve0 tree building for bounded repetitions, coroutine and array utilities, story
 * and metric screen composables, a value-or-set multimap over w.n0_2, navigation lookup, image
 * loading and logging. Only a few of them depend on each other: buildBoundedRepetition hands each
 * leaf to buildRepetitionUnit, findWavChunk and isWavFile both read headers through cf.a0_2.b,
 * MetricItemsContent picks between NoDataPlaceholder and MetricItemsList, and Crossfade passes its
 * transition to CrossfadeContent. Every composable runs the same sequence: composer.Y with a fixed
 * key, a dirty bitmask from changed (all but CenteredLoader add per-argument checks), either the
 * body or composer.Q(), then a lambda of its arguments stored in the d field of the scope from
 * composer.s(). The three multimap helpers share one convention: a key holds either a single value
 * or a w.o0_2 set of values.
 */
package app.util.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.compose.runtime.snapshots.SnapshotStateList
import r8.AndroidCompositionLocals_androidKt
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.r4_2
import com.evrilin.R
import com.evrilin.data.api.dto.storyreplies.IgStoryDto
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.lambdas.g6_2
import app.ui.lambdas.l4_2
import app.ui.lambdas.m4_2
import app.ui.lambdas.y3_2

/**
 * Rounds both 32-bit float halves of [packedFloats] to the nearest integer and packs
 * the two results back into the high and low 32 bits of a [Long].
 */
fun roundPackedFloats(packedFloats: Long): Long {
    // The shift moves the high half down, and toInt() keeps exactly those 32 bits, so r holds the
    // raw bits of the high float.
    val r = (packedFloats shr 32).toInt()                   // high half
    val f = (packedFloats and 0xFFFFFFFFL).toInt()          // low half
    // Math.round(Float) returns an Int and rounds halves upward: 2.5f gives 3 and -1.4f gives -1;
    // toLong() sign-extends that Int.
    val rFloat = Math.round(Float.fromBits(r)).toLong()
    val fFloat = Math.round(Float.fromBits(f)).toLong()
    val rInt = rFloat shl 32
    // Masking keeps a negative low result such as -1 (0xFFFFFFFF once masked) from filling the
    // upper 32 bits with ones.
    val fInt = fFloat and 0xFFFFFFFFL
    // The result holds two Ints, not float bits; addPackedFloats reads its second argument in
    // exactly this layout.
    return rInt or fInt
}


/**
 * Reads chunk headers from input until one whose id a equals chunkId and returns that header; each
 * non-matching chunk is reported through g6.a_2.x and skipped by chunk.b + 8 bytes before the next
 * header is read.
 */
@Throws(ParserException::class)
fun findWavChunk(
    chunkId: Int,
    input: id.k_2,
    chunkHeader: ef.x_2
): cf.a0_2 {
    var chunk = cf.a0_2.b(input, chunkHeader)
    while (chunk.a != chunkId) {
        g6.a_2.x(chunk.a, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        // Skip the chunk body plus its 8-byte header.
        val bytesToSkip: Long = chunk.b + 8L

        // input.z takes an Int, so a larger skip cannot be expressed: a chunk size of 2147483640
        // gives 2147483648 and raises ParserException instead of turning into a negative count.
        if (bytesToSkip > Int.MAX_VALUE) {
            throw ParserException.c("Chunk is too large (~2GB+) to skip; id: " + chunk.a)
        }
        input.z(bytesToSkip.toInt())
        chunk = cf.a0_2.b(input, chunkHeader)
    }

    return chunk
}


/**
 * Builds the ve0 tree for a repetition bounded by min and max, giving each count from start up to
 * min(end, limit) its own unit. With isExcluded both bounds move up by one here and
 * buildRepetitionUnit subtracts one again, so stored ranges match the inputs. Example: min 2, max
 * 4, limit 3 gives units for 2 and 3 linked by a space node, then one unit for 4..4 because limit
 * is below end.
 */
fun buildBoundedRepetition(
    min: Int?, max: Int?, limit: Int?, pattern: ve0.a_2, explanation: String, isExcluded: Boolean
): ve0.q_2? {
    // A null min counts as 1 and a null max makes end Int.MAX_VALUE; a null limit counts as 0, so
    // with a non-negative min the single-unit return below is taken.
    val start = (min ?: 1) + if (isExcluded) 1 else 0
    val end = max?.let { if (isExcluded) it + 1 else it } ?: Int.MAX_VALUE
    val maxLimit = limit ?: 0
    val i = Math.min(end, maxLimit)

    // When no count below the cap is left to expand, one unit spans start..end directly: min 3,
    // max 5, limit 2 yields a single 3..5 unit.
    if (start >= i) {
        return buildRepetitionUnit(isExcluded, pattern, explanation, start, end)
    }
    var nextStart = start
    // The loop wraps the chain once per count: each new q_2 holds the unit for nextStart followed
    // by an o_2 node pairing a space q_2 with the previous chain, so the newest count is
    // outermost.
    var prev: ve0.q_2? = buildRepetitionUnit(isExcluded, pattern, explanation, nextStart, nextStart)
    while (nextStart < i) {
        nextStart += 1
        prev = ve0.q_2(
            emptyList(),
            listOf(
                buildRepetitionUnit(isExcluded, pattern, explanation, nextStart, nextStart),
                ve0.o_2.a(listOf(ve0.q_2(listOf(ve0.s_2(" ")), emptyList()), prev))
            )
        )
    }
    // With limit beyond end, the chain is prefixed with a q_2 made from ce0.j_2.j0(maxLimit - end,
    // " "), e.g. max 4 and limit 6 pass 2; no tail unit is added, since the loop already reached
    // end.
    if (maxLimit > end) {
        return ve0.o_2.a(
            listOf(
                ve0.q_2(listOf(ve0.s_2(ce0.j_2.j0(maxLimit - end, " "))), emptyList()),
                prev
            )
        )
    }
    // With limit equal to end, the loop has produced a unit for every count, so the chain is
    // returned as is.
    if (maxLimit == end) {
        return prev
    }
    // With limit below end, the counts from maxLimit + 1 to end share one range unit placed before
    // the chain.
    return ve0.q_2(
        emptyList(),
        listOf(buildRepetitionUnit(isExcluded, pattern, explanation, maxLimit + 1, end), prev)
    )
}

/**
 * Builds one leaf: an optional "-" node first, then an i_2 holding a y_2 whose range is shifted
 * down by the exclusion offset, e.g. isExcluded with from 3 and until 5 stores 2..4. When until is
 * below 1, or below 2 when excluded, com.braze.j2_2.b is called and null is returned.
 */
fun buildRepetitionUnit(isExcluded: Boolean, pattern: ve0.a_2, explanation: String, from: Int, until: Int): ve0.q_2? {
    val excluded = if (isExcluded) 1 else 0
    if (until >= (excluded + 1)) {
        val units = buildList {
            if (isExcluded) {
                add(ve0.s_2("-"))
            }
            add(ve0.i_2(listOf(ve0.y_2(from - excluded, until - excluded, pattern, explanation, isExcluded))))
        }
        return ve0.q_2(units, emptyList())
    }
    com.braze.j2_2.b("Check failed.")
    return null
}

/**
 * Invokes [block] with [receiver] and [coroutine] directly and either returns the
 * suspension marker or the completed state of [coroutine].
 */
fun runWithinCoroutine(coroutine: je0.q_2, receiver: je0.q_2, block: (Any?, Any?) -> Any?): Any? {
    // A throwable from block is not propagated here; it is wrapped with ee0.r_2(e, false) and
    // passed through coroutine.U like any other result.
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        ee0.r_2(e, false)
    }
    // COROUTINE_SUSPENDED is returned both when block suspended and when coroutine.U answers with
    // ee0.f0_2.e; only other states are handled below.
    if (result !== COROUTINE_SUSPENDED) {
        val state = coroutine.U(result)
        if (state !== ee0.f0_2.e) {
            // coroutine.k0() runs before the state is examined, so it is called for failed and
            // completed states alike; a failed state rethrows its stored throwable a, any other
            // goes through ee0.f0_2.u and that is returned.
            coroutine.k0()
            if (state is ee0.r_2) {
                throw state.a
            }
            return ee0.f0_2.u(state)
        }
    }
    return COROUTINE_SUSPENDED
}


fun IgStoryDto.toIgStoryBo(): IgStoryBo {
    val igStoryId = id
    // Uppercasing with Locale.ROOT makes the match case-insensitive and independent of device
    // locale, so "video" maps to VIDEO; a null or unknown type maps to OTHER.
    val storyType = when (this.mediaType?.uppercase(Locale.ROOT)) {
        "IMAGE" -> jz.a_2.IMAGE
        "VIDEO" -> jz.a_2.VIDEO
        else -> jz.a_2.OTHER
    }
    // thumbnailUrl is preferred; mediaUrl is used only when the thumbnail is null, and when both
    // are null the preview is empty.
    val preview = thumbnailUrl ?: mediaUrl ?: ""
    val publishedAt = i8.g_2.I(timestamp)
    return IgStoryBo(igStoryId, storyType, preview, publishedAt)
}

/**
 * Substitutes each `%s` in `template` with an argument. These are matched by
 * position - the first `%s` gets `args[0]`, etc. If there are more arguments
 * than placeholders, the unmatched arguments will be appended to the end of
 * the formatted message in square braces.
 *
 * @param template a non-null string containing 0 or more `%s` placeholders.
 * @param args the arguments to be substituted into the message
 *     template. Arguments are converted to strings using [Object.toString];
 *     `null` becomes "null" and an argument whose `toString` throws is replaced
 *     by a description of the failure. The converted strings are written back into [args].
 */
@Suppress("UNCHECKED_CAST")
fun formatMessage(template: String, vararg args: Any?): String {
    val values = args as Array<Any?>
    for (index in values.indices) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                // This text is built only from the class name and the identity hash, so producing
                // it calls no method of the object whose toString just failed.
                val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e
                    )
                r4_2.p("<", objectToString, " threw ").append(e.javaClass.name).append(">").toString()
            }
        }
    }
    // Start substituting.
    val builder = StringBuilder(
        template.length + 16 * args.size
    )
    var templateStart = 0
    var i = 0
    // Placeholders are consumed left to right: "a %s b %s" with args 1, 2, 3 gives "a 1 b 2 [3]".
    // With fewer arguments than placeholders the leftover ones stay literal: "%s-%s" with one
    // argument x gives "x-%s".
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // Advancing by two steps over the %s just consumed, so the next indexOf search starts
        // after it.
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // Handle extra arguments.
    if (i < args.size) {
        builder.append(" [").append(args[i++])
        while (i < args.size) {
            builder.append(", ").append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}


/**
 * Folds a callback over array: args[0] is evaluated through caller.b into the callback and an
 * optional args[1] into the initial value, then present elements are visited left to right or
 * right to left according to fromLeft. Each step passes accumulator, element, index as a g_2
 * number and the array, and any f_2 result aborts with null.
 */
fun reduceArray(
    array: com.google.android.gms.internal.measurement.d_2,
    caller: com.google.firebase.messaging.v_2,
    args: ArrayList<*>,
    fromLeft: Boolean,
): com.google.android.gms.internal.measurement.n_2? {
    pb.l.T(1, args, "reduce")
    pb.l.U(2, "reduce", args)
    val callback = (caller.b as com.google.android.gms.internal.measurement.t_2)
        .c(caller, args[0] as com.google.android.gms.internal.measurement.n_2)
    // A callback that does not evaluate to h_2 falls through to the failure call at the end and
    // returns null.
    if (callback is com.google.android.gms.internal.measurement.h_2) {
        var accumulator: com.google.android.gms.internal.measurement.n_2?
        if (args.size == 2) {
            accumulator = (caller.b as com.google.android.gms.internal.measurement.t_2)
                .c(caller, args[1] as com.google.android.gms.internal.measurement.n_2)
            // An initial value that evaluates to f_2 is reported and aborts; any other value seeds
            // the accumulator, even for an empty array.
            if (accumulator is com.google.android.gms.internal.measurement.f_2) {
                w2.i0_2.f("Failed to parse initial value")
                return null
            }
        } else {
            // Without an initial value an empty array has nothing to seed the accumulator, so the
            // call fails here instead of returning a value.
            if (array.u() == 0) {
                com.braze.j2_2.b("Empty array with no initial value error")
                return null
            }
            accumulator = null
        }
        val length = array.u()
        // For length 3 going right to left, i runs 2, 1, 0 with last 0 and direction -1; (last -
        // i) * direction stays non-negative until i reaches -1.
        var i = if (fromLeft) 0 else length - 1
        val last = if (fromLeft) length - 1 else 0
        val direction = if (fromLeft) 1 else -1
        // Without an initial value the first element in iteration order seeds the accumulator.
        if (accumulator == null) {
            // The seed is read with array.v(i) without the array.x(i) test the loop applies, and
            // iteration then starts one step further.
            accumulator = array.v(i)
            i += direction
        }
        // With an empty array and an initial value the loop never runs: left to right gives i 0
        // and last -1, so (-1 - 0) * 1 is negative and the initial value is returned unchanged.
        while ((last - i) * direction >= 0) {
            // Positions where array.x(i) is false are skipped, so the callback never sees them and
            // the accumulator carries over unchanged.
            if (array.x(i)) {
                accumulator = callback.a(
                    caller,
                    Arrays.asList(
                        accumulator,
                        array.v(i),
                        com.google.android.gms.internal.measurement.g_2(i.toDouble()),
                        array
                    )
                )
                if (accumulator is com.google.android.gms.internal.measurement.f_2) {
                    com.braze.j2_2.b("Reduce operation failed")
                    return null
                }
            }
            i += direction
        }
        return accumulator
    }
    w2.i0_2.f("Callback should be a method")
    return null
}

/**
 * Runs callback over each present element and collects the callback results, not the original
 * values, into a new d_2 at the same indices, so skipped positions leave gaps in the result.
 * stopValue ends iteration early and requiredValue filters what is stored.
 */
fun filterArray(
    array: com.google.android.gms.internal.measurement.d_2,
    caller: com.google.firebase.messaging.v_2,
    callback: com.google.android.gms.internal.measurement.m_2,
    stopValue: Boolean?,
    requiredValue: Boolean?
): com.google.android.gms.internal.measurement.d_2 {
    val result = com.google.android.gms.internal.measurement.d_2()
    val iterator = array.t()
    while (iterator.hasNext()) {
        // Indices come from array.t(); those where array.x is false are skipped without calling
        // the callback.
        val index = iterator.next() as Int
        if (!array.x(index)) {
            continue
        }
        val value = array.v(index)
        val res = callback.a(
            caller,
            Arrays.asList(value, com.google.android.gms.internal.measurement.g_2(index.toDouble()), array)
        )
        // When the result's zze() equals stopValue the loop stops before storing it, so that
        // element and all later ones are absent.
        if (res.zze() == stopValue) break
        // A null requiredValue stores every result that did not stop the loop; otherwise only
        // results whose zze() equals it are stored.
        if (requiredValue != null && res.zze() != requiredValue) continue
        result.w(index, res)
    }
    return result
}

/**
 * Shows the title on its own line, then a row with the items when non-empty, a separator only when
 * items are non-empty and publishedAt is non-null, and the formatted date when publishedAt is
 * non-null.
 */
fun StoryMetaRow(
    title: String,
    items: er.a_2,
    publishedAt: Long?,
    composer: a1.s_2,
    changed: Int
) {
    composer.Y(1360048398)
    // Each argument check adds one of two bits: title 32 or 16, items 256 or 128, publishedAt 2048
    // or 1024.
    val dirty = changed or (if (composer.g(title)) 32 else 16) or (if (composer.g(items)) 256 else 128) or
        (if (composer.g(publishedAt)) 2048 else 1024)
    // 0x491 is 1169 = 1024 + 128 + 16 + 1, so the second argument to composer.N is false only when
    // bit 0 is clear and all three checks took their lower bit, summing to 1168.
    if (composer.N(dirty and 1, (dirty and 0x491) != 1168)) {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val modifierCompanion = n1.m_2.b
        val titleModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        val typographyLocal = b5.b
        val titleStyle = (composer.k(typographyLocal) as Typography).g
        val colorsLocal = ms.c_2.a
        val titleColor = (composer.k(colorsLocal) as ns.a_2).z()
        // Shifting by 3 moves the title bits 16/32 to 2/4, kept by the 0xe mask for g6_2.b, and
        // the items bits 128/256 to 16/32, kept by the 0x70 mask for s8.a_2.b.
        val shifted = dirty shr 3
        g6_2.b(
            title, titleModifier, titleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer,
            (shifted and 0xe) or 0x30, 24960, 110584
        )
        val rowModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        val centerVertically = n1.c_2.k
        val rowPolicy = g0.w1_2.a(g0.j_2.a, centerVertically, composer, 48)
        val compoundKey = composer.S.hashCode()
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, rowModifier)
        val factory = l2.k_2.b
        // After composer.a0() the row's measure policy, local map and materialized modifier are
        // set through a1.c_2.i with the l2.k_2 setters f, e and d, and the compound key through
        // w0.s1_2.l when it differs from composer.K().
        composer.a0()
        if (com.evrilin.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, rowPolicy, l2.k_2.f)
        a1.c_2.i(composer, localMap, l2.k_2.e)
        val setCompositeKey = l2.k_2.g
        if (com.evrilin.R || composer.K() != compoundKey) {
            w0.s1_2.l(compoundKey, composer, compoundKey, setCompositeKey)
        }
        a1.c_2.i(composer, materialized, l2.k_2.d)
        // Each conditional part opens a group with its own key and closes it with
        // composer.q(false) on both branches; all three empty branches share the key -670350800.
        if (!items.isEmpty()) {
            composer.W(-668677420)
            s8.a_2.b(null, items, composer, shifted and 0x70, 1)
        } else {
            composer.W(-670350800)
        }
        composer.q(false)
        if (!items.isEmpty() && publishedAt != null) {
            composer.W(-668508687)
            val dotModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 4f, 0.0f, 2)
            val separator = i8.g_2.D(R.string.separator_dot, composer)
            val separatorStyle = (composer.k(typographyLocal) as Typography).j
            g6_2.b(
                separator, dotModifier, (composer.k(colorsLocal) as ns.a_2).F(), 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, separatorStyle, composer, 48, 0, 131064
            )
        } else {
            composer.W(-670350800)
        }
        composer.q(false)
        if (publishedAt != null) {
            composer.W(-668169640)
            // publishedAt goes through lt.a_2.h and is then formatted with the Context read from
            // the composition local at the start.
            val date = a.a_2.y(lt.a_2.h(publishedAt), context)
            val dateStyle = (composer.k(typographyLocal) as Typography).j
            g6_2.b(
                date, null, (composer.k(colorsLocal) as ns.a_2).F(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                dateStyle, composer, 0, 0, 131066
            )
        } else {
            composer.W(-670350800)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        // The stored lambda receives the original changed value, not dirty, together with title,
        // items and publishedAt.
        scope.d = l30.a_2(changed, 18, title, items, publishedAt)
    }
}

fun ThrowAnyError(
    state: sa0.a_2,
    modifier: n1.p_2,
    handler: ra0.j_2,
    error: Throwable?,
    composer: a1.s_2,
    changed: Int
) {
    composer.Y(334390494)
    // The body is skipped only when the combined bits masked with 0x493 (1171) equal 1170 and
    // composer.z() is true; 1170 = 1024 + 128 + 16 + 2 means the state, modifier, handler and
    // error checks all took their lower bit and bit 0 is clear.
    if ((((if (composer.g(state)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16) or
            (if (composer.g(handler)) 256 else 128) or (if (composer.i(error)) 2048 else 1024)) and 0x493) == 1170 &&
        composer.z()
    ) {
        composer.Q()
    } else {
        val source: Iterable<*> = state.a
        val matching = ArrayList<Any?>()
        for (item in source) {
        }
        val iterator = matching.iterator()
        if (iterator.hasNext()) {
            throw g6.a_2.i(iterator)
        }
    }
    val scope = composer.s()
    if (scope != null) {
        // The lambda gets the original changed value and a trailing 25, where RenderItems builds
        // the same b10.e1_2 with 26.
        scope.d = b10.e1_2(state, modifier, handler, error, changed, 25)
    }
}

fun RenderItems(
    state: sa0.a_2,
    modifier: n1.p_2,
    handler: ra0.j_2,
    content: i1.b_2?,
    composer: a1.s_2,
    changed: Int
) {
    composer.Y(-1603288356)
    // Same 1170 test as ThrowAnyError, but only state, modifier and handler are checked; the 1024
    // bit inside the 0x493 mask can come only from changed, so content never affects the skip.
    if ((((if (composer.g(state)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16) or
            (if (composer.g(handler)) 256 else 128)) and 0x493) == 1170 && composer.z()
    ) {
        composer.Q()
    } else {
        val source: Iterable<*> = state.a
        val matching = ArrayList<Any?>()
        for (item in source) {
        }
        val iterator = matching.iterator()
        if (iterator.hasNext()) {
            throw g6.a_2.i(iterator)
        }
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = b10.e1_2(state, modifier, handler, content, changed, 26)
    }
}

fun RenderItemsWithState(
    state: sa0.a_2,
    modifier: n1.p_2,
    value: Any?,
    handler: ra0.j_2,
    itemState: u1.d_2?,
    composer: a1.s_2,
    changed: Int
) {
    composer.Y(1998038945)
    // Five checks feed the mask 0x2493 (9363): state 4/2, modifier 32/16, value 256/128, handler
    // 2048/1024 and itemState 16384/8192; the body is skipped only at 9362, every lower bit with
    // bit 0 clear, when composer.z() is also true.
    if ((((if (composer.g(state)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16) or
            (if (composer.i(value)) 256 else 128) or (if (composer.g(handler)) 2048 else 1024) or
            (if (composer.i(itemState)) 16384 else 8192)) and 0x2493) == 9362 && composer.z()
    ) {
        composer.Q()
    } else {
        val source: Iterable<*> = state.a
        val matching = ArrayList<Any?>()
        for (item in source) {
        }
        val iterator = matching.iterator()
        if (iterator.hasNext()) {
            throw g6.a_2.i(iterator)
        }
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = c40.d_2(state, modifier, value, handler, itemState, changed, 10)
    }
}

/**
 * Draws one clickable metric row whose click calls onClick with item; the title comes from
 * a.a_2.K(item.c) and the optional subtitle from item.d.
 */
fun MetricListItem(item: az.a_2, onClick: (az.a_2) -> Unit, composer: a1.s_2, changed: Int) {
    composer.Y(157188275)
    val dirty = changed or (if (composer.g(item)) 4 else 2) or (if (composer.i(onClick)) 32 else 16)
    // 0x13 masks bit 0, the item bits 2/4 and the onClick bits 16/32; the second argument to
    // composer.N is false only at 18, i.e. 2 + 16.
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val itemModifier = androidx.compose.foundation.layout.d_2.f(n1.m_2.b, 72f, 0.0f, 2)
        val cachedSource = composer.K()
        val empty = androidx.compose.runtime.Composer.Empty
        // The interaction source is taken from composer.K() and built through g6.a_2.h only when
        // that read gives Composer.Empty.
        val interactionSource = (if (cachedSource === empty) g6.a_2.h(composer) else cachedSource) as e0.i_2
        val indication = m4_2.a(0.0f, 7, 0L, false)
        // The click lambda is rebuilt when the onClick check set 32, the item check set 4 or the
        // cached read is Composer.Empty; otherwise the instance from composer.K() is reused.
        val inputsChanged = (dirty and 0x70) == 32 || (dirty and 0xe) == 4
        var clickAction = composer.K()
        if (inputsChanged || clickAction === empty) {
            clickAction = y9.a_2(7, onClick, item)
            composer.h0(clickAction)
        }
        val clickableModifier = androidx.compose.foundation.d_2.b(
            itemModifier, interactionSource, indication, false, null, clickAction as () -> Unit, 28
        )
        val content = i1.c_2.e(794259259, w80.j_2(item, 3), composer)
        val title = a.a_2.K(item.c)
        val subtitle = item.d
        // A null item.d gives no subtitle; a non-null one is wrapped in ts.c_2.
        val subtitleText = if (subtitle != null) ts.c_2(subtitle) else null
        android.support.v4.media.session.c_2.c(
            clickableModifier, content, zy.a_2.c, title, 0L, subtitleText, 0L, null, 0L, composer, 432, 464
        )
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = tr.d_2(item, onClick, changed, 27)
    }
}

/**
 * Lays out an outer column holding a padded inner column with the title, a g0.b_2.b element sized
 * 10f and the description, followed by l4_2.d and h5_2.k, which receives the string for info.d and
 * onAction.
 */
fun InfoSection(info: f10.b_2, onAction: () -> Unit, composer: a1.s_2, changed: Int) {
    val descriptionRes = info.b
    val descriptionArg = info.c
    composer.Y(1325910521)
    val dirty = changed or (if (composer.g(info)) 4 else 2) or (if (composer.i(onAction)) 32 else 16)
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val verticalArrangement = g0.j_2.c
        val horizontalAlignment = n1.c_2.m
        val columnPolicy = g0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val compoundKey = composer.S.hashCode()
        val localMap = composer.m()
        val modifierCompanion = n1.m_2.b
        val materialized = n1.a_2.c(composer, modifierCompanion)
        val factory = l2.k_2.b
        composer.a0()
        if (com.evrilin.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = l2.k_2.f
        a1.c_2.i(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = l2.k_2.e
        a1.c_2.i(composer, localMap, setLocalMap)
        val setCompositeKey = l2.k_2.g
        if (com.evrilin.R || composer.K() != compoundKey) {
            w0.s1_2.l(compoundKey, composer, compoundKey, setCompositeKey)
        }
        val setModifier = l2.k_2.d
        a1.c_2.i(composer, materialized, setModifier)
        val horizontalPadding = 16f
        val contentModifier = androidx.compose.foundation.layout.a_2.p(
            modifierCompanion, horizontalPadding, 24f, horizontalPadding, 36f
        )
        val innerPolicy = g0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val innerKey = composer.S.hashCode()
        val innerLocalMap = composer.m()
        val innerMaterialized = n1.a_2.c(composer, contentModifier)
        composer.a0()
        if (com.evrilin.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, innerPolicy, setMeasurePolicy)
        a1.c_2.i(composer, innerLocalMap, setLocalMap)
        if (com.evrilin.R || composer.K() != innerKey) {
            w0.s1_2.l(innerKey, composer, innerKey, setCompositeKey)
        }
        a1.c_2.i(composer, innerMaterialized, setModifier)
        val title = i8.g_2.D(info.a, composer)
        val typographyLocal = b5.b
        val titleStyle = (composer.k(typographyLocal) as Typography).e
        val colorsLocal = ms.c_2.a
        g6_2.b(
            title, null, (composer.k(colorsLocal) as ns.a_2).z(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 131066
        )
        g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 10f))
        val description: String
        // When info.c is present the description resource is formatted with it as the single
        // argument through i8.g_2.E; otherwise i8.g_2.D reads it plainly. Each branch uses its own
        // group key.
        if (descriptionArg != null) {
            composer.W(-1125177160)
            description = i8.g_2.E(descriptionRes, arrayOf<Any>(descriptionArg), composer)
            composer.q(false)
        } else {
            composer.W(-1125079727)
            description = i8.g_2.D(descriptionRes, composer)
            composer.q(false)
        }
        val descriptionStyle = (composer.k(typographyLocal) as Typography).i
        g6_2.b(
            description, null, (composer.k(colorsLocal) as ns.a_2).z(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            descriptionStyle, composer, 0, 0, 131066
        )
        composer.q(true)
        l4_2.d(null, 0.0f, (composer.k(colorsLocal) as ns.a_2).i(), composer, 0, 3)
        // (dirty shl 21) and 0xe000000 moves the onAction bits 16/32 to 0x2000000/0x4000000 (32
        // shl 21 = 67108864), and 6 is or-ed in for the first argument.
        h5_2.k(
            androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), horizontalPadding
            ),
            i8.g_2.D(info.d, composer), null, null, null, null, null, 0, onAction, composer,
            ((dirty shl 21) and 0xe000000) or 6, 252
        )
        composer.q(true)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = a1.t_2(info, onAction, changed, 9)
    }
}

/**
 * Passes a list state from i0.c0_2.a and a cached content lambda to rf0.c_2.d, then hands the same
 * list state, the count of az.a_2 entries and viewModel to s20.b_2.a.
 */
fun MetricItemsList(items: er.a_2, viewModel: zy.b_2, composer: a1.s_2, changed: Int) {
    composer.Y(-414354642)
    val dirty = changed or (if (composer.g(items)) 32 else 16) or (if (composer.g(viewModel)) 256 else 128)
    if (composer.N(dirty and 1, (dirty and 0x91) != 144)) {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val listState = i0.c0_2.a(0, 3, composer)
        // Plain or is used, so composer.i(context) is always evaluated; the lambda is rebuilt when
        // the items bits read 32, the viewModel bits read 256 or the context check holds.
        val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or composer.i(context)
        var listContent = composer.K()
        if (inputsChanged || listContent === androidx.compose.runtime.Composer.Empty) {
            listContent = y3_2(items, viewModel, context, 9)
            composer.h0(listContent)
        }
        rf0.c_2.d(
            null, listState, null, false, null, null, null, false, null, listContent as (Any?) -> Unit, composer,
            0, 509
        )
        // Only az.a_2 entries are counted: three az.a_2 rows plus one other entry give 3.
        val metricCount = items.count { it is az.a_2 }
        // (dirty shl 3) and 0x1c00 moves the viewModel bits 128/256 to 1024/2048.
        s20.b_2.a(listState, metricCount, 0, viewModel, composer, (dirty shl 3) and 0x1c00)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = zy.f_2(items, viewModel, changed, 0)
    }
}

/**
 * Shows NoDataPlaceholder when items is empty and MetricItemsList otherwise, each inside its own
 * group.
 */
fun MetricItemsContent(items: er.a_2, viewModel: zy.b_2, composer: a1.s_2, changed: Int) {
    composer.Y(-649527745)
    val dirty = (if (composer.g(items)) 32 else 16) or changed or (if (composer.g(viewModel)) 256 else 128)
    if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
        if (items.isEmpty()) {
            composer.W(-1425900421)
            // ((dirty shr 3) and 0x70) moves the viewModel bits 128/256 to 16/32; since that 0x30
            // part is then non-zero, NoDataPlaceholder uses these bits instead of checking
            // viewModel again.
            NoDataPlaceholder(viewModel, composer, ((dirty shr 3) and 0x70) or 6)
            composer.q(false)
        } else {
            composer.W(-1425898979)
            // dirty and 0x3fe keeps the items and viewModel bits in the positions MetricItemsList
            // reads and clears bit 0.
            MetricItemsList(items, viewModel, composer, dirty and 0x3fe)
            composer.q(false)
        }
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = zy.f_2(items, viewModel, changed, 1)
    }
}

/**
 * Builds a transition from targetState through z.p1_2.e with the fixed label "Crossfade" and
 * renders it with CrossfadeContent; the label argument is never passed on.
 */
fun Crossfade(
    targetState: Any?,
    modifier: n1.p_2?,
    animationSpec: z.z_2?,
    label: String?,
    content: i1.b_2?,
    composer: a1.s_2,
    changed: Int,
    defaults: Int
) {
    composer.Y(-310686752)
    val dirty = changed or (if (composer.g(targetState)) 4 else 2)
    // Bit 2 of defaults marks modifier as defaulted: its check is replaced by 0x30 and n1.m_2.b is
    // used in the body. 0xc00 is always set for label, and content is not checked, so its 0x2000
    // bit inside 0x2493 comes only from changed.
    val modifierDefault = defaults and 2
    val dirtyAll = (if (modifierDefault != 0) dirty or 0x30 else dirty or (if (composer.g(modifier)) 32 else 16)) or
        (if (composer.i(animationSpec)) 256 else 128) or 0xc00
    val usedModifier: n1.p_2?
    val usedLabel: String?
    if (composer.N(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        usedModifier = if (modifierDefault != 0) n1.m_2.b else modifier
        // dirtyAll and 0xe3f0 drops bit 0 and the targetState bits, so CrossfadeContent checks the
        // transition itself while receiving the modifier, animationSpec and content bits.
        CrossfadeContent(
            z.p1_2.e(targetState, "Crossfade", composer, (dirtyAll and 0xe) or 0x30, 0),
            usedModifier, animationSpec, null, content, composer, dirtyAll and 0xe3f0
        )
        usedLabel = "Crossfade"
    } else {
        composer.Q()
        // On a skip the scope lambda gets the caller's modifier and label rather than the
        // defaults.
        usedModifier = modifier
        usedLabel = label
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = g0.k0_2(targetState, usedModifier, animationSpec, usedLabel, content, changed, defaults)
    }
}

/**
 * Tracks the states taking part in a transition: currentStates lists them and contents maps each
 * to its composable, both cached through composer.K() and composer.h0. Once the transition settles
 * stale states are filtered out; when the target has no entry it is added and every entry rebuilt;
 * then each listed state's content is emitted inside one box in list order.
 */
@Suppress("UNCHECKED_CAST")
fun CrossfadeContent(
    transition: z.l1_2,
    modifier: n1.p_2?,
    animationSpec: z.z_2?,
    contentKey: Function1<*, *>?,
    content: i1.b_2?,
    composer: a1.s_2,
    changed: Int
) {
    composer.Y(679005231)
    // A parameter is checked only when its bits in changed are zero; otherwise the caller's bits
    // are used as given, e.g. changed with 0x30 set skips the modifier check.
    var dirty = if ((changed and 6) == 0) (if (composer.g(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    // 0xc00 is always added for contentKey, which takes no part in the skip decision.
    var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.i(animationSpec)) 256 else 128) else dirty) or
        0xc00
    if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or (if (composer.i(content)) 16384 else 8192)
    }
    val usedContentKey: Function1<*, *>?
    if (composer.N(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        val defaultContentKey = y.c_2.n
        val empty = androidx.compose.runtime.Composer.Empty
        var cachedStates = composer.K()
        // The list is seeded with transition.c() only when nothing is cached; later passes reuse
        // the cached list.
        if (cachedStates === empty) {
            val states = SnapshotStateList<Any?>()
            cachedStates = states
            states.add(transition.c())
            composer.h0(cachedStates)
        }
        val currentStates = cachedStates as SnapshotStateList<Any?>
        var cachedContents = composer.K()
        if (cachedContents === empty) {
            w.z0_2.a
            cachedContents = w.n0_2()
            composer.h0(cachedContents)
        }
        val contents = cachedContents as w.n0_2
        val currentState = transition.c()
        val targetState = transition.d
        // Once the transition has settled, drop every state except the target one.
        if (currentState == targetState.getValue()) {
            composer.W(860925177)
            // A single entry equal to the target needs no filtering; anything else is filtered by
            // ub0.c_2.h0 with a predicate from y.u_2(transition, 0), rebuilt only when the
            // transition bits read 4 or nothing is cached.
            if (currentStates.size == 1 && currentStates[0] == targetState.getValue()) {
                composer.W(861249809)
                composer.q(false)
            } else {
                composer.W(861059531)
                val transitionChanged = (dirtyAll and 0xe) == 4
                var staleFilter = composer.K()
                if (transitionChanged || staleFilter === empty) {
                    staleFilter = y.u_2(transition, 0)
                    composer.h0(staleFilter)
                }
                ub0.c_2.h0(currentStates, staleFilter as (Any?) -> Boolean)
                contents.g()
                composer.q(false)
            }
            composer.q(false)
        } else {
            composer.W(861255761)
            composer.q(false)
        }
        // When contents.a reports no entry for the target value, the target overwrites the first
        // equal entry or is appended, e.g. [A, B] with target C becomes [A, B, C]; then every
        // listed state gets a new entry through contents.m.
        if (!contents.a(targetState.getValue())) {
            composer.W(861316428)
            val iterator = currentStates.iterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next() == targetState.getValue()) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentStates.add(targetState.getValue())
            } else {
                currentStates.set(index, targetState.getValue())
            }
            contents.g()
            val size = currentStates.size
            for (i in 0 until size) {
                val state = currentStates[i]
                contents.m(state, i1.c_2.e(-1426421288, k0.g0_2(transition, animationSpec, state, content), composer))
            }
            composer.q(false)
        } else {
            composer.W(862059281)
            composer.q(false)
        }
        val boxPolicy = g0.q_2.d(n1.c_2.a, false)
        val compoundKey = composer.S.hashCode()
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, modifier)
        val factory = l2.k_2.b
        composer.a0()
        if (com.evrilin.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, boxPolicy, l2.k_2.f)
        a1.c_2.i(composer, localMap, l2.k_2.e)
        val setCompositeKey = l2.k_2.g
        if (com.evrilin.R || composer.K() != compoundKey) {
            w0.s1_2.l(compoundKey, composer, compoundKey, setCompositeKey)
        }
        a1.c_2.i(composer, materialized, l2.k_2.d)
        composer.W(-187474512)
        val size = currentStates.size
        // Each state is emitted inside composer.U with the state as its second argument; a state
        // whose lookup in contents gives null emits nothing.
        for (i in 0 until size) {
            val state = currentStates[i]
            composer.U(-1081865889, state)
            val stateContent = contents.d(state) as ((Any?, Any?) -> Any?)?
            if (stateContent == null) {
                composer.W(821932266)
            } else {
                composer.W(-1081864713)
                stateContent.invoke(composer, 0)
            }
            composer.q(false)
            composer.q(false)
        }
        composer.q(false)
        composer.q(true)
        // After a full run the scope lambda receives y.c_2.n as the content key; on a skip the
        // caller's contentKey is kept.
        usedContentKey = defaultContentKey
    } else {
        composer.Q()
        usedContentKey = contentKey
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = g0.k0_2(transition, modifier, animationSpec, usedContentKey, content, changed, 3)
    }
}

/**
 * Passes img_growth_tools, the three no-data strings, an image height of 160 and an action calling
 * onNoDataActionClick on viewModel to pr.k_2.u.
 */
fun NoDataPlaceholder(viewModel: zy.b_2, composer: a1.s_2, changed: Int) {
    composer.Y(-1950601750)
    // When the caller sent no bits for viewModel (0x30 clear), bit 0x40 picks composer.i or
    // composer.g for the check, which then adds 32 or 16.
    val dirty = if ((changed and 0x30) == 0) {
        (if (if ((changed and 0x40) == 0) composer.g(viewModel) else composer.i(viewModel)) 32 else 16) or changed
    } else {
        changed
    }
    if (composer.N(dirty and 1, (dirty and 0x11) != 16)) {
        val placeholderModifier = androidx.compose.foundation.layout.a_2.o(n1.m_2.b, 24f, 0.0f, 2)
        val imageHeight = 160f
        val title = i8.g_2.D(R.string.cgt_automation_metric_contacts_no_data_title, composer)
        val description = i8.g_2.D(R.string.cgt_automation_metric_contacts_no_data_description, composer)
        val action = i8.g_2.D(R.string.cgt_automation_metric_contacts_no_data_action, composer)
        // The action reference is rebuilt when the viewModel bits read 32, or bit 0x40 is set and
        // composer.i reports viewModel; zv.d_2 carries the method name and JVM signature of
        // onNoDataActionClick.
        val viewModelChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.i(viewModel))
        var onAction = composer.K()
        if (viewModelChanged || onAction === androidx.compose.runtime.Composer.Empty) {
            onAction = zv.d_2(0, viewModel, zy.b_2::class.java, "onNoDataActionClick", "onNoDataActionClick()V", 0, 1)
            composer.h0(onAction)
        }
        pr.k_2.u(
            placeholderModifier, R.drawable.img_growth_tools, title, description, action, null,
            onAction as () -> Unit, null, imageHeight, composer, 6, 48, 1476
        )
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = h80.q_2(changed, 4, viewModel)
    }
}

/**
 * Hands jb.g_2.c a modifier padded by 32 and aligned with n1.c_2.e, the error, and two cached
 * references: retry calls onScreenErrorRetryClick and support calls onContactSupportClick on
 * viewModel.
 */
fun ScreenError(error: Throwable?, viewModel: zy.b_2, composer: a1.s_2, changed: Int) {
    composer.Y(975198736)
    val dirty = (if (composer.i(error)) 32 else 16) or changed or (if (composer.g(viewModel)) 256 else 128)
    if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
        val paddedModifier = androidx.compose.foundation.layout.a_2.m(n1.m_2.b, 32f)
        val center = n1.c_2.e
        val alignedModifier = androidx.compose.foundation.layout.b_2.a.b(paddedModifier, center)
        val viewModelBits = dirty and 0x380
        // Both references depend only on viewModel, so both are rebuilt when its bits read 256 and
        // otherwise reused from composer.K().
        val retryChanged = viewModelBits == 256
        var onRetry = composer.K()
        val empty = androidx.compose.runtime.Composer.Empty
        if (retryChanged || onRetry === empty) {
            val retryReference = zv.d_2(
                0, viewModel, zy.b_2::class.java, "onScreenErrorRetryClick", "onScreenErrorRetryClick()V", 0, 2
            )
            composer.h0(retryReference)
            onRetry = retryReference
        }
        val retry = onRetry as () -> Unit
        val supportChanged = viewModelBits == 256
        var onSupport = composer.K()
        if (supportChanged || onSupport === empty) {
            onSupport = zv.d_2(0, viewModel, zy.b_2::class.java, "onContactSupportClick", "onContactSupportClick()V", 0, 3)
            composer.h0(onSupport)
        }
        // dirty and 0x70 forwards the error bits 16/32, matching error's place as the second
        // argument of jb.g_2.c.
        jb.g_2.c(alignedModifier, error, retry, onSupport as () -> Unit, composer, dirty and 0x70)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = tr.d_2(error, viewModel, changed, 28)
    }
}

/**
 * Draws pr.k_2.f with a modifier aligned by n1.c_2.e and the F() color from the ms.c_2.a local.
 */
fun CenteredLoader(changed: Int, composer: a1.s_2) {
    composer.Y(-821051051)
    // With no arguments to check, the test uses changed alone: the second argument is false only
    // when changed and 3 equals 2.
    if (composer.N(changed and 1, (changed and 3) != 2)) {
        val modifierCompanion = n1.m_2.b
        val center = n1.c_2.e
        val centeredModifier = androidx.compose.foundation.layout.b_2.a.b(modifierCompanion, center)
        pr.k_2.f(0, 0, (composer.k(ms.c_2.a) as ns.a_2).F(), composer, centeredModifier)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = xr.a_2(changed, 14)
    }
}

/**
 * Emits a column holding com.bumptech.glide.e_2.b, given a lambda built from onBack and one from
 * metricType, followed by com.bumptech.glide.f_2.b drawn with the i() color.
 */
fun TopBarWithDivider(metricType: yy.c_2, onBack: () -> Unit, composer: a1.s_2, changed: Int) {
    composer.Y(-1222100825)
    // metricType is compared by its ordinal through composer.e, so only a different enum constant
    // changes its 4/2 bits.
    val dirty = (if (composer.e(metricType.ordinal)) 4 else 2) or changed or (if (composer.i(onBack)) 32 else 16)
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val columnPolicy = g0.w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
        val compoundKey = composer.S.hashCode()
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, n1.m_2.b)
        val factory = l2.k_2.b
        composer.a0()
        if (com.evrilin.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, columnPolicy, l2.k_2.f)
        a1.c_2.i(composer, localMap, l2.k_2.e)
        val setCompositeKey = l2.k_2.g
        if (com.evrilin.R || composer.K() != compoundKey) {
            w0.s1_2.l(compoundKey, composer, compoundKey, setCompositeKey)
        }
        a1.c_2.i(composer, materialized, l2.k_2.d)
        com.bumptech.glide.e_2.b(
            null, false, i1.c_2.e(1977219207, b10.f1_2(25, onBack), composer),
            i1.c_2.e(-845469496, w80.j_2(metricType, 4), composer), null, composer, 28032, 3
        )
        com.bumptech.glide.f_2.b(null, (composer.k(ms.c_2.a) as ns.a_2).i(), 0.0f, 0.0f, composer, 0, 13)
        composer.q(true)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = tr.d_2(metricType, onBack, changed, 29)
    }
}

fun ThemedMetricScreen(state: az.b_2, viewModel: zy.b_2, composer: a1.s_2, changed: Int) {
    composer.Y(-339423165)
    val dirty = (if (composer.g(state)) 4 else 2) or changed or (if (composer.g(viewModel)) 32 else 16)
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        // The screen content is built by zy.e_2 from state and viewModel and wrapped by ms.c_2.a;
        // the skip test is 18 under mask 0x13, as for the other two-argument composables.
        ms.c_2.a(false, i1.c_2.e(1049642665, zy.e_2(state, viewModel, 0, 0.toByte()), composer), composer, 48, 1)
    } else {
        composer.Q()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = zy.e_2(state, viewModel, changed)
    }
}

/**
 * Adds [value] under [key]; a key that already holds a different value ends up holding a
 * [w.o0_2] set with both values.
 */
fun w.n0_2.putValueMultiMap(key: Any?, value: Any?) {
    // i(key) gives the slot of an existing key or a negative number whose bitwise inverse is the
    // insertion slot, e.g. -6 means slot 5.
    val index = i(key)
    val absent = index < 0
    val orDefaultOld = if (absent) null else {
        c[index]
    }

    var stored = value
    // A stored null counts as no value, so value replaces it. Identity decides duplicates: the
    // same instance twice keeps one entry, while an equal but distinct object turns the entry into
    // a set; once a set exists further values go through its d method.
    if (orDefaultOld != null) {
        if (orDefaultOld is w.o0_2) {
            orDefaultOld.d(value)
            stored = orDefaultOld
        } else if (orDefaultOld !== value) {
            val set = w.o0_2()
            set.d(orDefaultOld)
            set.d(value)
            stored = set
        } else {
            stored = orDefaultOld
        }
    }
    if (absent) {
        val slot = index.inv()
        // A new key writes b and c at the inverted slot directly.
        b[slot] = key
        c[slot] = stored
        return
    }
    c[index] = stored
}

/**
 * Reads the first chunk header and accepts the input only when its id matches TYPE_WAV1 or
 * TYPE_WAV2 and the following four-byte form type equals TYPE_WAVE; any other form type is logged
 * under WavHeaderReader.
 */
fun id.k_2.isWavFile(): Boolean {
    val chunkHeader = ef.x_2(8)
    val chunkId = cf.a0_2.b(this, chunkHeader).a
    if (chunkId != TYPE_WAV1 && chunkId != TYPE_WAV2) return false
    // The four bytes go into the header's buffer a, and G(0) is called before h() produces the
    // value compared below.
    G(chunkHeader.a, 0, 4)
    chunkHeader.G(0)
    return when (val type = chunkHeader.h()) {
        TYPE_WAVE -> true
        else -> {
            ef.b_2.q("WavHeaderReader", "Unsupported form type: $type")
            false
        }
    }
}
private const val TYPE_WAV1 = 1380533830
private const val TYPE_WAV2 = 1380333108
private const val TYPE_WAVE = 1463899717


/**
 * w.z0_2.a is read before construction, as where CrossfadeContent creates its contents map.
 */
fun createEmptyMap(): w.n0_2 {
    w.z0_2.a
    return w.n0_2()
}

/**
 * Returns the NavController of the nearest fragment in this fragment's parent chain (or of
 * its parent fragment manager's primary navigation fragment), falling back to the one set
 * on this fragment's view or on its dialog's decor view.
 */
fun androidx.fragment.app.j0_2.findNavController(): b6.p_2? {
    var probe: androidx.fragment.app.j0_2? = this
    // Each step checks the fragment itself, then the A field of its parent fragment manager,
    // before moving to parentFragment; the walk ends when parentFragment is null.
    while (probe != null) {
        if (probe is d6.l) {
            return probe.k()
        }

        val primaryNavFragment = probe.parentFragmentManager.A
        if (primaryNavFragment is d6.l) {
            return primaryNavFragment.k()
        }

        probe = probe.parentFragment
    }

    // Try looking for the NavController from the view
    val view = view
    // Reached only when no fragment in the chain matched; the dialog's decor view is tried only
    // when the fragment has no view.
    if (view != null) {
        return h5_2.v(view)
    }
    // Try looking for the NavController from the dialog's view
    val dialogFragment = this as? androidx.fragment.app.x_2
    val dialogView = dialogFragment?.l?.window?.decorView
    if (dialogView != null) {
        return h5_2.v(dialogView)
    }
    // Otherwise, there is no NavController set on the Fragment
    com.braze.j2_2.b("Fragment $this does not have a NavController set")
    return null
}

/**
 * A null url loads placeHolderDrawable itself as the image; otherwise url is loaded with
 * placeHolderDrawable passed to m() after d2.c_2.f and with transition options holding wk.c_2(15,
 * false).
 */
fun ImageView.loadImageInto(url: String?, placeHolderDrawable: Int) {
    val context = context

    if (url == null) {
        val requestManager = com.bumptech.glide.b_2.b(context).c(context)
        val resourceId: Int? = placeHolderDrawable
        val request = requestManager.l(Drawable::class.java)
        request.C(request.H(resourceId)).F(this)
        return
    }

    val req = com.bumptech.glide.b_2.b(context).c(context)
        .l(Drawable::class.java)
        .H(url)

    val cornerBasedPlaceholder = d2.c_2.f(req, context)
        .m(placeHolderDrawable) as com.bumptech.glide.m_2
    val transitionOptions = ua.b_2()
    transitionOptions.a = wk.c_2(15, false)
    cornerBasedPlaceholder.I(transitionOptions).F(this)
}


/**
 * Loads [model] as a bitmap with [options] and returns the cancellable continuation's result.
 */
fun loadBitmapAsync(context: Context, model: String, options: bb.e_2, continuation: m2.o1_2): Any? {
    val cancellableContinuation = ee0.k_2(1, continuation.intercepted())
    // The request delivers to target lt.b_2, which holds the continuation; q() is called before
    // the request starts and p() is returned after it has been issued.
    cancellableContinuation.q()
    val requestManager = com.bumptech.glide.b_2.d(context)
    val target = lt.b_2(cancellableContinuation)
    val request = requestManager.l(Bitmap::class.java).a(com.bumptech.glide.o_2.k).H(model).a(options)
    request.G(target, request)
    return cancellableContinuation.p()
}

fun logInstallReferrerDebug(message: String) {
    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled for
    // the InstallReferrerClient tag.
    if (Log.isLoggable("InstallReferrerClient", 2))
        Log.v("InstallReferrerClient", message)
}

fun logInstallReferrerWarning(message: String) {
    // Level 5 is Log.WARN, so the message is written when warnings are loggable for that tag.
    if (Log.isLoggable("InstallReferrerClient", 5))
        Log.w("InstallReferrerClient", message)
}

/**
 * Adds the two integer halves of [packed1] to the two float halves of [packedSum].
 */
fun addPackedFloats(packedSum: Long, packed1: Long): Long {
    // packed1's halves are read as signed Ints and added to the Floats, e.g. 1.5f plus 2 gives
    // 3.5f and a low half of 0xFFFFFFFF adds -1; Ints beyond 2^24 in magnitude lose precision in
    // the Float sum.
    val h1 = Float.fromBits((packedSum shr 32).toInt()) + (packed1 shr 32).toInt()
    val h2 = Float.fromBits((packedSum and 0xFFFFFFFFL).toInt()) + (packed1 and 0xFFFFFFFFL).toInt()
    // The low result is masked so its sign does not spill into the high 32 bits; unlike
    // roundPackedFloats, both halves of this result are float bits.
    return (h1.toRawBits().toLong() shl 32) or (h2.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Removes value from key's entry and reports whether it was there. A null from d(key) returns
 * false; for a w.o0_2 set, l(value) decides and the key is removed when b() then holds; a single
 * value is compared with equals, unlike the identity test in putValueMultiMap.
 */
fun w.n0_2.removeValueMultimap(key: Any?, value: Any?): Boolean {
    val orDefault = d(key) ?: return false
    if (orDefault is w.o0_2) {
        val multimap = orDefault
        val contained = multimap.l(value)
        if (contained && multimap.b()) {
            k(key)
        }
        return contained
    }
    return if (orDefault == value) {
        k(key)
        true
    } else {
        false
    }
}

/**
 * Removes [value] from every key; keys left without a value are removed.
 */
fun w.n0_2.removeValueFromAll(value: Any?) {
    val metadata = this.a
    // lastIndex is metadata.size - 2, so the final metadata word is never scanned and a map with
    // fewer than two words does nothing.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // Skip groups whose eight slots are all empty or deleted.
            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                // Groups before lastIndex visit 8 slots; at i == lastIndex, (i - lastIndex).inv()
                // is -1, its top bit gives 1, and only 7 slots are visited.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // A low byte below 128 marks a slot to examine; others are passed over while
                    // slot shifts to the next byte.
                    if ((0xFFL and slot) < 128L) {
                        val index = (i shl 3) + j
                        val key = this.b[index]
                        val stored = this.c[index]
                        val remove: Boolean
                        // A set has value removed through l and the key is dropped when b() holds;
                        // a single value is dropped only when it is the same instance.
                        if (stored is w.o0_2) {
                            stored.l(value)
                            remove = stored.b()
                        } else {
                            remove = stored === value
                        }
                        if (remove) {
                            l(index)
                        }
                    }
                    slot = slot shr 8
                }
                // A group with fewer than 8 visited slots is the last one, so scanning ends.
                if (bitCount != 8) {
                    return
                }
            }
            if (i == lastIndex) {
                return
            }
            i++
        }
    }
}
