/*
 * Builds the Compose UI for an automation's statistics. statsContent composes the metrics header,
 * then picks a loading, error or metrics body from the runtime type of its state. The metrics path
 * runs through metricsState to metricsContent, which stacks statsRow cards, metricsList and an
 * optional feedback block. switchSection and switchRow separately build a status title and a
 * labelled switch. Each function folds the caller's changed bits and its own per-argument checks
 * into dirty, passes a test on dirty to composer.N, takes composer.Q() when N returns false, and
 * ends by giving composer.s() a lambda that holds its arguments.
 */
package app.automation.stats

import androidx.compose.runtime.Composer
import app.callbacks.s_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import r8.AndroidCompositionLocals_androidKt
import metrics.AutomationMetrics
import metrics.Statistics
import app.bundle.util.LinearBarcodeWriter
import app.compose.InteractionSources
import app.compose.branches.WhenBranches
import app.compose5.ComposeComponentsKt
import app.compose5.SwitchSectionLambda
import app.errors.ErrorViewLambda
import app.feedback.FeedbackCallbacks
import ui.control.Orientation
import app.lists.MetricsListItemsLambda
import app.loading.LoadingViewLambda
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.metrics.MetricsListLambda
import app.metrics.empty.MetricsListEmptyLambda
import app.profile.ui.ComposeContentLambda
import app.sections.MetricsSectionLambda
import app.sizes.ListSizeProvider
import app.stats.content.StatsContentLambda
import app.stats.row.StatsRowLambda
import app.titles.StatusTitleLambda
import app.toggles.SwitchToggleLambda
import app.ui.actions.ActionHandlerReference
import app.ui.layout.ModifierUtils
import app.ui.theme2.ThemeSwitcher
import app.ui.theme3.AppColors
import app.ui.util.AppUtils
import app.util.TrackedArrayList
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import g0.q1_2
import kotlin.reflect.KFunction0
import l0.f0_2
import filter.combinators.p_2
import app.ui.a4_2
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.z4_2
import app.ui.lambdas.m4_2
import app.ui.lambdas.s1_2

@JvmField
val metricsLambda = i1.b_2(ComposeContentLambda(6), -896388256, false)

fun statsContent(
    state: ContentBase,
    toggles: TrackedArrayList,
    isActive: Boolean,
    callbacks: AutomationScreenContract,
    composer: s_2,
    changed: Int
) {
    composer.Y(1961866282)
    // Each argument gets its own bit pair, and the higher value is used when composer.g or
    // composer.h returns true: state 32/16, toggles 256/128, isActive 2048/1024, callbacks
    // 16384/8192. Example: changed = 0 with only callbacks checking true gives 16 | 128 | 1024 |
    // 16384 = 17552.
    val dirty = changed or (if (composer.g(state)) 32 else 16) or (if (composer.g(toggles)) 256 else 128) or
        (if (composer.h(isActive)) 2048 else 1024) or (if (composer.g(callbacks)) 16384 else 8192)
    // The second argument is false only when the masked bits equal 9362, which needs bit 0 clear,
    // bit value 2 from changed, and all four lower flags. Example: changed = 2 with every check
    // false gives 2 | 16 | 128 | 1024 | 8192 = 9362. Any true check makes the test true.
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        // True only when the callbacks pair is exactly 16384. If changed also carries 8192, the
        // masked value is 24576 and the flag is false. The info and retry references both depend
        // on this single flag.
        val callbacksChanged = (dirty and 0xe000) == 16384
        var onInfoClick = composer.K()
        val empty = Composer.Empty
        // The handler reference is rebuilt only when the callbacks slot equals 16384 or K()
        // returned the Composer.Empty marker. Otherwise the stored instance is reused, so the same
        // reference reaches metricsSection across calls.
        if (callbacksChanged || onInfoClick === empty) {
            onInfoClick = ActionHandlerReference(
                0,
                callbacks,
                AutomationScreenContract::class.java,
                "onMetricsInfoClick",
                "onMetricsInfoClick()V",
                0,
                8
            )
            composer.h0(onInfoClick)
        }
        metricsSection(onInfoClick as KFunction0<Unit>, composer, 0)
        // Each branch opens composer.W with its own number and closes it with q(false) inside that
        // same branch. Whichever branch runs therefore leaves the W/q pairs matched.
        if (state is NoContent) {
            composer.W(-137135783)
            loadingView(6, composer)
            composer.q(false)
        } else if (state is Error) {
            composer.W(-137134205)
            val throwable = state.throwable
            var onRetryClick = composer.K()
            // Follows the same reuse rule as the info reference above, but names
            // onMetricsRetryClick. A retry reference stored in an earlier pass is kept while
            // callbacksChanged is false.
            if (callbacksChanged || onRetryClick === empty) {
                onRetryClick = ActionHandlerReference(
                    0,
                    callbacks,
                    AutomationScreenContract::class.java,
                    "onMetricsRetryClick",
                    "onMetricsRetryClick()V",
                    0,
                    9
                )
                composer.h0(onRetryClick)
            }
            errorView(throwable, onRetryClick as KFunction0<Unit>, composer, 6)
            composer.q(false)
        } else {
            // Any ContentBase other than NoContent, Error or AcceptInviteEvent reaches this throw.
            // A new subtype needs its own branch here before it can be shown.
            if (state !is AcceptInviteEvent) {
                throw WhenBranches.noWhenBranchMatched(composer, -137136848, false)
            }
            // state.data is cast to AutomationMetrics without a check, so other data fails with
            // ClassCastException. callbacks is passed as metricsCallbacks, callbacks and
            // feedbackCallbacks, so it must satisfy all three parameter types.
            composer.W(-137129197)
            // The flag word remaps dirty for metricsState. Mask 0xff8e keeps the toggles, isActive
            // and callbacks pairs in place, but drops state's 0x70 pair, so metricsState compares
            // metrics itself. Shifted left 3, callbacks' 16384 becomes 131072, which is
            // metricsState's callbacks slot. Shifted left 6 it becomes 1048576, which is the
            // feedbackCallbacks slot.
            metricsState(
                state.data as AutomationMetrics,
                toggles,
                isActive,
                callbacks,
                callbacks,
                callbacks,
                composer,
                (0xff8e and dirty) or (dirty shl 3 and 0x70000) or (dirty shl 6 and 0x380000)
            )
            composer.q(false)
        }
    } else {
        composer.Q()
    }
    // When composer.s() is non-null, its d field receives a lambda built from the arguments and
    // the caller's original changed, not dirty. Every function below ends the same way with its
    // own lambda type.
    composer.s()?.d = StatsContentLambda(state, toggles, isActive, callbacks, changed, 4)
}

/**
 * Shows one statistic through LinearBarcodeWriter.StatCard. The value text comes from amplitude,
 * and the optional difference text from diff inserted into automation_stats_diff_pattern. The sign
 * of stats.diff chooses the color; a null onClick reaches StatCard as null.
 */
fun statsRow(
    modifier: p_2,
    label: String,
    stats: Statistics,
    amplitude: Function3<Any?, s_2, Int, Any?>?,
    diff: Function3<Any?, s_2, Int, Any?>?,
    onClick: Function0<Unit>?,
    composer: s_2,
    changed: Int
) {
    val noChanges = 0
    var diffValue: Long? = stats.diff
    composer.Y(1147048579)
    // 0x2400 sets the lower flag of the amplitude pair (1024) and the diff pair (8192) without
    // comparing them. Both pairs lie inside 0xfc00 and are cleared from dirty2 before StatCard's
    // flags are built. onClick is compared with composer.i and gets 131072 or 65536.
    val dirty = changed or (if (composer.g(label)) 32 else 16) or (if (composer.g(stats)) 256 else 128) or 0x2400 or
        (if (composer.i(onClick)) 131072 else 65536)
    val amplitude2: Function3<Any?, s_2, Int, Any?>?
    val diff2: Function3<Any?, s_2, Int, Any?>?
    if (composer.N(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.S()
        val dirty2: Int
        // The caller's amplitude and diff are kept only when changed's low bit is set and
        // composer.x() returns false; otherwise ComposeContentLambda(4) and (5) replace them.
        // metricsContent calls with changed = 6, whose low bit is 0, so its null lambdas become
        // these defaults and the !! calls below succeed.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            dirty2 = dirty and 0xfc00.inv()
            amplitude2 = amplitude
            diff2 = diff
        } else {
            amplitude2 = ComposeContentLambda(4)
            diff2 = ComposeContentLambda(5)
            dirty2 = dirty and 0xfc00.inv()
        }
        composer.r()
        // A zero difference is shown like a missing one
        if (diffValue != null && diffValue == 0L) {
            diffValue = null
        }
        val diffColor: u1.p_2?
        if (diffValue == null) {
            composer.W(964835644)
            composer.q(false)
            diffColor = null
        } else {
            composer.W(964835645)
            val diffLong: Long = diffValue
            val color: Long
            if (diffLong > 0L) {
                composer.W(1284575952)
                color = (composer.k(ThemeSwitcher.LocalAppColors) as AppColors).positive()
                composer.q(false)
            } else if (diffLong < 0L) {
                composer.W(1284578158)
                color = (composer.k(ThemeSwitcher.LocalAppColors) as AppColors).negative()
                composer.q(false)
            } else {
                composer.W(1284579915)
                color = (composer.k(ThemeSwitcher.LocalAppColors) as AppColors).neutral()
                composer.q(false)
            }
            composer.q(false)
            diffColor = u1.p_2(color)
        }
        // The color object chosen from the sign also becomes StatCard's value color. Without a
        // difference, u1.p_2.g is used.
        val valueColor = if (diffColor != null) diffColor.a else u1.p_2.g
        // amplitude2 turns stats.value into the displayed text. The result is cast to String, so a
        // lambda returning anything else throws here.
        val valueText = amplitude2!!.invoke(stats.value, composer, noChanges) as String
        val diffText: String?
        if (diffValue == null) {
            composer.W(965188176)
            composer.q(false)
            diffText = null
        } else {
            composer.W(965188177)
            // Only non-zero differences get here. diff2's result for diffValue is the single
            // format argument passed with automation_stats_diff_pattern to i8.g_2.E.
            diffText = i8.g_2.E(
                R.string.automation_stats_diff_pattern,
                arrayOf(diff2!!.invoke(diffValue, composer, noChanges)),
                composer
            )
            composer.q(false)
        }
        // StatCard's flags keep dirty2's bits 0x7e, which hold changed's lowest pair and the label
        // pair 32/16. The onClick pair moves up three bits, for example 131072 shl 3 = 1048576
        // inside 0x380000.
        LinearBarcodeWriter.StatCard(
            modifier,
            label,
            valueText,
            stats.details,
            diffText,
            u1.p_2(valueColor),
            onClick,
            composer,
            (dirty2 and 0x7e) or (dirty2 shl 3 and 0x380000)
        )
    } else {
        composer.Q()
        amplitude2 = amplitude
        diff2 = diff
    }
    // On the Q() path the caller's amplitude and diff are stored. After a full pass, the default
    // lambdas may be stored instead.
    composer.s()?.d = StatsRowLambda(modifier, label, stats, amplitude2, diff2, onClick, changed, 2)
}

/**
 * Composes statusTitle and then switchRow between composer.a0() and the closing composer.q(true).
 * isChecked, isEnabled and onCheckedChange go straight to switchRow.
 */
fun switchSection(
    changed: Int,
    composer: s_2,
    onCheckedChange: Function1<Boolean, Unit>,
    modifier: p_2?,
    isChecked: Boolean,
    isEnabled: Boolean
) {
    composer.Y(-285605113)
    // Pairs here: isChecked 4/2, isEnabled 32/16, onCheckedChange 256/128. 0xc00 is added with no
    // check.
    val dirty = (if (composer.h(isChecked)) 4 else 2) or changed or (if (composer.h(isEnabled)) 32 else 16) or
        (if (composer.i(onCheckedChange)) 256 else 128) or 0xc00
    // (dirty & 0x493) != 1170 is false when bit 0 is clear and all three checks fail. Example:
    // changed = 0 gives 2 | 16 | 128 | 0xc00, which masks to 1170.
    val modifier2: p_2?
    if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
        val measurePolicy = g0.w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.S)
        val localMap = composer.m()
        val companion = n1.m_2.b
        val materialized = n1.a_2.c(composer, companion)
        val factory = l2.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, l2.k_2.f)
        a1.c_2.i(composer, localMap, l2.k_2.e)
        val setCompositeKeyHash = l2.k_2.g
        if (composer.R || composer.K() != compositeKeyHash) {
            s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a1.c_2.i(composer, materialized, l2.k_2.d)
        // statusTitle receives a null modifier and changed 0. It adds its own bit value 6.
        statusTitle(null, composer, 0)
        val rowModifier = androidx.compose.foundation.layout.a_2.o(companion, 16f, 0.0f, 2)
        // Shifting left by 3 moves each pair into switchRow's layout: 4/2 becomes 32/16, 32/16
        // becomes 256/128, and 256/128 becomes 2048/1024. The constant 6 fills the lowest pair for
        // rowModifier.
        val shifted = dirty shl 3
        switchRow(
            (shifted and 0x1c00) or ((shifted and 0x70) or 6 or (shifted and 0x380)),
            composer,
            onCheckedChange,
            rowModifier,
            isChecked,
            isEnabled
        )
        composer.q(true)
        // After a full pass this is n1.m_2.b; after Q() it is the caller's modifier.
        // SwitchSectionLambda stores whichever value results.
        modifier2 = companion
    } else {
        composer.Q()
        modifier2 = modifier
    }
    composer.s()?.d = SwitchSectionLambda(changed, onCheckedChange, modifier2, isChecked, isEnabled)
}

/**
 * Lays out a row that holds the automation_stats_status_switch_title text, weighted by
 * LayoutWeightElement(1.0f, true), followed by the a4_2.a control fed isChecked and isEnabled. The
 * row modifier starts from the caller's modifier and adds AppColors.sectionSpacing() through
 * ModifierUtils.padding, then 16f through a_2.m.
 */
fun switchRow(
    changed: Int,
    composer: s_2,
    onCheckedChange: Function1<Boolean, Unit>,
    modifier: p_2,
    isChecked: Boolean,
    isEnabled: Boolean
) {
    composer.Y(-2058938744)
    var dirty: Int
    // Each pair is compared only when changed leaves it at zero; otherwise the caller's bits are
    // kept as they are. switchSection always sends 6 in the lowest pair, so composer.g(modifier)
    // never runs from that caller.
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(isChecked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(isEnabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onCheckedChange)) 2048 else 1024)
    }
    // The layout is modifier 4/2, isChecked 32/16, isEnabled 256/128, onCheckedChange 2048/1024.
    // 1170 = 2 + 16 + 128 + 1024, so N gets false only when every pair shows its lower flag and
    // bit 0 is clear.
    if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val localColors = ThemeSwitcher.LocalAppColors
        val rowModifier = androidx.compose.foundation.layout.a_2.m(
            ModifierUtils.padding(
                modifier,
                0.0f,
                (composer.k(localColors) as AppColors).sectionSpacing(),
                0,
                0.0f,
                9
            ),
            16f
        )
        val verticalAlignment = n1.c_2.k
        val measurePolicy = g0.w1_2.a(g0.j_2.a, verticalAlignment, composer, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composer.S)
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, rowModifier)
        val factory = l2.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, l2.k_2.f)
        a1.c_2.i(composer, localMap, l2.k_2.e)
        val setCompositeKeyHash = l2.k_2.g
        if (composer.R || composer.K() != compositeKeyHash) {
            s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a1.c_2.i(composer, materialized, l2.k_2.d)
        if (!(1.0f > 0.0)) {
            h0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = LayoutWeightElement(1.0f, true)
        z4_2.b(
            i8.g_2.D(R.string.automation_stats_status_switch_title, composer),
            weight,
            (composer.k(localColors) as AppColors).textPrimary(),
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.k(b5.b) as Typography).i,
            composer,
            0,
            0,
            65528
        )
        val switchModifier = androidx.compose.foundation.layout.d_2.l(n1.m_2.b, 24f)
        // The toggle lambda captures context and onCheckedChange. It is rebuilt when
        // composer.i(context) is true or onCheckedChange's pair equals 2048; otherwise the
        // SwitchToggleLambda from K() is reused.
        val inputsChanged = composer.i(context) or ((dirty and 0x1c00) == 2048)
        var onToggle = composer.K()
        if (inputsChanged || onToggle === Composer.Empty) {
            onToggle = SwitchToggleLambda(8, context, onCheckedChange)
            composer.h0(onToggle)
        }
        // isChecked's 32/16 shifted right 3 lands at 4/2 within 0xe. isEnabled's 256/128 shifted
        // left 3 lands at 2048/1024 within 0x1c00. 0x180 is fixed.
        a4_2.a(
            isChecked,
            onToggle as Function1<*, *>,
            switchModifier,
            isEnabled,
            null,
            composer,
            (dirty shr 3 and 0xe) or 0x180 or (dirty shl 3 and 0x1c00),
            48
        )
        composer.q(true)
    } else {
        composer.Q()
    }
    composer.s()?.d = SwitchRowLambda(changed, onCheckedChange, modifier, isChecked, isEnabled)
}

/**
 * onClick goes into androidx.compose.foundation.d_2.b together with an e0.i_2 source and
 * m4_2.a(...). That element sits between two a_2.m calls of 8f, after h5_2.r with o0.g_2.b(16f).
 * The result and metricsLambda go to SectionHeader with the automation_stats_metrics_title text.
 */
fun metricsSection(
    onClick: Function0<Unit>,
    composer: s_2,
    changed: Int
) {
    composer.Y(1373659401)
    // Only onClick is compared: 4 when composer.i returns true, else 2. (dirty & 3) != 2 is false
    // whenever the low bits come out as 2. Example: changed = 0 with the check false gives 2.
    val dirty = (if (composer.i(onClick)) 4 else 2) or changed
    if (composer.N(dirty and 1, (dirty and 3) != 2)) {
        val padding = 8f
        val clipped = h5_2.r(
            androidx.compose.foundation.layout.a_2.m(n1.m_2.b, padding),
            o0.g_2.b(16f)
        )
        // When K() returns Composer.Empty, InteractionSources.create(composer) supplies the
        // source. Any other value is cast to e0.i_2 and used as it is.
        val remembered = composer.K()
        AppUtils.SectionHeader(
            androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.d_2.b(
                    clipped,
                    (if (remembered === Composer.Empty) InteractionSources.create(composer) else remembered) as e0.i_2,
                    m4_2.a(0.0f, 6, 0L, false),
                    false,
                    null,
                    onClick,
                    28
                ),
                padding
            ),
            i8.g_2.D(R.string.automation_stats_metrics_title, composer),
            metricsLambda,
            composer,
            384
        )
    } else {
        composer.Q()
    }
    composer.s()?.d = MetricsSectionLambda(onClick, changed, 1)
}

/**
 * Shows items in LinearBarcodeWriter.HorizontalList, with MetricsListItemsLambda(2, items,
 * callbacks) as the item content. An empty list stores MetricsListEmptyLambda and returns before
 * any list or state is built.
 */
fun metricsList(
    modifier: p_2?,
    contentPadding: q1_2,
    items: TrackedArrayList,
    callbacks: AutomationScreenContract,
    composer: s_2,
    changed: Int
) {
    composer.Y(1126166726)
    // 0x30 is added with no check. items (2048/1024) and callbacks (16384/8192) are compared only
    // when changed leaves their pair at zero.
    var dirty = changed or 0x30
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(items)) 2048 else 1024)
    }
    // Bit 0x8000 in changed selects composer.i instead of composer.g for callbacks. metricsContent
    // always sends non-zero items and callbacks pairs, so from that caller neither comparison
    // runs.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or
            (if (if ((0x8000 and changed) == 0) composer.g(callbacks) else composer.i(callbacks)) 16384 else 8192)
    }
    val modifier2: p_2?
    if (composer.N(dirty and 1, (dirty and 0x2491) != 9360)) {
        // Nothing is shown for an empty list
        if (items.isEmpty()) {
            composer.s()?.d = MetricsListEmptyLambda(contentPadding, items, callbacks, changed)
            return
        }
        // ListSizeProvider(items, 1) is rebuilt only when items' pair equals 2048 or K() gives
        // Composer.Empty. f0_2.b receives it as a Function0.
        val itemsChanged = (dirty and 0x1c00) == 2048
        var itemCount = composer.K()
        if (itemsChanged || itemCount === Composer.Empty) {
            itemCount = ListSizeProvider(items, 1)
            composer.h0(itemCount)
        }
        val listState = f0_2.b(0, 0, 3, composer, itemCount as Function0<*>)
        val itemsContent = i1.c_2.e(-894992569, MetricsListItemsLambda(2, items, callbacks), composer)
        val verticalAlignment = n1.c_2.j
        val companion = n1.m_2.b
        LinearBarcodeWriter.HorizontalList(
            8,
            1769904,
            16280,
            null,
            composer,
            null,
            null,
            null,
            contentPadding,
            itemsContent,
            null,
            null,
            listState,
            verticalAlignment,
            companion,
            false
        )
        modifier2 = companion
    } else {
        composer.Q()
        modifier2 = modifier
    }
    composer.s()?.d = MetricsListLambda(modifier2, contentPadding, items, callbacks, changed, 13, false)
}

/**
 * Emits, in order: the sends row, g0.b_2.b with 8f, the clicks row when present, g0.b_2.b with 8f,
 * the emails row when present, g0.b_2.b with 8f, and metricsList. When isActive is true it then
 * adds a 24f g0.b_2.b and the feedback block. It always ends with a 16f g0.b_2.b.
 */
fun metricsContent(
    metrics: AutomationMetrics,
    items: TrackedArrayList,
    isActive: Boolean,
    metricsCallbacks: MetricsClickCallbacks,
    callbacks: AutomationScreenContract,
    feedbackCallbacks: FeedbackCallbacks,
    composer: s_2,
    changed: Int
) {
    composer.Y(1332782793)
    var dirty = changed or (if (composer.g(metrics)) 32 else 16) or (if (composer.g(items)) 256 else 128) or
        (if (composer.h(isActive)) 2048 else 1024) or (if (composer.g(metricsCallbacks)) 16384 else 8192)
    // Pairs: metrics 32/16, items 256/128, isActive 2048/1024, metricsCallbacks 16384/8192,
    // callbacks 131072/65536, feedbackCallbacks 1048576/524288. The last two are compared only
    // when changed leaves them at zero, and bit 0x40000 switches callbacks to composer.i.
    if ((changed and 0x30000) == 0) {
        dirty = dirty or
            (if (if ((changed and 0x40000) == 0) composer.g(callbacks) else composer.i(callbacks)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(feedbackCallbacks)) 1048576 else 524288)
    }
    if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
        val horizontalPadding = 16f
        val companion = n1.m_2.b
        val sendsModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.a_2.o(companion, horizontalPadding, 0.0f, 2),
            1.0f
        )
        val sendsTitle = i8.g_2.D(R.string.automation_stats_metrics_total_sends_title, composer)
        val sends = metrics.sends
        val emails = metrics.emails
        val clicks = metrics.clicks
        // The sends, total clicks and emails references are bound to metricsCallbacks. For that
        // reason they depend on metricsCallbacks' pair equalling 16384, not on callbacks.
        val callbacksChanged = (dirty and 0xe000) == 16384
        var onSendsClick = composer.K()
        val empty = Composer.Empty
        if (callbacksChanged || onSendsClick === empty) {
            onSendsClick = ActionHandlerReference(
                0,
                metricsCallbacks,
                MetricsClickCallbacks::class.java,
                "onSendsClick",
                "onSendsClick()V",
                0,
                10
            )
            composer.h0(onSendsClick)
        }
        // Every row passes null amplitude and diff with changed 6. statsRow's default lambdas
        // therefore format both the value and the difference.
        val sendsClick = onSendsClick as KFunction0<Unit>
        // A row is clickable only when it has details
        statsRow(
            sendsModifier,
            sendsTitle,
            sends,
            null,
            null,
            if (metrics.sends.details != null) sendsClick else null,
            composer,
            6
        )
        val spacing = 8f
        g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, spacing))
        // When clicks is null the row is skipped, but the g0.b_2.b calls on both sides still run.
        // The q(false) after the if/else closes whichever W the branch opened. The absent branch
        // uses W(-2045006631), the same number used for a missing emails row and an inactive
        // feedback block.
        if (clicks != null) {
            composer.W(-2039798724)
            val clicksModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(companion, horizontalPadding, 0.0f, 2),
                1.0f
            )
            val clicksTitle = i8.g_2.D(R.string.automation_stats_metrics_total_clicks_title, composer)
            val clicksStats = metrics.clicks
            var onTotalClicksClick = composer.K()
            if (callbacksChanged || onTotalClicksClick === empty) {
                onTotalClicksClick = ActionHandlerReference(
                    0,
                    metricsCallbacks,
                    MetricsClickCallbacks::class.java,
                    "onTotalClicksClick",
                    "onTotalClicksClick()V",
                    0,
                    11
                )
                composer.h0(onTotalClicksClick)
            }
            val clicksClick = onTotalClicksClick as KFunction0<Unit>
            statsRow(
                clicksModifier,
                clicksTitle,
                clicksStats,
                null,
                null,
                if (clicks.details != null) clicksClick else null,
                composer,
                6
            )
        } else {
            composer.W(-2045006631)
        }
        composer.q(false)
        g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, spacing))
        if (emails != null) {
            composer.W(-2039345721)
            val emailsModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(companion, horizontalPadding, 0.0f, 2),
                1.0f
            )
            val emailsTitle = i8.g_2.D(R.string.automation_stats_metrics_emails_title, composer)
            val emailsStats = metrics.emails
            var onEmailsClick = composer.K()
            if (callbacksChanged || onEmailsClick === empty) {
                onEmailsClick = ActionHandlerReference(
                    0,
                    metricsCallbacks,
                    MetricsClickCallbacks::class.java,
                    "onEmailsClick",
                    "onEmailsClick()V",
                    0,
                    12
                )
                composer.h0(onEmailsClick)
            }
            val emailsClick = onEmailsClick as KFunction0<Unit>
            statsRow(
                emailsModifier,
                emailsTitle,
                emailsStats,
                null,
                null,
                if (emails.details != null) emailsClick else null,
                composer,
                6
            )
        } else {
            composer.W(-2045006631)
        }
        composer.q(false)
        g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, spacing))
        val listPadding = androidx.compose.foundation.layout.a_2.a(horizontalPadding, 0.0f, 2)
        // shiftedRight serves two calls. Its 0xe000 bits carry callbacks' 131072/65536 to
        // metricsList as 16384/8192, and its 0x70000 bits carry feedbackCallbacks' 1048576/524288
        // to h5_2.a as 131072/65536. items' 256/128 reaches metricsList as 2048/1024 via dirty shl
        // 3, and 0x186 fills the lower pairs.
        val shiftedRight = dirty shr 3
        metricsList(
            null,
            listPadding,
            items,
            callbacks,
            composer,
            (dirty shl 3 and 0x1c00) or 0x186 or (shiftedRight and 0xe000)
        )
        // The feedback block takes three cgt_automation_key_metrics_feedback strings,
        // Orientation.VERTICAL and feedbackCallbacks. When isActive is false it and its 24f
        // element are skipped.
        if (isActive) {
            composer.W(-2038748599)
            g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, 24f))
            val feedbackModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.c(companion, 1.0f),
                horizontalPadding,
                0.0f,
                2
            )
            val feedbackTitle = i8.g_2.D(R.string.cgt_automation_key_metrics_feedback_title, composer)
            val postRateTitle = i8.g_2.D(R.string.cgt_automation_key_metrics_feedback_post_rate_title, composer)
            val postRateButton = i8.g_2.D(R.string.cgt_automation_key_metrics_feedback_post_rate_button, composer)
            h5_2.a(
                feedbackModifier,
                Orientation.VERTICAL,
                feedbackTitle,
                postRateTitle,
                postRateButton,
                feedbackCallbacks,
                composer,
                (0x70000 and shiftedRight) or 0x36
            )
        } else {
            composer.W(-2045006631)
        }
        composer.q(false)
        g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.d(companion, horizontalPadding))
    } else {
        composer.Q()
    }
    composer.s()?.d = MetricsContentLambda(
        metrics,
        items,
        isActive,
        metricsCallbacks,
        callbacks,
        feedbackCallbacks,
        changed,
        1
    )
}

/**
 * Takes the same parameters and bit layout as metricsContent. When N lets the pass through, it
 * forwards everything with dirty and 0x3ffffe, which clears bit 0 and keeps every pair up to
 * feedbackCallbacks.
 */
fun metricsState(
    metrics: AutomationMetrics,
    items: TrackedArrayList,
    isActive: Boolean,
    metricsCallbacks: MetricsClickCallbacks,
    callbacks: AutomationScreenContract,
    feedbackCallbacks: FeedbackCallbacks,
    composer: s_2,
    changed: Int
) {
    composer.Y(1971034106)
    var dirty = changed or (if (composer.g(metrics)) 32 else 16) or (if (composer.g(items)) 256 else 128) or
        (if (composer.h(isActive)) 2048 else 1024) or (if (composer.g(metricsCallbacks)) 16384 else 8192)
    if ((changed and 0x30000) == 0) {
        dirty = dirty or
            (if (if ((changed and 0x40000) == 0) composer.g(callbacks) else composer.i(callbacks)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(feedbackCallbacks)) 1048576 else 524288)
    }
    // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288. N gets false only when bit 0 is
    // clear, bit value 2 came from changed, and all six pairs show their lower flag.
    if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
        metricsContent(
            metrics,
            items,
            isActive,
            metricsCallbacks,
            callbacks,
            feedbackCallbacks,
            composer,
            dirty and 0x3ffffe
        )
    } else {
        composer.Q()
    }
    composer.s()?.d = MetricsContentLambda(
        metrics,
        items,
        isActive,
        metricsCallbacks,
        callbacks,
        feedbackCallbacks,
        changed,
        0
    )
}

/**
 * Gives g4_2.c a modifier of n1.m_2.b padded 16f through a_2.m, together with the throwable and
 * onRetry. Both arguments are compared with composer.i: message 32/16, onRetry 256/128.
 */
fun errorView(
    message: Throwable,
    onRetry: Function0<Unit>,
    composer: s_2,
    changed: Int
) {
    composer.Y(1321241841)
    // (dirty & 0x91) != 144 is false only when bit 0 is clear and both checks fail (16 | 128 =
    // 144). The flags for g4_2.c keep both pairs in place and add 6.
    val dirty = (if (composer.i(message)) 32 else 16) or changed or (if (composer.i(onRetry)) 256 else 128)
    if (composer.N(dirty and 1, (dirty and 0x91) != 144)) {
        g4_2.c(
            androidx.compose.foundation.layout.a_2.m(n1.m_2.b, 16f),
            message,
            onRetry,
            composer,
            (dirty and 0x380) or ((dirty and 0x70) or 6)
        )
    } else {
        composer.Q()
    }
    composer.s()?.d = ErrorViewLambda(message, onRetry, changed, 21)
}

/**
 * Takes changed before composer, unlike the other functions here. Only changed's low bit reaches
 * N, so statsContent's 6 gives false as the second argument. The body is a g0.q_2 box, sized by
 * d_2.c with 1.0f and d_2.d with 200f, holding CircularProgress in AppColors.accent().
 */
fun loadingView(
    changed: Int,
    composer: s_2
) {
    composer.Y(-1360993944)
    val skipFlag = changed and 1
    if (composer.N(skipFlag, skipFlag != 0)) {
        val boxModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.c(n1.m_2.b, 1.0f),
            200f
        )
        val measurePolicy = g0.q_2.d(n1.c_2.e, false)
        val compositeKeyHash = java.lang.Long.hashCode(composer.S)
        val localMap = composer.m()
        val materialized = n1.a_2.c(composer, boxModifier)
        val factory = l2.k_2.b
        composer.a0()
        if (composer.R) {
            composer.l(factory)
        } else {
            composer.k0()
        }
        a1.c_2.i(composer, measurePolicy, l2.k_2.f)
        a1.c_2.i(composer, localMap, l2.k_2.e)
        val setCompositeKeyHash = l2.k_2.g
        if (composer.R || composer.K() != compositeKeyHash) {
            s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a1.c_2.i(composer, materialized, l2.k_2.d)
        ComposeComponentsKt.CircularProgress(
            0,
            1,
            (composer.k(ThemeSwitcher.LocalAppColors) as AppColors).accent(),
            composer,
            null
        )
        composer.q(true)
    } else {
        composer.Q()
    }
    composer.s()?.d = LoadingViewLambda(changed, 24)
}

/**
 * Adding 6 sets bit value 2 with no check, so (dirty & 3) != 2 reduces to changed's low bit.
 * changed = 0, which switchSection passes, gives 2 and false; changed = 1 gives 3 and true. The
 * text is automation_stats_status_title, padded 16f through a_2.m.
 */
fun statusTitle(
    modifier: p_2?,
    composer: s_2,
    changed: Int
) {
    var currentModifier = modifier
    composer.Y(1570449156)
    val dirty = changed or 6
    if (composer.N(dirty and 1, (dirty and 3) != 2)) {
        val companion = n1.m_2.b
        AppUtils.SectionTitle(
            androidx.compose.foundation.layout.a_2.m(companion, 16f),
            i8.g_2.D(R.string.automation_stats_status_title, composer),
            composer,
            0
        )
        currentModifier = companion
    } else {
        composer.Q()
    }
    composer.s()?.d = StatusTitleLambda(currentModifier, changed, 3)
}
