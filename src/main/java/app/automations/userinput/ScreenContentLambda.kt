/*
 * Holds many small composable content bodies in one Function3, and screenIndex, fixed at
 * construction, picks which body invoke runs. Indices 0 through 22 each have their own branch, and
 * every other value runs the last one. Each call receives a scope, a composer cast to a1.s_2 and
 * an Int flag word. Most branches fold a bit for the scope into the flags and hand the result to
 * composer.N, then either emit their content or call composer.Q. The bodies draw toolbar titles
 * and separators, list headers, a spinner, a purchase-processing column, a placeholder skeleton, a
 * status chip, icons and try-again labels, all with colours and typography read from the composer.
 */
package app.automations.userinput

import chip.ChipSize
import app.ui.theme3.AppColors
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import app.compose5.ComposeComponentsKt
import g0.w1_2
import image.ResourceImages
import java.util.Locale
import loading.LoadingSpinners
import painters.AppComposeHelpers
import placeholder.Placeholders
import app.network.model.StringResources
import semantics.SemanticsLambda
import app.util3.AutomationStepRunner
import styled.StyledTexts
import textblock.TextBlocks
import theme.AppColorLocals
import app.ui.compose3.ToolbarComposables
import androidx.compose.material.Typography
import app.ui.b2_2
import app.ui.b5
import app.ui.n0_2
import app.ui.p0_2
import app.ui.z4_2
import androidx.compose.ui.graphics.RectangleShape
import app.ui.lambdas.g6_2
import app.ui.lambdas.s1_2

/** Merged composable lambda bodies; [screenIndex] selects which one runs. */
class ScreenContentLambda(val screenIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts scope, composerArg and changedArg to the types it expects, so a scope of
     * another type throws ClassCastException before anything is emitted. The same instance always
     * takes the same branch, because screenIndex is a val.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Indices 0 to 22 are matched exactly. Any other value, negative or large, falls through
        // to the else branch, which draws a chevron image.
        when (screenIndex) {
            0 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                // Worked example: with changed = 0, neither bit of mask 6 is set, so the code ORs
                // in 4 when composer.g(modifier) is true and 2 otherwise, giving 4 or 2. When
                // either bit is already set, the caller's value is kept and composer.g is not
                // called at all.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                // The second argument is false only when the masked bits equal 18, meaning bits 2
                // and 16 are set and bit 1 is clear. Tracing changed = 4 gives 4 and 0x13 = 4,
                // which is not 18, so the argument is true; changed = 18 gives false. When
                // composer.N returns false, the else branch runs.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 2, 4 and 8 (mask 0xe) are forwarded, so a value of 4 from the step
                    // above reaches paddedSeparator unchanged. This branch calls altInstance,
                    // where branch 10 calls separator on defaultInstance.
                    ToolbarComposables.altInstance.paddedSeparator(modifier, composer, changed and 0xe)
                } else {
                    // Nothing is emitted on this path; every branch ends with the same else.
                    composer.Q()
                }
            }
            1 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // Branches 1, 15 and 22 differ only in the string resource passed as the
                    // title. In each, the masked flags go first and the modifier goes last.
                    ToolbarComposables.defaultInstance.invokeClickableLabel(
                        changed and 0xe, 4, composer,
                        StringResources.stringResource(R.string.automations_list_toolbar_title, composer), null, modifier
                    )
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(itemScope)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // Branches 2 and 20 emit the same header shape. The item scope wraps a
                    // modifier built from n1.m_2.b with 16f and 8f, and only the string resource
                    // differs.
                    TextBlocks.ShowTextBlock(
                        androidx.compose.foundation.lazy.a_2.a(
                            itemScope,
                            androidx.compose.foundation.layout.a_2.n(n1.m_2.b, 16f, 8f)
                        ),
                        StringResources.stringResource(R.string.automation_list_flows_title, composer), composer, 0
                    )
                } else {
                    composer.Q()
                }
            }
            3 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(itemScope)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The item scope is passed to lazy.a_2.a together with n1.m_2.b, and the
                    // result is given as the spinner's last argument.
                    LoadingSpinners.LoadingSpinner(
                        0, 2, 0L, composer,
                        androidx.compose.foundation.lazy.a_2.a(itemScope, n1.m_2.b)
                    )
                } else {
                    composer.Q()
                }
            }
            4 -> {
                // The cast result is discarded, but a scope of any other type still throws
                // ClassCastException. This branch and branches 5, 6, 7 and 21 never call
                // composer.g, so their flags keep whatever the caller sent.
                scope as g0.u_2
                val composer = composerArg as a1.s_2
                val changed = changedArg as Int
                // Here the mask is 0x11 and the test value is 16, so the check is false only when
                // bit 16 is set and bit 1 is clear. For example, changed = 0 gives true.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // The background colour comes from composer.k(p0_2.a) cast to n0_2 and is
                    // paired with RectangleShape; the outer call adds 24f and 20f.
                    val background = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.c(n1.m_2.b, 1.0f),
                            (composer.k(p0_2.a) as n0_2).f(), RectangleShape
                        ),
                        24f, 20f
                    )
                    // The value read from the composer is reused across calls. A new
                    // SemanticsLambda(26) is made and stored through composer.h0 only when the
                    // read returns the sentinel androidx.compose.runtime.Composer.Empty. Without the identity check, a fresh
                    // lambda would be stored on every pass.
                    var semanticsProperties = composer.K()
                    if (semanticsProperties === androidx.compose.runtime.Composer.Empty) {
                        semanticsProperties = SemanticsLambda(26)
                        composer.h0(semanticsProperties)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val columnModifier = t2.m_2.b(background, false, semanticsProperties as Function1<Any?, Unit>)

                    // Column node emitted inline
                    val measurePolicy = g0.w_2.a(g0.j_2.g(8f), n1.c_2.n, composer, 54)
                    // The hash, the local map and the materialized modifier are all read before
                    // composer.a0 is called. The same sequence repeats for every node opened in
                    // branches 4 and 5.
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, columnModifier)
                    val constructor = l2.k_2.b
                    composer.a0()
                    // composer.R chooses between the two paths: when it is true, composer.l
                    // receives the l2.k_2.b constructor; otherwise composer.k0 runs instead.
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    // The measure policy, the local map and the modifier are each written through
                    // a1.c_2.i under their own l2.k_2 key, with the modifier written last.
                    a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompositeKeyHash = l2.k_2.g
                    // The hash is written through s1_2.l only when composer.R is true or
                    // composer.K returns a different value. An equal stored hash skips the write.
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)

                    // n1.m_2.b is given 40f through d_2.l before it reaches ProgressBadge, which
                    // also receives the primary colour from the AppColors local.
                    val badgeModifier = androidx.compose.foundation.layout.d_2.l(n1.m_2.b, 40f)
                    val colorsLocal = AppColorLocals.localAppColors
                    ComposeComponentsKt.ProgressBadge(6, 0, (composer.k(colorsLocal) as AppColors).primary(), composer, badgeModifier)

                    // The title uses Typography.g with AppColors.text(), and the subtitle below
                    // uses Typography.j with AppColors.secondary(). Both calls pass h3.k_2(3) and
                    // the same trailing 130042 flag word, so only the string, colour and style
                    // change.
                    val title = StringResources.stringResource(R.string.purchase_processing_title, composer)
                    val typographyLocal = b5.b
                    val titleStyle = (composer.k(typographyLocal) as Typography).g
                    g6_2.b(
                        title, null, (composer.k(colorsLocal) as AppColors).text(), 0L, null, 0L, null, h3.k_2(3), 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 130042
                    )

                    val subtitle = StringResources.stringResource(R.string.purchase_processing_subtitle, composer)
                    val subtitleStyle = (composer.k(typographyLocal) as Typography).j
                    g6_2.b(
                        subtitle, null, (composer.k(colorsLocal) as AppColors).secondary(), 0L, null, 0L, null, h3.k_2(3), 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 0, 0, 130042
                    )
                    // Closes the node opened by composer.a0 above, after the badge, title and
                    // subtitle were emitted inside it.
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }
            5 -> {
                scope as g0.z_2
                val composer = composerArg as a1.s_2
                val changed = changedArg as Int
                // The layout is an outer column, given 16f, that holds the title placeholders, a
                // column of rows and a column of blocks. Each of these columns gets the shared 12f
                // spacing through g0.j_2.g.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Skeleton: two title placeholders, three rows of placeholders, then two full-width blocks
                    val padded = androidx.compose.foundation.layout.a_2.m(n1.m_2.b, 16f)
                    // The blocks loop also passes this value as the third argument to
                    // Placeholders.placeholder, so changing it changes both the column gaps and
                    // those blocks.
                    val spacing = 12f
                    val spacedBy = g0.j_2.g(spacing)
                    val start = n1.c_2.m
                    val measurePolicy = g0.w_2.a(spacedBy, start, composer, 6)
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val materialized = n1.a_2.c(composer, padded)
                    val constructor = l2.k_2.b
                    // Opens the outer column; its matching composer.q(true) is the last call of
                    // this branch.
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l2.k_2.f
                    a1.c_2.i(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = l2.k_2.e
                    a1.c_2.i(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = l2.k_2.d
                    a1.c_2.i(composer, materialized, setModifier)

                    // Both title placeholders get lineHeight as their second value, with 110f and
                    // 210f as the first.
                    val titlePlaceholder = Placeholders.placeholder(n1.m_2.b, 0, 0f, 3)
                    val lineHeight = 20f
                    g0.q_2.a(androidx.compose.foundation.layout.d_2.m(titlePlaceholder, 110f, lineHeight), composer, 0)
                    g0.q_2.a(
                        androidx.compose.foundation.layout.d_2.m(Placeholders.placeholder(n1.m_2.b, 0, 0f, 3), 210f, lineHeight),
                        composer, 0
                    )

                    // The rows column reuses the outer constructor and setter-key locals captured
                    // above, so those locals must stay defined before this point.
                    val rowsPolicy = g0.w_2.a(g0.j_2.g(spacing), start, composer, 6)
                    val rowsKeyHash = composer.S.hashCode()
                    val rowsLocalMap = composer.m()
                    val rowsModifier = n1.a_2.c(composer, n1.m_2.b)
                    // Opens the rows column, which is closed by the q(true) right after the loop
                    // and its q(false).
                    composer.a0()
                    if (composer.R) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, rowsPolicy, setMeasurePolicy)
                    a1.c_2.i(composer, rowsLocalMap, setLocalMap)
                    if (composer.R || composer.K() != rowsKeyHash) {
                        s1_2.l(rowsKeyHash, composer, rowsKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, rowsModifier, setModifier)
                    // composer.W(-2070506736) and the composer.q(false) after the loop form one
                    // pair; the fixed integer is passed unchanged.
                    composer.W(-2070506736)
                    // Worked count: the loop runs three times, and each pass opens one node with
                    // composer.a0 and closes it with composer.q(true). The result is three rows of
                    // two placeholders each.
                    for (i in 0 until 3) {
                        // Each row uses w1_2.a with 8f and n1.c_2.k, where the columns use
                        // g0.w_2.a with n1.c_2.m. The flag value 54 matches the one in branch 4.
                        val rowPolicy = w1_2.a(g0.j_2.g(8f), n1.c_2.k, composer, 54)
                        val rowKeyHash = composer.S.hashCode()
                        val rowLocalMap = composer.m()
                        val rowModifier = n1.a_2.c(composer, n1.m_2.b)
                        val rowConstructor = l2.k_2.b
                        composer.a0()
                        if (composer.R) {
                            composer.l(rowConstructor)
                        } else {
                            composer.k0()
                        }
                        a1.c_2.i(composer, rowPolicy, l2.k_2.f)
                        a1.c_2.i(composer, rowLocalMap, l2.k_2.e)
                        val setRowKeyHash = l2.k_2.g
                        if (composer.R || composer.K() != rowKeyHash) {
                            s1_2.l(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                        }
                        a1.c_2.i(composer, rowModifier, l2.k_2.d)
                        // The first placeholder gets lineHeight (20f) through d_2.l. The second
                        // gets 20f through d_2.d and then 1.0f through d_2.c.
                        g0.q_2.a(
                            androidx.compose.foundation.layout.d_2.l(Placeholders.placeholder(n1.m_2.b, 0, 0f, 3), lineHeight),
                            composer, 0
                        )
                        g0.q_2.a(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.d_2.d(Placeholders.placeholder(n1.m_2.b, 0, 0f, 3), lineHeight),
                                1.0f
                            ),
                            composer, 0
                        )
                        composer.q(true)
                    }
                    // The closing order is the reverse of the opening order: q(false) ends the W
                    // group, then q(true) ends the rows column.
                    composer.q(false)
                    composer.q(true)

                    // The blocks column follows the same node steps as the rows column but
                    // captures its own constructor and key locals.
                    val blocksPolicy = g0.w_2.a(g0.j_2.g(spacing), start, composer, 6)
                    val blocksKeyHash = composer.S.hashCode()
                    val blocksLocalMap = composer.m()
                    val blocksModifier = n1.a_2.c(composer, n1.m_2.b)
                    val blocksConstructor = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(blocksConstructor)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, blocksPolicy, l2.k_2.f)
                    a1.c_2.i(composer, blocksLocalMap, l2.k_2.e)
                    val setBlocksKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != blocksKeyHash) {
                        s1_2.l(blocksKeyHash, composer, blocksKeyHash, setBlocksKeyHash)
                    }
                    a1.c_2.i(composer, blocksModifier, l2.k_2.d)
                    composer.W(1976727869)
                    // Two iterations emit two blocks. Each passes spacing and 1 to
                    // Placeholders.placeholder, then 1.0f through d_2.c and 40f through d_2.d.
                    // These blocks open no node of their own.
                    for (i in 0 until 2) {
                        g0.q_2.a(
                            androidx.compose.foundation.layout.d_2.d(
                                androidx.compose.foundation.layout.d_2.c(Placeholders.placeholder(n1.m_2.b, 0, spacing, 1), 1.0f),
                                40f
                            ),
                            composer, 0
                        )
                    }
                    // Three closes in a row: q(false) for the W(1976727869) group, q(true) for the
                    // blocks column, and q(true) for the outer padded column opened first.
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }
            6 -> {
                scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as a1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Passes the divider colour from AppColors along with 0f and 72f; the flag
                    // word 3072 and the trailing 5 are fixed.
                    com.bumptech.glide.f_2.b(
                        null, (composer.k(AppColorLocals.localAppColors) as AppColors).divider(), 0f, 72f, composer, 3072, 5
                    )
                } else {
                    composer.Q()
                }
            }
            7 -> {
                scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as a1.s_2
                val changed = changedArg as Int
                // This branch uses the scope for nothing beyond its cast and emits ThemeStyledText
                // with a null first argument.
                if (composer.N(1 and changed, (changed and 0x11) != 16)) {
                    StyledTexts.ThemeStyledText(null, composer, 0)
                } else {
                    composer.Q()
                }
            }
            8 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val color = (composer.k(AppColorLocals.localAppColors) as AppColors).secondary()
                    val label = StringResources.stringResource(R.string.account_label_expired, composer)
                    // The expired label is uppercased with the device's default Locale, so the
                    // chip text depends on it. Under a Turkish locale, for example, an i becomes a
                    // dotted capital I.
                    val upperLabel = label.uppercase(Locale.getDefault())
                    // The forwarded bits are ORed with 0xc00, so changed = 4 gives 4 or 3072 =
                    // 3076, and the trailing 112 is fixed. ChipSize.LARGE and the secondary colour
                    // are chosen here.
                    AutomationStepRunner.StatusChip(
                        modifier, color, upperLabel, ChipSize.LARGE, 0L, false, false, composer, changed and 0xe or 0xc00, 112
                    )
                } else {
                    composer.Q()
                }
            }
            9 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    // 24f is applied to the given modifier through d_2.l. u1.p_2.g fills the slot
                    // where branches 16, 18 and 19 pass an AppColors colour, and the flag word is
                    // 3120 rather than 48.
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24f)
                    b2_2.a(
                        AppComposeHelpers.loadVectorPainter(R.drawable.ic_exclamation_red, 0, composer), null, iconModifier,
                        u1.p_2.g, composer, 3120, 0
                    )
                } else {
                    composer.Q()
                }
            }
            10 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // Same flow as branch 0, but it calls separator on defaultInstance.
                    ToolbarComposables.defaultInstance.separator(modifier, composer, changed and 0xe)
                } else {
                    composer.Q()
                }
            }
            11 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    // Builds a chain from the incoming modifier: 8f with mask 11 through a_2.q,
                    // then 32f through d_2.l, then 4f through a_2.m. Branch 13 builds the
                    // identical chain.
                    val badgeModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.layout.a_2.q(modifier, 0f, 0f, 8f, 0f, 11),
                            32f
                        ),
                        4f
                    )
                    // The first argument is 0 here and 6 in branch 4; the colour is primary() in
                    // both.
                    ComposeComponentsKt.ProgressBadge(
                        0, 0, (composer.k(AppColorLocals.localAppColors) as AppColors).primary(), composer, badgeModifier
                    )
                } else {
                    composer.Q()
                }
            }
            12 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val text = StringResources.stringResource(R.string.menu_loader_title, composer)
                    val style = (composer.k(b5.b) as Typography).g
                    // The forwarded flags are shifted left by three and masked: changed = 4 gives
                    // 32 and 0x70 = 32, and changed = 2 gives 16. The text colour is primary(),
                    // where branch 14 makes the same call with textSecondary().
                    z4_2.b(
                        text, modifier, (composer.k(AppColorLocals.localAppColors) as AppColors).primary(), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, style, composer, changed shl 3 and 0x70, 0, 65528
                    )
                } else {
                    composer.Q()
                }
            }
            13 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    val iconModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.layout.a_2.q(modifier, 0f, 0f, 8f, 0f, 11),
                            32f
                        ),
                        4f
                    )
                    // The retry icon uses the same modifier chain as branch 11 and textSecondary()
                    // as its colour.
                    val painter = AppComposeHelpers.loadVectorPainter(R.drawable.ic_retry, 0, composer)
                    val color = (composer.k(AppColorLocals.localAppColors) as AppColors).textSecondary()
                    // The try-again string is passed as the second argument, where the other icon
                    // branches pass null. Both trailing flag values are 0.
                    b2_2.a(
                        painter, StringResources.stringResource(R.string.label_try_again, composer), iconModifier, color,
                        composer, 0, 0
                    )
                } else {
                    composer.Q()
                }
            }
            14 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val text = StringResources.stringResource(R.string.label_try_again, composer)
                    val style = (composer.k(b5.b) as Typography).g
                    z4_2.b(
                        text, modifier, (composer.k(AppColorLocals.localAppColors) as AppColors).textSecondary(), 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, style, composer, changed shl 3 and 0x70, 0, 65528
                    )
                } else {
                    composer.Q()
                }
            }
            15 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The title is the send-location string; the flag and argument order match
                    // branch 1.
                    ToolbarComposables.defaultInstance.invokeClickableLabel(
                        changed and 0xe, 4, composer,
                        StringResources.stringResource(R.string.livechat_send_location_screen_title, composer), null, modifier
                    )
                } else {
                    composer.Q()
                }
            }
            16 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24f)
                    // Branches 16, 18 and 19 share this shape: 24f through d_2.l, a vector painter
                    // and flag 48. Branches 16 and 18 use secondary(), while 19 uses primary().
                    b2_2.a(
                        AppComposeHelpers.loadVectorPainter(R.drawable.ic_nationality, 0, composer), null, iconModifier,
                        (composer.k(AppColorLocals.localAppColors) as AppColors).secondary(), composer, 48, 0
                    )
                } else {
                    composer.Q()
                }
            }
            17 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier is passed unchanged and the flags are derived from changed.
                    // changed = 4 gives (4 shl 6) and 0x380 = 256, or 0x30 = 304; changed = 2
                    // gives 128 or 48 = 176.
                    b2_2.a(
                        AppComposeHelpers.loadVectorPainter(R.drawable.ic_chevron_right, 0, composer), null, modifier,
                        (composer.k(AppColorLocals.localAppColors) as AppColors).primary(), composer,
                        changed shl 6 and 0x380 or 0x30, 0
                    )
                } else {
                    composer.Q()
                }
            }
            18 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24f)
                    b2_2.a(
                        AppComposeHelpers.loadVectorPainter(R.drawable.ic_location, 0, composer), null, iconModifier,
                        (composer.k(AppColorLocals.localAppColors) as AppColors).secondary(), composer, 48, 0
                    )
                } else {
                    composer.Q()
                }
            }
            19 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    // Same call as branch 18 except for the time drawable and the primary colour.
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24f)
                    b2_2.a(
                        AppComposeHelpers.loadVectorPainter(R.drawable.ic_time, 0, composer), null, iconModifier,
                        (composer.k(AppColorLocals.localAppColors) as AppColors).primary(), composer, 48, 0
                    )
                } else {
                    composer.Q()
                }
            }
            20 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(itemScope)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    // Same structure as branch 2, with the basic-automations title.
                    TextBlocks.ShowTextBlock(
                        androidx.compose.foundation.lazy.a_2.a(
                            itemScope,
                            androidx.compose.foundation.layout.a_2.n(n1.m_2.b, 16f, 8f)
                        ),
                        StringResources.stringResource(R.string.automation_list_basic_automations_title, composer), composer, 0
                    )
                } else {
                    composer.Q()
                }
            }
            21 -> {
                scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as a1.s_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // g0.b_2.b receives the composer first, then a modifier from n1.m_2.b with 16f
                    // in the fourth slot and mask 7.
                    g0.b_2.b(composer, androidx.compose.foundation.layout.a_2.q(n1.m_2.b, 0f, 0f, 0f, 16f, 7))
                } else {
                    composer.Q()
                }
            }
            22 -> {
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // Same call as branches 1 and 15, with the select-post title.
                    ToolbarComposables.defaultInstance.invokeClickableLabel(
                        changed and 0xe, 4, composer,
                        StringResources.stringResource(R.string.select_post_screen_title, composer), null, modifier
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                // Reached for every screenIndex not listed above.
                val modifier = scope as n1.p_2
                val composer = composerArg as a1.s_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.N(1 and changed, (changed and 0x13) != 18)) {
                    // The image gets 15f through d_2.l and the chevron resource built with null
                    // and 3. The flag word is ImageValue.Resource.$stable shifted left by three.
                    ResourceImages.ResourceImage(
                        androidx.compose.foundation.layout.d_2.l(modifier, 15f),
                        ImageValues.resource(R.drawable.ic_chevron_right, null, 3), composer,
                        ImageValue.Resource.`$stable` shl 3, 0
                    )
                } else {
                    composer.Q()
                }
            }
        }
        // Every branch, including the ones that call composer.Q, ends here, so the result is
        // always Unit.
        return Unit
    }
}
