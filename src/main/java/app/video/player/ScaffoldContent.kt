/*
 * Holds six Compose bodies in one Function2, and invoke picks one of them by caseIndex. Case 0
 * draws a video player with a close icon. Case 3 draws an item card with a header, divider, title,
 * details, an optional badge and a menu. Both cases place their children through references taken
 * from p3.q_2, and both call the stored callback when scope.b changes during the pass. Case 2
 * measures the top bar, snackbar, FAB, bottom bar and main content slots in that order, then
 * builds a case 1 instance that turns the insets and bar sizes into content padding. Case 4 and
 * the fallback case forward to androidx.compose.animation calls. Three constructors fill the six
 * untyped slots, and each case casts them back.
 */
package app.video.player

import androidx.compose.runtime.MutableState
import app.callbacks.s_2
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import r8.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import app.actions.ItemClickAction
import app.badge.Badges
import app.compose.image.ResourceImage
import app.design.background.BackgroundDrawer
import app.design.icon.IconColorBackground
import app.header.Headers
import app.item.layout.ItemMenuContent
import app.item.layout.ReferenceConstraint
import app.items.ItemsViewModel
import app.items.details.ItemDetails
import app.items.model.DetailsCallbacks
import app.items.model.ItemModel
import app.layout.PairConstraint
import com.evrilin.design.value.TextValues
import app.ui.theme2.ThemeSwitcher
import app.ui.theme3.AppColors
import app.flow2.f2_2
import com.google.android.gms.internal.measurement.z3_2
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import g0.c1_2
import g0.h2_2
import g0.k2_2
import g0.q1_2
import app.compose.layout.b1_2
import app.compose.layout.n0_2
import kotlin.jvm.internal.Lambda
import app.state.j1_2
import app.ui.a3_2
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.c3_2
import app.ui.d3_2
import app.ui.z4_2
import app.ui.lambdas.m4_2
import y.e0_2
import y.f0_2
import y.t_2

/**
 * Several composable and measure lambdas sharing one class; [caseIndex] selects the body that runs.
 */
class ScaffoldContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The player constructor sets this to 0 and the transition constructor sets it to 5. The
     * generic constructor takes any value. Every value other than 0 to 4 reaches the else branch
     * of invoke.
     */
    @JvmField val caseIndex: Int
    /**
     * The slots first to sixth hold case-specific arguments as Any?. Each branch casts them back
     * to the types it expects. A value stored in the wrong slot therefore fails at a cast inside
     * invoke, not when the object is built.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?

    constructor(
        scope: p3.q_2,
        onContentChanged: Function0<*>,
        url: String,
        cache: df.q_2,
        lifecycleOwner: LifecycleOwner,
        onClose: Function0<*>
    ) : super(2) {
        // The slots are filled in the layout case 0 reads: third holds onClose, while fourth to
        // sixth hold url, cache and lifecycleOwner.
        caseIndex = 0
        first = scope
        second = onContentChanged
        fourth = url
        fifth = cache
        sixth = lifecycleOwner
        third = onClose
    }

    /**
     * In cases 0, 1, 3, 4 and 5, o is an s_2 composer and o1 is a Number of flags. In case 2, o is
     * a j2.n1_2 measure scope and o1 is a j3.a_2 that wraps packed constraints. Only case 2
     * returns something other than Unit, namely the result of o0.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val modifier = n1.m_2.b
        // Every K() result below is compared by identity against this marker. A new object is
        // built and passed to h0 only on that match, or when a g, i or h call reports true.
        val empty = androidx.compose.runtime.Composer.Empty
        when (caseIndex) {
            0 -> {
                val composer = o as s_2
                val flags = (o1 as Number).toInt()
                val onClose = third as Function0<*>
                val scope = first as p3.q_2
                // If flags masked with 0xb equals exactly 2 and z() is true, only Q() runs. For
                // example, flags 2 gives (2 xor 2) == 0, while flags 3 gives 1, so the body runs.
                if (((flags and 0xb) xor 2) == 0 && composer.z()) {
                    composer.Q()
                } else {
                    // scope.b is read before e() so that the comparison after q(false) can see a
                    // change made while the children were emitted.
                    val helpersHashCode = scope.b
                    scope.e()
                    // This W call is matched by the q(false) after the close icon. Every path
                    // through this branch reaches both calls.
                    composer.W(1370444289)
                    val references = scope.d().b as p3.q_2
                    val closeRef = references.c()
                    val playerRef = references.c()
                    val fill = androidx.compose.foundation.layout.d_2.c
                    // PlayerConstraints.player is passed to h0 only when K() yields Empty. Later
                    // passes reuse the stored object.
                    var playerConstraint = composer.K()
                    if (playerConstraint === empty) {
                        playerConstraint = PlayerConstraints.player
                        composer.h0(playerConstraint)
                    }
                    // The player is tied to playerRef over the fill modifier. url, cache and
                    // lifecycleOwner come straight from the slots fourth to sixth.
                    PlayerComposablesKt.VideoPlayerView(
                        p3.q_2.a(fill, playerRef, playerConstraint as Function1<*, *>),
                        fourth as String,
                        fifth as df.q_2,
                        sixth as LifecycleOwner,
                        composer,
                        0
                    )
                    // The close button constraint follows the same store-once rule as the player
                    // constraint above.
                    var closeConstraint = composer.K()
                    if (closeConstraint === empty) {
                        closeConstraint = PlayerConstraints.closeButton
                        composer.h0(closeConstraint)
                    }
                    // The close button modifier is chained in this order: the playerless
                    // constraint on closeRef, 40 through d_2.l, a BackgroundDrawer using the
                    // black_40 colour and 17, then 8 through a_2.m. Finally the clickable wrapper
                    // from foundation.d_2.b is added on top.
                    val sized = androidx.compose.foundation.layout.d_2.l(
                        p3.q_2.a(modifier, closeRef, closeConstraint as Function1<*, *>),
                        40
                    )
                    val background = IconColorBackground(ColorValue.Resource(com.evrilin.R.color.black_40))
                    val padded = androidx.compose.foundation.layout.a_2.m(
                        n1.a_2.a(sized, BackgroundDrawer(background, 17)),
                        8
                    )
                    val storedSource = composer.K()
                    val interactionSource = (if (storedSource === empty) g6.a_2.h(composer) else storedSource) as e0.i_2
                    val indication = m4_2.a(0.0f, 6, 0L, false)
                    // ClickCallback(0, onClose) is rebuilt only when g(onClose) is true or K()
                    // gave Empty. Otherwise the stored instance is reused, so a new onClose takes
                    // effect only once g reports it.
                    val onCloseChanged = composer.g(onClose)
                    var clickAction = composer.K()
                    if (onCloseChanged || clickAction === empty) {
                        clickAction = ClickCallback(0, onClose)
                        composer.h0(clickAction)
                    }
                    // The last argument ORs ImageValue.Resource.$stable, shifted left by 3, with
                    // 0x180. For example, a $stable of 0 gives 384.
                    ResourceImage.Icon(
                        androidx.compose.foundation.d_2.b(
                            padded,
                            interactionSource,
                            indication,
                            false,
                            null,
                            clickAction as Function0<*>,
                            28
                        ),
                        ImageValues.resource(com.evrilin.R.drawable.ic_close, null, 3),
                        u1.p_2.c,
                        composer,
                        (ImageValue.Resource.`$stable` shl 3) or 0x180
                    )
                    // This closes the W(1370444289) group. Both children are emitted between the
                    // two calls.
                    composer.q(false)
                    // The constraint set changed during composition, so the layout has to be recomputed.
                    if (scope.b != helpersHashCode) {
                        (second as Function0<*>).invoke()
                    }
                }
                return Unit
            }

            1 -> {
                val composer = o as s_2
                val flags = (o1 as Number).toInt()
                val measureScope = second as j2.n1_2
                // Case 1 masks flags with 3 instead of 0xb. With flags 2, (2 and 3) == 2, so a
                // true z() leads to Q(). With flags 0 or 3 the padding is computed.
                if ((flags and 3) == 2 && composer.z()) {
                    composer.Q()
                } else {
                    // Case 2 fills the slots through the generic constructor: first holds the h2_2
                    // insets, second the measure scope, third the top bar placeables, fourth the
                    // bottom bar placeables, fifth the bottom bar height and sixth the content
                    // lambda.
                    val insets = first as h2_2
                    val insetsPadding = c1_2(insets, measureScope)
                    // The top padding comes from the insets only when no top bar placeable exists.
                    // With any top bar it is 0f, because case 2 already measures the content below
                    // the bar.
                    val top = if ((third as ArrayList<*>).isEmpty()) insetsPadding.c() else 0f
                    val bottom: Float
                    val bottomBarHeight = fifth as Int?
                    if (!(fourth as ArrayList<*>).isEmpty() && bottomBarHeight != null) {
                        bottom = measureScope.N(bottomBarHeight)
                    } else {
                        bottom = insetsPadding.a()
                    }
                    val start = androidx.compose.foundation.layout.a_2.f(insetsPadding, measureScope.layoutDirection)
                    val end = androidx.compose.foundation.layout.a_2.e(insetsPadding, measureScope.layoutDirection)
                    // The padding is built in start, top, end, bottom order. It is then passed to
                    // the content lambda in sixth with flags 0.
                    val contentPadding = q1_2(start, top, end, bottom)
                    (sixth as i1.b_2).invoke(contentPadding, composer, Integer.valueOf(0))
                }
                return Unit
            }

            2 -> {
                val measureScope = o as j2.n1_2
                // The slots are measured in a fixed order because later steps need earlier sizes.
                // The FAB placement feeds the bottom bar content, and the top bar height limits
                // the main content.
                val constraints = (o1 as j3.a_2).a
                val insets = fourth as h2_2
                // layoutWidth and layoutHeight come from the incoming constraints and are used
                // again as the size passed to o0 at the end.
                val layoutWidth = j3.a_2.i(constraints)
                val layoutHeight = j3.a_2.h(constraints)
                // The top bar, the bottom bar and, after a further reduction, the main content are
                // all measured against looseConstraints. It is derived from constraints with zeros
                // passed to j3.a_2.b.
                val looseConstraints = j3.a_2.b(constraints, 0, 0, 0, 0, 10)

                // Each top bar measurable is measured exactly once with looseConstraints through
                // u. The resulting placeables are kept for the placement step.
                val topBarMeasurables = measureScope.h(d3_2.TopBar, first as Function2<*, *, *>)
                val topBarPlaceables = ArrayList<b1_2>(topBarMeasurables.size)
                val topBarCount = topBarMeasurables.size
                for (index in 0 until topBarCount) {
                    topBarPlaceables.add((topBarMeasurables[index] as n0_2).u(looseConstraints))
                }
                val tallestTopBar: b1_2?
                if (topBarPlaceables.isEmpty()) {
                    tallestTopBar = null
                } else {
                    // This is a linear scan for the placeable with the largest b. The strict <
                    // keeps the first one on ties, so b values 56, 64, 64 select index 1. An empty
                    // list yields null.
                    var tallest = topBarPlaceables[0]
                    var tallestHeight = tallest.b
                    val lastIndex = topBarPlaceables.size - 1
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val candidate = topBarPlaceables[index]
                            val candidateHeight = candidate.b
                            if (tallestHeight < candidateHeight) {
                                tallest = candidate
                                tallestHeight = candidateHeight
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    tallestTopBar = tallest
                }
                // With no top bar, topBarHeight is 0, so bodyHeight below equals the full
                // layoutHeight.
                val topBarHeight: Int
                if (tallestTopBar != null) {
                    topBarHeight = tallestTopBar.b
                } else {
                    topBarHeight = 0
                }

                val snackbarMeasurables = measureScope.h(d3_2.Snackbar, second as i1.b_2)
                val snackbarPlaceables = ArrayList<b1_2>(snackbarMeasurables.size)
                val snackbarCount = snackbarMeasurables.size
                for (index in 0 until snackbarCount) {
                    // Snackbars are measured against looseConstraints reduced through j3.b_2.i by
                    // the negated sum of insets.c and insets.a, and by the negated insets.b. For
                    // example, c = 10, a = 20 and b = 30 pass -30 and -30.
                    snackbarPlaceables.add(
                        (snackbarMeasurables[index] as n0_2).u(
                            j3.b_2.i(
                                -insets.c(measureScope, measureScope.layoutDirection) -
                                    insets.a(measureScope, measureScope.layoutDirection),
                                -insets.b(measureScope),
                                looseConstraints
                            )
                        )
                    )
                }
                val tallestSnackbar: b1_2?
                if (snackbarPlaceables.isEmpty()) {
                    tallestSnackbar = null
                } else {
                    var tallest = snackbarPlaceables[0]
                    var tallestHeight = tallest.b
                    val lastIndex = snackbarPlaceables.size - 1
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val candidate = snackbarPlaceables[index]
                            val candidateHeight = candidate.b
                            if (tallestHeight < candidateHeight) {
                                tallest = candidate
                                tallestHeight = candidateHeight
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    tallestSnackbar = tallest
                }
                // snackbarHeight is 0 when there is no snackbar. That later forces snackbarOffset
                // to 0.
                val snackbarHeight = if (tallestSnackbar != null) tallestSnackbar.b else 0

                val fabMeasurables = measureScope.h(d3_2.Fab, third as i1.b_2)
                val fabPlaceables = ArrayList<b1_2>(fabMeasurables.size)
                val fabCount = fabMeasurables.size
                for (index in 0 until fabCount) {
                    // FABs are measured against the same inset-reduced constraints as snackbars.
                    fabPlaceables.add(
                        (fabMeasurables[index] as n0_2).u(
                            j3.b_2.i(
                                -insets.c(measureScope, measureScope.layoutDirection) -
                                    insets.a(measureScope, measureScope.layoutDirection),
                                -insets.b(measureScope),
                                looseConstraints
                            )
                        )
                    )
                }
                // A placement exists only if at least one FAB was measured and both the widest a_3
                // and the tallest b are non-zero. The width and the height may come from different
                // placeables.
                val fabPlacement: cd.j_2?
                if (!fabPlaceables.isEmpty()) {
                    val widestFab: b1_2?
                    if (fabPlaceables.isEmpty()) {
                        widestFab = null
                    } else {
                        var widest = fabPlaceables[0]
                        var widestWidth = widest.a_3
                        val lastIndex = fabPlaceables.size - 1
                        if (1 <= lastIndex) {
                            var index = 1
                            while (true) {
                                val candidate = fabPlaceables[index]
                                val candidateWidth = candidate.a_3
                                if (widestWidth < candidateWidth) {
                                    widest = candidate
                                    widestWidth = candidateWidth
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        widestFab = widest
                    }
                    val fabWidth: Int
                    if (widestFab != null) {
                        fabWidth = widestFab.a_3
                    } else {
                        fabWidth = 0
                    }
                    val tallestFab: b1_2?
                    if (fabPlaceables.isEmpty()) {
                        tallestFab = null
                    } else {
                        var tallest = fabPlaceables[0]
                        var tallestHeight = tallest.b
                        val lastIndex = fabPlaceables.size - 1
                        if (1 <= lastIndex) {
                            var index = 1
                            while (true) {
                                val candidate = fabPlaceables[index]
                                val candidateHeight = candidate.b
                                if (tallestHeight < candidateHeight) {
                                    tallest = candidate
                                    tallestHeight = candidateHeight
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        tallestFab = tallest
                    }
                    val fabHeight: Int
                    if (tallestFab != null) {
                        fabHeight = tallestFab.b
                    } else {
                        fabHeight = 0
                    }
                    if (fabWidth != 0 && fabHeight != 0) {
                        // In Ltr, the left edge is layoutWidth minus n0(c3_2.b) minus fabWidth.
                        // For example, if n0 gives 16, then 1080 - 16 - 56 = 1008. In any other
                        // direction the left edge is just n0(c3_2.b).
                        val fabLeft = if (measureScope.layoutDirection == j3.m_2.Ltr) {
                            layoutWidth - measureScope.n0(c3_2.b) - fabWidth
                        } else {
                            measureScope.n0(c3_2.b)
                        }
                        // The placement is built from the left edge and fabHeight. Its b is read
                        // back below as fabHeight.
                        fabPlacement = cd.j_2(fabLeft, fabHeight)
                    } else {
                        fabPlacement = null
                    }
                } else {
                    fabPlacement = null
                }

                // The bottom bar lambda in fifth is wrapped together with fabPlacement before
                // measuring, so it receives the FAB result computed above. This is why the FABs
                // must be measured before the bottom bar.
                val bottomBarLambda = b0.j_2(21, fabPlacement, fifth as Function2<*, *, *>)
                val bottomBarContent = i1.b_2(bottomBarLambda, 424088350, true)
                val bottomBarMeasurables = measureScope.h(d3_2.BottomBar, bottomBarContent)
                val bottomBarPlaceables = ArrayList<b1_2>(bottomBarMeasurables.size)
                val bottomBarCount = bottomBarMeasurables.size
                for (index in 0 until bottomBarCount) {
                    bottomBarPlaceables.add((bottomBarMeasurables[index] as n0_2).u(looseConstraints))
                }
                val tallestBottomBar: b1_2?
                if (bottomBarPlaceables.isEmpty()) {
                    tallestBottomBar = null
                } else {
                    // This uses the same tallest-by-b scan as for the top bar, keeping the first
                    // placeable on ties.
                    var tallest = bottomBarPlaceables[0]
                    var tallestHeight = tallest.b
                    val lastIndex = bottomBarPlaceables.size - 1
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val candidate = bottomBarPlaceables[index]
                            val candidateHeight = candidate.b
                            if (tallestHeight < candidateHeight) {
                                tallestHeight = candidateHeight
                                tallest = candidate
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    tallestBottomBar = tallest
                }
                // bottomBarHeight stays null, not 0, when there is no bottom bar. Both case 1 and
                // the offsets below test for that null.
                val bottomBarHeight: Int?
                if (tallestBottomBar != null) {
                    bottomBarHeight = tallestBottomBar.b
                } else {
                    bottomBarHeight = null
                }

                // With no bottom bar, the offset is insets.b + n0(c3_2.b) + fabHeight. For
                // example, 24 + 16 + 56 = 96. With an 80 bottom bar it becomes 16 + 80 + 56 = 152.
                val fabOffsetFromBottom: Int?
                if (fabPlacement != null) {
                    val fabHeight = fabPlacement.b
                    val base: Int
                    val spacing: Int
                    if (bottomBarHeight == null) {
                        base = measureScope.n0(c3_2.b) + fabHeight
                        spacing = insets.b(measureScope)
                    } else {
                        base = bottomBarHeight + fabHeight
                        spacing = measureScope.n0(c3_2.b)
                    }
                    fabOffsetFromBottom = spacing + base
                } else {
                    fabOffsetFromBottom = null
                }
                // The offset falls back in this order: the FAB offset, then bottomBarHeight, then
                // insets.b. For example, a 48 snackbar above a FAB offset of 152 gives 200. With
                // no snackbar the offset is 0.
                val snackbarOffset = if (snackbarHeight != 0) {
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.b(measureScope))
                } else {
                    0
                }
                // For example, a layoutHeight of 2000 with a 64 top bar gives 1936.
                val bodyHeight = layoutHeight - topBarHeight

                // The case 1 slots are filled in exactly the layout that case 1 casts. Reordering
                // either side breaks those casts.
                val mainContentLambda = ScaffoldContent(
                    fourth as h2_2,
                    measureScope,
                    topBarPlaceables,
                    bottomBarPlaceables,
                    bottomBarHeight,
                    sixth as i1.b_2,
                    1
                )
                val mainContent = i1.b_2(mainContentLambda, -570781649, true)
                val mainContentMeasurables = measureScope.h(d3_2.MainContent, mainContent)
                val mainContentPlaceables = ArrayList<b1_2>(mainContentMeasurables.size)
                val mainContentCount = mainContentMeasurables.size
                for (index in 0 until mainContentCount) {
                    mainContentPlaceables.add(
                        (mainContentMeasurables[index] as n0_2).u(j3.a_2.b(looseConstraints, 0, 0, 0, bodyHeight, 7))
                    )
                }
                // a3_2 receives every placeable list plus the computed heights and offsets. o0
                // then uses it with the full layout size.
                val placement = a3_2(
                    mainContentPlaceables,
                    topBarPlaceables,
                    snackbarPlaceables,
                    bottomBarPlaceables,
                    fabPlaceables,
                    topBarHeight,
                    layoutHeight,
                    snackbarOffset,
                    bottomBarHeight,
                    fabPlacement,
                    fabOffsetFromBottom
                )
                return measureScope.o0(layoutWidth, layoutHeight, ub0.f_2.a, placement)
            }

            3 -> {
                val composer = o as s_2
                val flags = (o1 as Number).toInt()
                // The case 3 slots hold: first the reference scope, second the change callback,
                // third the ItemModel, fourth the ItemsViewModel, fifth the DetailsCallbacks and
                // sixth the menu MutableState.
                val viewModel = fourth as ItemsViewModel
                val scope = first as p3.q_2
                val item = third as ItemModel
                if (((flags and 0xb) xor 2) == 0 && composer.z()) {
                    composer.Q()
                } else {
                    val helpersHashCode = scope.b
                    scope.e()
                    composer.W(1690160761)
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val references = scope.d().b as p3.q_2
                    // Five references are taken in order: header, divider, title, details, badge.
                    // badgeRef is taken on every pass, whether or not a badge is drawn.
                    val headerRef = references.c()
                    val dividerRef = references.c()
                    val titleRef = references.c()
                    val detailsRef = references.c()
                    val badgeRef = references.c()
                    // The header constraint refers to detailsRef, so it is rebuilt when
                    // g(detailsRef) reports true. ReferenceConstraint gets 14 here, 15 for the
                    // title and 16 for the badge.
                    val headerRefChanged = composer.g(detailsRef)
                    var headerConstraint = composer.K()
                    if (headerRefChanged || headerConstraint === empty) {
                        headerConstraint = ReferenceConstraint(detailsRef, 14)
                        composer.h0(headerConstraint)
                    }
                    val headerModifier = p3.q_2.a(modifier, headerRef, headerConstraint as Function1<*, *>)
                    val header = item.header
                    // This uses the non-short-circuit or, so i(viewModel) and g(item) both run on
                    // every pass, in the same order.
                    val clickTargetsChanged = composer.i(viewModel) or composer.g(item)
                    var headerClick = composer.K()
                    if (clickTargetsChanged || headerClick === empty) {
                        // Rebuilding on either change keeps the Header click bound to the current
                        // viewModel and item.
                        headerClick = ItemClickAction(4, viewModel, item)
                        composer.h0(headerClick)
                    }
                    Headers.Header(headerModifier, header, headerClick as Function0<*>, composer, 0, 0)
                    // The divider constraint refers to both detailsRef and headerRef, so a change
                    // to either rebuilds it.
                    val dividerRefsChanged = composer.g(detailsRef) or composer.g(headerRef)
                    var dividerConstraint = composer.K()
                    if (dividerRefsChanged || dividerConstraint === empty) {
                        dividerConstraint = PairConstraint(detailsRef, headerRef, 2)
                        composer.h0(dividerConstraint)
                    }
                    val dividerModifier = androidx.compose.foundation.layout.d_2.p(
                        p3.q_2.a(modifier, dividerRef, dividerConstraint as Function1<*, *>),
                        4
                    )
                    val localColors = ThemeSwitcher.LocalColors
                    // The divider is drawn with the theme's separator colour and o0.g_2.b(2), on a
                    // modifier given 4 through d_2.p.
                    g0.q_2.a(
                        androidx.compose.foundation.a_2.b(
                            dividerModifier,
                            (composer.k(localColors) as AppColors).separator(),
                            o0.g_2.b(2)
                        ),
                        composer,
                        0
                    )
                    val titleRefChanged = composer.g(dividerRef)
                    var titleConstraint = composer.K()
                    if (titleRefChanged || titleConstraint === empty) {
                        titleConstraint = ReferenceConstraint(dividerRef, 15)
                        composer.h0(titleConstraint)
                    }
                    val titleModifier = p3.q_2.a(modifier, titleRef, titleConstraint as Function1<*, *>)
                    // The title takes the Typography field j and the theme's secondaryText colour.
                    // Its text is resolved with the Context read above.
                    val titleStyle = (composer.k(b5.b) as Typography).j
                    val titleColor = (composer.k(localColors) as AppColors).secondaryText()
                    // Only the text, modifier, colour and style arguments carry values from this
                    // code. The rest are zeros, nulls and false.
                    z4_2.b(
                        TextValues.resolve(item.title, context), titleModifier, titleColor, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528
                    )
                    val detailsRefsChanged = composer.g(titleRef) or composer.g(dividerRef)
                    var detailsConstraint = composer.K()
                    // The details constraint refers to titleRef and dividerRef and is rebuilt when
                    // either g call reports true.
                    if (detailsRefsChanged || detailsConstraint === empty) {
                        detailsConstraint = PairConstraint(titleRef, dividerRef, 3)
                        composer.h0(detailsConstraint)
                    }
                    ItemDetails.Content(
                        p3.q_2.a(modifier, detailsRef, detailsConstraint as Function1<*, *>),
                        item.details,
                        fifth as DetailsCallbacks,
                        composer,
                        0
                    )
                    // The two branches open groups with different W keys, and each closes its own
                    // with q(false).
                    if (item.badge == null) {
                        composer.W(1691731715)
                        composer.q(false)
                    } else {
                        composer.W(1691731716)
                        val badgeRefChanged = composer.g(detailsRef)
                        var badgeConstraint = composer.K()
                        if (badgeRefChanged || badgeConstraint === empty) {
                            badgeConstraint = ReferenceConstraint(detailsRef, 16)
                            composer.h0(badgeConstraint)
                        }
                        // The badge modifier is the constrained modifier with 0.0f, -8f and 1
                        // passed to a_2.k.
                        Badges.Badge(
                            androidx.compose.foundation.layout.a_2.k(
                                p3.q_2.a(modifier, badgeRef, badgeConstraint as Function1<*, *>),
                                0.0f,
                                -8f,
                                1
                            ),
                            0L,
                            item.badge,
                            composer,
                            0,
                            2
                        )
                        composer.q(false)
                    }
                    // The same MutableState is passed to z3_2.c and captured by ItemMenuContent,
                    // so both share one state object.
                    val menuState = sixth as MutableState<Any?>
                    z3_2.c(
                        menuState,
                        null,
                        0L,
                        null,
                        i1.c_2.e(-1157303686, ItemMenuContent(item, viewModel, menuState, 4), composer),
                        composer,
                        24582
                    )
                    // This closes the W(1690160761) group before the scope.b check.
                    composer.q(false)
                    // The constraint set changed during composition, so the layout has to be recomputed.
                    if (scope.b != helpersHashCode) {
                        (second as Function0<*>).invoke()
                    }
                }
                return Unit
            }

            4 -> {
                val composer = o as s_2
                val flags = (o1 as Number).toInt()
                // The case 4 slots hold: first the z.l1_2 transition, second this child's target
                // state, third the transition spec, fourth the content scope, fifth a
                // SnapshotStateList and sixth the content lambda.
                val transitionSpec = third as Function1<Any?, Any?>
                val contentScope = fourth as y.l
                val transition = first as z.l1_2
                // N receives flags and 1, plus whether the low two bits differ from 2. When it
                // returns false, only Q() runs.
                if (composer.N(flags and 1, (flags and 3) != 2)) {
                    var storedTransform = composer.K()
                    // contentTransform is computed from transitionSpec only when K() yields Empty.
                    // Later passes reuse it even if transitionSpec changes.
                    if (storedTransform === empty) {
                        storedTransform = transitionSpec.invoke(contentScope) as t_2
                        composer.h0(storedTransform)
                    }
                    val contentTransform = storedTransform as t_2
                    val segment = transition.f()
                    val currentState = transition.d
                    val initialState = segment.c()
                    val targetState = second
                    // The exit is recomputed when h reports a change of this comparison, or when
                    // nothing is stored yet. It becomes f0_2.b when the transition's segment
                    // starts at targetState, and otherwise the b of a fresh transitionSpec result.
                    val initialChanged = composer.h(initialState == targetState)
                    var storedExit = composer.K()
                    if (initialChanged || storedExit === empty) {
                        storedExit = if (transition.f().c() == targetState) {
                            f0_2.b
                        } else {
                            (transitionSpec.invoke(contentScope) as t_2).b
                        }
                        composer.h0(storedExit)
                    }
                    val exit = storedExit as f0_2
                    var storedChildData = composer.K()
                    if (storedChildData === empty) {
                        // The y.h_2 object is created once with the first comparison result. Its b
                        // value is then overwritten on each pass below.
                        storedChildData = y.h_2(targetState == currentState.value)
                        composer.h0(storedChildData)
                    }
                    val childData = storedChildData as y.h_2
                    val enter: e0_2 = contentTransform.a
                    val transformChanged = composer.i(contentTransform)
                    var layoutBlock = composer.K()
                    if (transformChanged || layoutBlock === empty) {
                        layoutBlock = k2_2(contentTransform, 8)
                        composer.h0(layoutBlock)
                    }
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, layoutBlock as Function3<*, *, *>)
                    // This compares this child's target with the value of transition.d on each
                    // pass and writes the result into the stored childData, so the stored object
                    // holds the latest result.
                    val isTarget = targetState == currentState.value
                    childData.b.value = isTarget
                    val childModifier = layoutModifier.j(childData)
                    val targetChanged = composer.i(targetState)
                    var visibilityCheck = composer.K()
                    if (targetChanged || visibilityCheck === empty) {
                        // The visibility function is rebuilt only when i(targetState) reports true
                        // or nothing is stored yet.
                        visibilityCheck = i0.e_2(targetState, 1)
                        composer.h0(visibilityCheck)
                    }
                    val visible = visibilityCheck as Function1<*, *>
                    val exitChanged = composer.g(exit)
                    var disposalCheck = composer.K()
                    // f2_2(exit, 14) is rebuilt whenever g(exit) reports a new exit, so it always
                    // wraps the exit passed alongside it.
                    if (exitChanged || disposalCheck === empty) {
                        disposalCheck = f2_2(exit, 14)
                        composer.h0(disposalCheck)
                    }
                    // The transition, the visibility and disposal functions, the enter and exit,
                    // and the modifier carrying childData are passed together. The child content
                    // is a j1_2 built from the list, the target, the scope and sixth.
                    androidx.compose.animation.b_2.a(
                        transition,
                        visible,
                        childModifier,
                        enter,
                        exit,
                        disposalCheck as Function2<*, *, *>,
                        i1.c_2.e(
                            -616195562,
                            j1_2(fifth as SnapshotStateList<*>, targetState, contentScope, sixth as i1.b_2, 2),
                            composer
                        ),
                        composer,
                        12582912
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            else -> {
                // Every unmatched caseIndex lands here, including 5 from the last constructor. The
                // branch forwards first, second, third, fifth, fourth and sixth to b_2.c under the
                // types that constructor stored.
                val composer = o as s_2
                (o1 as Number).toInt()
                androidx.compose.animation.b_2.c(
                    first as z.n0_2,
                    second as n1.p_2,
                    third as e0_2,
                    fifth as f0_2,
                    fourth as String,
                    sixth as i1.b_2,
                    composer,
                    a1.c_2.l(200065)
                )
                return Unit
            }
        }
    }

    /**
     * The arguments are stored unchanged, and the caller picks caseIndex. Case 2 builds its case 1
     * instance this way.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Fills the slots for the fallback branch. The exit goes to fifth and the label to fourth,
     * which matches the casts in the else branch.
     */
    constructor(
        transitionScope: z.n0_2,
        modifier: n1.p_2,
        enter: e0_2,
        exit: f0_2,
        label: String,
        content: i1.b_2,
        changed: Int
    ) : super(2) {
        // No when branch names 5, so invoke takes the else branch.
        caseIndex = 5
        first = transitionScope
        second = modifier
        third = enter
        fifth = exit
        fourth = label
        sixth = content
    }
}
