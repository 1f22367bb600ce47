/*
 * Picks one of seventeen branches by variant and runs it with the four untyped arguments, cast to
 * a receiver, a second value, the composer and an Int mask of changed bits; a value of the wrong
 * type fails with ClassCastException. Most branches first add bits to the mask from a check on the
 * receiver. They then ask composer.N whether to emit content and call composer.Q() instead when it
 * returns false. The emitted content is a full-size box holding the video error title, a
 * com.bumptech.glide.e_2.f call with a placeholder drawable, a round 40dp avatar drawable or the
 * theme background color, an ImageTextSection, a button with a remembered IndexedAction, or a
 * field row from FieldSelectionKt.
 */
package app.chat.invideomessage

import app.callbacks.s_2
import androidx.compose.foundation.layout.FillElement
import app.actions.IndexedAction
import app.compose5.ImageTextSection
import app.emptystate2.ClickCallbacks
import com.evrilin.design.component.emptyview.EmptyVs2
import app.fieldselect.FieldSelectionKt
import app.reload.ComposableSingletons
import app.ui.theme2.ThemeSwitcher
import app.ui.theme3.AppColors
import com.evrilin.R
import g0.u_2
import g0.z_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

// Each variant is the body of one composable slot lambda.
class ComposableContent(
    @JvmField val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * In every branch p3 must be an s_2 and p4 an Int, while the types expected for p1 and p2
     * differ by branch, so each instance must be called with arguments that match its variant. All
     * output goes through calls on the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Any variant outside 0 to 15, negative ones included, falls to the else branch, which
        // makes the same placeholder-drawable call as variants 1, 2, 12, 13 and 15.
        when (variant) {
            // Variant 0 adds no bits from the receiver and goes straight to the check on bits 0
            // and 7 of changed.
            0 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.e_2
                val composer = p3 as s_2
                val changed = p4 as Int
                // The first argument is bit 0 of changed; the second is false only when bit 7 is
                // set and bit 0 is clear. For changed = 128 this is N(0, false), for changed = 129
                // it is N(1, true), and for changed = 0 it is N(0, true).
                if (composer.N(changed and 1, (changed and 0x81) != 128)) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val colorsLocal = ThemeSwitcher.defaultShapes
                    // The same colorsLocal read supplies this background and, further down, the
                    // title color, so both come from the AppColors current at this point.
                    val modifier = androidx.compose.foundation.a_2.b(
                        fillMaxSize,
                        (composer.k(colorsLocal) as AppColors).background(),
                        u1.f0_2.a
                    )
                    // measurePolicy, the compound key hash, the local map from composer.m() and
                    // the materialized modifier are all computed before composer.a0() and are
                    // written into the composer only after the node step below.
                    val measurePolicy = g0.q_2.d(n1.c_2.e, false)
                    val compoundKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, modifier)
                    val factory = l2.k_2.b
                    // The node step, the four writes and the title call all run between this
                    // composer.a0() and composer.q(true) at the end of the branch, with the title
                    // made after every write.
                    composer.a0()
                    // When composer.R is true, composer.l receives the factory l2.k_2.b; otherwise
                    // composer.k0() is called and the factory goes unused.
                    if (composer.R) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    // Each a1.c_2.i call pairs a value with one l2.k_2 setter: f for
                    // measurePolicy, e for localMap and d for materialized. The hash uses g
                    // through w0.s1_2.l instead.
                    a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompoundKeyHash = l2.k_2.g
                    // The hash is written when composer.R is true or when composer.K() reads back
                    // a value different from compoundKeyHash; if K() already equals the hash, the
                    // write is skipped.
                    if (composer.R || composer.K() != compoundKeyHash) {
                        w0.s1_2.l(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)
                    // The title comes from the message_video_error_title string resource. It is
                    // colored with textPrimary from the same AppColors as the background and
                    // styled with field l of the value read at u0.b5.b.
                    val title = i8.g_2.D(R.string.message_video_error_title, composer)
                    val textStyle = (composer.k(u0.b5.b) as u0.a5_2).l
                    u0.z4_2.b(
                        title,
                        null,
                        (composer.k(colorsLocal) as AppColors).textPrimary(),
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
                        textStyle,
                        composer,
                        0,
                        0,
                        65018
                    )
                    // Reached only on the emit path, after the title; the skip path calls
                    // composer.Q() and reaches neither a0 nor q.
                    composer.q(true)
                } else {
                    // On the skip path no modifier, measure policy or text call runs, so neither
                    // colorsLocal nor the string resource is read.
                    composer.Q()
                }
            }
            // Variants 1, 2, 12, 13 and 15 and the else branch make the same call with
            // ic_avatar_placeholder; they differ only in whether p2 must be ua0.f_2 or ua0.e_2.
            1 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                // When bits 1 and 2 of changed are both clear, composer.g(scope) decides which bit
                // is added: 4 when it returns true, 2 when it returns false. For changed = 128
                // this gives 132 or 130. A mask that already holds 2 or 4 is left unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                // The second argument is false only when changed masked with 0x83 equals 130, that
                // is bits 1 and 7 set and bit 0 clear. Tracing changed = 128: with g(scope) false
                // it becomes 130, N gets false and the else branch calls composer.Q(). With
                // g(scope) true it becomes 132, 132 and 0x83 is 128, and N gets true.
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    // The third argument is scope.a applied to n1.m_2.b. The Ints 48 and 120 are
                    // fixed, and changed itself is not forwarded.
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_placeholder, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Same body as variant 1, except that p2 must be a ua0.e_2.
            2 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.e_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_placeholder, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Variants 3, 4, 5 and 14 pass y1.b_2 built from the theme background color in place
            // of a drawable, and all four expect p2 as ua0.f_2.
            3 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    // The background is read through composer.k(ThemeSwitcher.defaultShapes) on
                    // every emit, so it follows whichever AppColors that read returns.
                    com.bumptech.glide.e_2.f(
                        y1.b_2((composer.k(ThemeSwitcher.defaultShapes) as AppColors).background()),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Identical to variant 3, including the ua0.f_2 cast of p2.
            4 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        y1.b_2((composer.k(ThemeSwitcher.defaultShapes) as AppColors).background()),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Identical to variant 3.
            5 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        y1.b_2((composer.k(ThemeSwitcher.defaultShapes) as AppColors).background()),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Variant 6 has no skip check and always calls ImageTextSection.render; p2 may be
            // null.
            6 -> {
                val vs = p1 as EmptyVs2
                val clicks = p2 as ClickCallbacks?
                val composer = p3 as s_2
                val changed = p4 as Int
                // changed is shifted up three bits and masked with 1008, so bits 1 to 6 of changed
                // land on bits 4 to 9. For changed = 6 this gives 48 and for changed = 126 it
                // gives 1008, while changed = 1 or changed = 128 gives 0.
                ImageTextSection.render(
                    null,
                    vs,
                    clicks,
                    composer,
                    changed shl 3 and 1008,
                    9
                )
            }
            // Variants 7, 9 and 10 pass the ic_avatar_round_40dp drawable; 7 and 9 expect p2 as
            // ua0.f_2 and 10 expects it as ua0.e_2.
            7 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_round_40dp, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Variant 8 adds no bits from its receiver and, like variant 0, tests only bits 0 and
            // 7 of changed.
            8 -> {
                val scope = p1 as z_2
                val onReload = p2 as Function0<*>
                val composer = p3 as s_2
                val changed = p4 as Int
                if (composer.N(changed and 1, (changed and 0x81) != 128)) {
                    // IndexedAction(7) is built only when the value read back equals androidx.compose.runtime.Composer.Empty, and
                    // is then handed to h0; otherwise the earlier value is used as onClick.
                    var onClick = composer.K()
                    if (onClick == androidx.compose.runtime.Composer.Empty) {
                        onClick = IndexedAction(7)
                        composer.h0(onClick)
                    }
                    // The button receives onClick, ComposableSingletons.buttonContent and the
                    // fixed Ints 196614 and 30, none of them derived from changed.
                    @Suppress("UNCHECKED_CAST")
                    com.bumptech.glide.c_2.c(
                        onClick as Function0<Unit>, null, false, null, ComposableSingletons.buttonContent,
                        composer, 196614, 30
                    )
                } else {
                    composer.Q()
                }
            }
            // Same body as variant 7.
            9 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_round_40dp, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Same as variant 7, except that p2 must be a ua0.e_2.
            10 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.e_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_round_40dp, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Variant 11 casts p1 to androidx.compose.foundation.lazy.a_2 and p2 to an Int index,
            // and its change bits for the index sit at 4 and 5 rather than 1 and 2.
            11 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = p2 as Int
                val composer = p3 as s_2
                var changed = p4 as Int
                // When bits 4 and 5 are both clear, composer.e(index) adds 32 if it returns true
                // and 16 otherwise.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.e(index)) 32 else 16
                }
                // 0x91 keeps bits 0, 4 and 7, so N gets false only when bits 4 and 7 are set and
                // bit 0 is clear, for example changed = 144. With 32 added to 128 instead, 160 and
                // 0x91 is 128, and N gets true.
                if (composer.N(changed and 1, (changed and 0x91) != 144)) {
                    // Shifting down three bits and masking with 0xE moves bits 4 to 6 of changed
                    // onto bits 1 to 3. So 32 becomes 4, 16 becomes 2 and 144 becomes 2.
                    FieldSelectionKt.fieldItem(index, changed shr 3 and 0xE, composer, null)
                } else {
                    composer.Q()
                }
            }
            // Same as variant 1: placeholder drawable, with p2 as ua0.f_2.
            12 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_placeholder, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Same as variant 2: placeholder drawable, with p2 as ua0.e_2.
            13 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.e_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_placeholder, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Same as variant 3: background color, with p2 as ua0.f_2.
            14 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        y1.b_2((composer.k(ThemeSwitcher.defaultShapes) as AppColors).background()),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            // Same as variant 1.
            15 -> {
                val scope = p1 as u_2
                val state = p2 as ua0.f_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_placeholder, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                // Same as variant 2, and reached by every variant above 15 or below 0.
                val scope = p1 as u_2
                val state = p2 as ua0.e_2
                val composer = p3 as s_2
                var changed = p4 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x83) != 130)) {
                    com.bumptech.glide.e_2.f(
                        fu.g_2.w(R.drawable.ic_avatar_placeholder, 0, composer),
                        null,
                        scope.a(n1.m_2.b),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.Q()
                }
            }
        }
        // Every branch ends here, skip paths included, so the return value never shows which path
        // ran.
        return Unit
    }
}
