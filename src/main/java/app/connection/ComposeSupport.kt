/*
 * Gathers Compose helpers and small utilities under one abstract class. The composables cover
 * automation labels with dropdowns, a search bar, delay-option and resume buttons, two surfaces
 * and a header row. The non-UI helpers cover search-type mapping, lenient string formatting,
 * header conversion, credential exception mapping, card padding and loading resources into
 * painters. Every composable takes a composer and a changed bit set and folds per-argument checks
 * into a dirty value. It runs its body only when composer.N returns true (or, in the two surfaces,
 * when their skip test fails) and ends by giving a restart object to the scope from composer.s().
 * Objects that must persist, such as the boolean expanded state and the event handlers, are
 * created only when the composer hands back Composer.Empty and are then stored with composer.h0.
 * AutomationDelayOptions calls ActionButton six times and ResumeAutomationButton once, and
 * RecentAutomationsHeader loads its icon through loadVectorPainter.
 */
package app.connection

import actionbutton.ActionButtonLambdas
import android.content.Context
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.util.Xml
import androidx.cardview.widget.CardView
import r8.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.semantics.SemanticsNode
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import apperrors.AppErrors
import automationdelay.ButtonLabelContent
import automationdelay.ConnectionState
import automationdelay.DelayOptionClickAction
import automationdetails.AutomationDetailsState
import automations.AutomationsState
import chipcontent.ChipContentLambdas
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.z3_2
import com.evrilin.R
import constraintcontent.ConstraintContentLambdas
import delayoptions.DelayOptionsLambdas
import designtokens.DesignTokenLocals
import detailslambdas.AutomationDetailsLambdas
import dropdownevents.DropdownEventHandler
import dropdownstate.DropdownMenuItems
import dropdownstate.ExpandedStateUpdater
import home.ViewAllStyle
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.ceil
import labelchip.LabelChips
import measurersemantics.MeasurerSemanticsLambdas
import org.xmlpull.v1.XmlPullParserException
import resumebutton.ResumeButtonLambdas
import searchbar.SearchBarState
import searchbarevents.SearchBarEventHandler
import searchbarstate.ExpandedStateToggle
import roles.SearchMode
import searchtype.ComposeUtilsSearchType
import searchtypes.ComposeUtilsSearchQuery
import searchtypes.ComposeUtilsSearchTypes
import theme.AppColorLocals
import app.ui.theme3.AppColors
import app.util.TrackedArrayList
import uievents.UiEventSink
import viewall.ViewAllLambdas

/**
 * The class is abstract only for its two instance callbacks; every helper lives in the companion
 * and needs no instance.
 */
abstract class ComposeSupport {
    companion object {
        /**
         * Maps each search type to the SearchMode used by the UI: LIST to LIST, HISTORY to
         * SEARCH_HISTORY, any ComposeUtilsSearchQuery to SEARCH, and null to LIST, so a missing
         * type behaves like the plain list. Any other ComposeUtilsSearchType reaches
         * AppErrors.fail(); if that call returns, the result is null, so callers must accept a
         * null mode.
         */
        @JvmStatic
        fun toSearchType(type: ComposeUtilsSearchType?): SearchMode? {
            return when (type) {
                ComposeUtilsSearchTypes.LIST -> SearchMode.LIST
                ComposeUtilsSearchTypes.HISTORY -> SearchMode.SEARCH_HISTORY
                is ComposeUtilsSearchQuery -> SearchMode.SEARCH
                // null is matched explicitly before else, so it yields LIST rather than falling
                // into the failure branch.
                null -> SearchMode.LIST
                else -> {
                    AppErrors.fail()
                    null
                }
            }
        }

        // Depth-first walk that reports visible, scrollable nodes to the callback.
        @JvmStatic
        fun traverseSemanticsNodes(
            node: SemanticsNode,
            id: Int,
            callback: s2.h_2
        ) {
            // The work list is a c1.e_2 over an initial array of 16 nulls; that size is only the
            // starting storage. It is seeded with what node.g(false, false) yields for the root,
            // inserted at index deque.c.
            val deque = c1.e_2(arrayOfNulls<SemanticsNode>(16))
            deque.d(deque.c, node.g(false, false))
            // Each pass takes the entry at index deque.c - 1, the one most recently added at the
            // end, so the walk is last-in first-out. The loop relies on that call lowering deque.c
            // and ends when it reaches 0.
            while (deque.c != 0) {
                val nextNode = deque.l(deque.c - 1) as SemanticsNode
                val disabled = m2.o0_2.w(nextNode)
                val config = nextNode.d
                val properties = config.a
                // A node is dropped, and none of its descendants are queued, when m2.o0_2.w
                // reports true for it or its properties contain the key t2.q_2.i, because continue
                // comes before the push at the bottom.
                if (disabled || properties.b(t2.q_2.i)) continue
                val layoutCoordinates = nextNode.c()
                    ?: throw j6.a_2.r("Expected semantics node to have a coordinator.")
                val rect = d7.i_2.L(j2.j1_2.f(layoutCoordinates))
                // Nodes whose bounds have no area are skipped together with their descendants. For
                // example, a rect with a = 10 and c = 10 has zero width, and one with b = 40 and d
                // = 30 has negative height.
                if (rect.a >= rect.c || rect.b >= rect.d) continue
                // A node is reported only when both the action under t2.i_2.e and the value under
                // t2.q_2.t exist and invoking scrollAxis.b gives a number above zero. A result of
                // exactly 0 falls through to the normal descendant walk.
                val scrollAction = config.a.d(t2.i_2.e) as Function2<*, *, *>?
                val scrollAxis = properties.d(t2.q_2.t) as t2.h_2?

                if (scrollAction != null && scrollAxis != null && (scrollAxis.b.invoke() as Number).toFloat() > 0f) {
                    // The reported node gets id + 1, and the walk then recurses into it with that
                    // same id, so nesting is counted. Starting at id 0, a reported node is passed
                    // with 1 and a reported node inside it with 2. Its descendants are handled by
                    // the recursive call with its own work list and are never pushed onto this
                    // one, which is why continue skips the push below.
                    callback.invoke(s2.i_2(nextNode, id + 1, rect, layoutCoordinates))
                    traverseSemanticsNodes(nextNode, id + 1, callback)
                    continue
                }
                // Nodes that pass the checks but are not reported have their descendants added to
                // the end of this work list and keep the same id level.
                deque.d(deque.c, nextNode.g(false, false))
            }
        }

        /**
         * Replaces each literal %s in the template with the next argument, in order, using
         * lenientToString so that a throwing toString cannot abort formatting. For
         * lenientFormat("x %s", 1, 2, 3), the first %s becomes 1 and no further %s is found, so
         * the rest of the template is copied and " [2, 3]" is appended, giving "x 1 [2, 3]".
         * lenientFormat("a %s b %s", 1) gives "a 1 b %s". Only %s is recognised; %d and other
         * specifiers are copied as plain text.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            var ix = 0
            var argIndex = 0
            // The capacity reserves the template length plus 16 characters per argument; longer
            // arguments simply make the builder grow.
            val builder = StringBuilder(
                template.length + 16 * args.size
            )
            // ix marks the first template character not yet copied, and each placeholder advances
            // it by 2, the length of %s.
            while (argIndex < args.size) {
                val placeholderStart = template.indexOf("%s", ix)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, ix, placeholderStart)
                builder.append(lenientToString(args[argIndex++]))
                ix = placeholderStart + 2
            }
            // Copies whatever follows the last consumed placeholder, including any %s left without
            // an argument.
            builder.append(template, ix, template.length)
            // Leftover arguments are listed rather than dropped, separated by ", ", with no comma
            // before the first.
            if (argIndex < args.size) {
                builder.append(" [")
                builder.append(lenientToString(args[argIndex++]))
                while (argIndex < args.size) {
                    builder.append(", ")
                    builder.append(lenientToString(args[argIndex++]))
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Returns "null" for null and value.toString() otherwise. If toString throws an Exception,
         * the failure is logged at WARNING with the exception attached, and a marker made of the
         * class name and identity hash in hex is returned instead, such as "<my.pkg.Foo@1b6d3586
         * threw java.lang.IllegalStateException>". Throwables that are not Exceptions, such as
         * StackOverflowError, still propagate.
         */
        @JvmStatic
        fun lenientToString(value: Any?): String {
            if (value == null) {
                return "null"
            }
            return try {
                value.toString()
            } catch (e: Exception) {
                val objectToString =
                    value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                val logger: Logger = Logger.getLogger("com.google.common.base.Strings")
                val level: Level = Level.WARNING
                logger.logp(
                    level,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }

        @JvmStatic
        fun MessageEditorProvider(
            viewModelProvider: yf0.a0_2,
            fontRepository: yf0.o_2,
            scope: String? = null,
            appState: c8.g_2? = null
        ): b8.p_2 {
            return b8.p_2(viewModelProvider, fontRepository, scope, appState)
        }

        /**
         * Lays out a box holding a LabelChips.LabelChip with state.label and a z3_2.c call, driven
         * by one remembered boolean that starts false. That boolean is shared three ways: z3_2.c
         * receives it directly, DropdownMenuItems captures it, and DropdownEventHandler wraps it
         * through ExpandedStateUpdater. A change made through any of them is therefore seen by
         * all.
         */
        @JvmStatic
        fun AutomationsContent(
            modifier: n1.p_2?,
            state: AutomationsState,
            eventSink: UiEventSink,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(321711714)
            // Each parameter contributes one of two bits chosen by composer.g: 4 or 2 for
            // modifier, 32 or 16 for state, and 256 or 128 for eventSink. With changed = 0 and all
            // checks false, dirty = 2 | 16 | 128 = 146, so dirty and 0x93 is 146 and composer.N
            // gets false as its second argument. If one check is true, say modifier, dirty = 148,
            // 148 and 0x93 = 144, and the argument becomes true.
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or
                (if (composer.g(state)) 32 else 16) or (if (composer.g(eventSink)) 256 else 128)
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                var expandedValue = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                // The flag is created only when the value read back equals Composer.Empty, so
                // later passes reuse the same state object and keep its current value instead of
                // resetting it to false.
                if (expandedValue === empty) {
                    expandedValue = androidx.compose.runtime.d_2.j(false)
                    composer.h0(expandedValue)
                }
                val expanded = expandedValue as a1.l1_2
                var handlerValue = composer.K()
                // The handler is also built only on the first pass and captures the first
                // eventSink. A different eventSink later changes dirty but does not rebuild the
                // handler, while DropdownMenuItems below is built with the current eventSink on
                // every run.
                if (handlerValue === empty) {
                    handlerValue = DropdownEventHandler(eventSink, ExpandedStateUpdater(expanded, 12))
                    composer.h0(handlerValue)
                }
                val handler = handlerValue as DropdownEventHandler
                // The box modifier wraps the caller's modifier with d_2.c at 1.0f and then d_2.s;
                // the chip below does not use the caller's modifier.
                val boxModifier = androidx.compose.foundation.layout.d_2.s(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                )
                val measurePolicy = g0.q_2.d(n1.c_2.a, false)
                // These steps follow one order shared by every layout block in this file. The key
                // hash and local map are read and the modifier is materialised. Then the code
                // branches on composer.R before writing the measure policy, locals, key hash and
                // modifier through a1.c_2.i, so reordering them changes the order of those writes.
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materialized = n1.a_2.c(composer, boxModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.R) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                // The key hash is written when composer.R is true or when the value read back
                // differs from the current composite key hash.
                if (composer.R || composer.K() != compositeKeyHash) {
                    w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materialized, l2.k_2.d)
                // The chip builds its own modifier from n1.m_2.b, d_2.t and the alignment
                // n1.c_2.g. Unlike AutomationDetailsContent, it passes 0L as the fourth argument
                // instead of a theme color.
                val chipModifier = androidx.compose.foundation.layout.d_2.t(n1.m_2.b, null, 3)
                val alignment = n1.c_2.g
                LabelChips.LabelChip(
                    androidx.compose.foundation.layout.b_2.a.b(chipModifier, alignment),
                    state.label,
                    0.0f,
                    0L,
                    i1.c_2.e(1185721107, ChipContentLambdas(9, state, handler), composer),
                    composer,
                    24576,
                    12
                )
                // z3_2.c receives the same expanded state object that the chip handler and
                // DropdownMenuItems hold, so all three read one value.
                z3_2.c(
                    expanded,
                    null,
                    0L,
                    null,
                    i1.c_2.e(1842960176, DropdownMenuItems(state, eventSink, expanded, 8), composer),
                    composer,
                    24582
                )
                // composer.q(true) pairs with composer.a0() earlier in this branch; every layout
                // block in this file uses the same pair.
                composer.q(true)
            } else {
                composer.Q()
            }
            // This step runs in both branches. When composer.s() returns a scope, scope.d gets an
            // AutomationDetailsLambdas built from the original changed value, not dirty, along
            // with modifier, state and eventSink.
            val scope = composer.s()
            if (scope != null) {
                scope.d = AutomationDetailsLambdas(changed, 10, modifier, state, eventSink)
            }
        }

        /**
         * Builds a button that shows text through two ButtonLabelContent variants (2 and 3), with
         * onClick passed into androidx.compose.foundation.d_2.b. The modifier parameter is not
         * applied when drawing: dirty always includes 6 for it, so composer.g(modifier) is never
         * called.
         */
        @JvmStatic
        fun ActionButton(
            modifier: n1.p_2?,
            text: String,
            onClick: () -> Unit,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(-1738147281)
            // text is checked with composer.g and onClick with composer.i. With changed = 0 and
            // neither changed, dirty = 6 | 16 | 128 = 150, and 150 and 0x93 = 146, so composer.N
            // gets false.
            val dirty = changed or 6 or (if (composer.g(text)) 32 else 16) or (if (composer.i(onClick)) 256 else 128)
            val resultModifier: n1.p_2?
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                val companion = n1.m_2.b
                // The modifier chain starts from n1.m_2.b, goes through d_2.s and then d_2.c with
                // 1.0f, and ends with h5_2.r and o0.g_2.b(8f). ResumeAutomationButton repeats the
                // same chain, so a change to the look must be made in both.
                val buttonModifier = h5_2.r(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.s(companion),
                        1.0f
                    ),
                    o0.g_2.b(8f)
                )
                // A value read back from the composer is reused as the interaction source;
                // otherwise g6.a_2.h(composer) supplies it. Either way the cast expects an e0.i_2.
                val cached = composer.K()
                android.support.v4.media.session.c_2.b(
                    androidx.compose.foundation.d_2.b(
                        buttonModifier,
                        (if (cached === androidx.compose.runtime.Composer.Empty) g6.a_2.h(composer) else cached) as e0.i_2,
                        w0.m4_2.a(0.0f, 6, 0L, true),
                        false,
                        null,
                        onClick,
                        28
                    ),
                    i1.c_2.e(-1650190681, ButtonLabelContent(text, 2), composer),
                    null,
                    i1.c_2.e(2033507557, ButtonLabelContent(text, 3), composer),
                    null,
                    null,
                    composer,
                    3120,
                    52
                )
                // The drawn branch gives the scope n1.m_2.b and the skipped branch gives the
                // caller's modifier, so what ActionButtonLambdas receives depends on which branch
                // ran.
                resultModifier = companion
            } else {
                composer.Q()
                resultModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ActionButtonLambdas(changed, 26, resultModifier, text, onClick)
            }
        }

        /**
         * Has the same structure as AutomationsContent, but for details state. It uses a
         * remembered flag, a DropdownEventHandler built once with ExpandedStateUpdater variant 14,
         * a box, a label chip and z3_2.c. The box modifier has no d_2.s step, the chip is aligned
         * with n1.c_2.i, and the chip gets secondaryText() as its color and
         * AutomationDetailsLambdas(state, handler, eventSink, 13) as content.
         */
        @JvmStatic
        fun AutomationDetailsContent(
            modifier: n1.p_2?,
            state: AutomationDetailsState,
            eventSink: UiEventSink,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(1930234649)
            // The bit pairs and the 0x93 / 146 test work as in AutomationsContent.
            // composer.g(modifier) runs on every pass because changed is not consulted first.
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or
                (if (composer.g(state)) 32 else 16) or (if (composer.g(eventSink)) 256 else 128)
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                var expandedValue = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                if (expandedValue === empty) {
                    expandedValue = androidx.compose.runtime.d_2.j(false)
                    composer.h0(expandedValue)
                }
                val expanded = expandedValue as a1.l1_2
                var handlerValue = composer.K()
                if (handlerValue === empty) {
                    handlerValue = DropdownEventHandler(eventSink, ExpandedStateUpdater(expanded, 14))
                    composer.h0(handlerValue)
                }
                val handler = handlerValue as DropdownEventHandler
                val boxModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val measurePolicy = g0.q_2.d(n1.c_2.a, false)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materialized = n1.a_2.c(composer, boxModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.R) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.R || composer.K() != compositeKeyHash) {
                    w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materialized, l2.k_2.d)
                val wrapModifier = androidx.compose.foundation.layout.d_2.t(n1.m_2.b, null, 3)
                val alignment = n1.c_2.i
                val chipModifier = androidx.compose.foundation.layout.b_2.a.b(wrapModifier, alignment)
                val label = state.label
                composer.k(DesignTokenLocals.LocalDesignTokens)
                composer.W(1113948032)
                // The color read is bracketed by composer.W(1113948032) and composer.q(false), the
                // pairing used around each conditional color read in this file. The cast requires
                // LocalAppColors to provide an AppColors.
                val labelColor = (composer.k(AppColorLocals.LocalAppColors) as AppColors).secondaryText()
                composer.q(false)
                // The content lambda here also receives eventSink, unlike the ChipContentLambdas
                // used by AutomationsContent, which gets only state and the handler.
                LabelChips.LabelChip(
                    chipModifier,
                    label,
                    0.0f,
                    labelColor,
                    i1.c_2.e(-1811114744, AutomationDetailsLambdas(state, handler, eventSink, 13), composer),
                    composer,
                    24576,
                    4
                )
                z3_2.c(
                    expanded,
                    null,
                    0L,
                    null,
                    i1.c_2.e(-1150815477, DropdownMenuItems(state, eventSink, expanded, 9), composer),
                    composer,
                    24582
                )
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = AutomationDetailsLambdas(changed, 14, modifier, state, eventSink)
            }
        }

        /**
         * Remembers three objects, each created once: a p3.v_2 measurer, a p3.q_2 layout scope and
         * a boolean remeasure flag. It obtains a measure policy and a callback from d2.c_2.A, then
         * hands the callback, state, eventSink, the handler and the expanded flag to
         * ConstraintContentLambdas as the layout content.
         */
        @JvmStatic
        fun SearchBarContent(
            modifier: n1.p_2?,
            state: SearchBarState,
            eventSink: UiEventSink,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(2046144951)
            // Unlike the other composables here, the modifier pair is computed only when changed
            // and 6 is 0; otherwise changed is kept as is. With changed = 4, composer.g(modifier)
            // is skipped and the 4 is kept. With changed = 0, the call runs and adds 4 or 2.
            val dirty = (if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) or
                (if (composer.g(state)) 32 else 16) or (if (composer.g(eventSink)) 256 else 128)
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                var expandedValue = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                if (expandedValue === empty) {
                    expandedValue = androidx.compose.runtime.d_2.j(false)
                    composer.h0(expandedValue)
                }
                val expanded = expandedValue as a1.l1_2
                var handlerValue = composer.K()
                if (handlerValue === empty) {
                    // The handler wraps ExpandedStateToggle variant 6 rather than
                    // ExpandedStateUpdater, and like the other handlers it is created only on the
                    // first pass.
                    handlerValue = SearchBarEventHandler(eventSink, ExpandedStateToggle(expanded, 6))
                    composer.h0(handlerValue)
                }
                val handler = handlerValue as SearchBarEventHandler
                // a_2.m with 8f is applied to the caller's modifier before d_2.c with 1.0f.
                val layoutModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.a_2.m(modifier, 8f),
                    1.0f
                )
                // Each of the three remembered objects is read inside its own composer.X(-3687241)
                // and composer.q(false) pair. All of them sit inside the outer
                // composer.X(-270267587), which the q(false) at the end of this branch closes, so
                // the pairs must stay balanced when objects are added.
                composer.X(-270267587)
                composer.X(-3687241)
                var measurerValue = composer.K()
                if (measurerValue === empty) {
                    measurerValue = p3.v_2()
                    composer.h0(measurerValue)
                }
                composer.q(false)
                val measurer = measurerValue as p3.v_2
                composer.X(-3687241)
                var layoutScopeValue = composer.K()
                if (layoutScopeValue === empty) {
                    layoutScopeValue = p3.q_2()
                    composer.h0(layoutScopeValue)
                }
                composer.q(false)
                val layoutScope = layoutScopeValue as p3.q_2
                composer.X(-3687241)
                var remeasureValue = composer.K()
                if (remeasureValue === empty) {
                    remeasureValue = androidx.compose.runtime.d_2.j(false)
                    composer.h0(remeasureValue)
                }
                composer.q(false)
                // d2.c_2.A receives the layout scope, the remeasure flag and the measurer. The
                // Pair it returns is split into a j2.o0_2 measure policy and a no-argument
                // callback; a value of another type throws ClassCastException here.
                val pair = d2.c_2.A(layoutScope, remeasureValue as a1.l1_2, measurer, composer)
                val measurePolicy = pair.first as j2.o0_2
                val onHelpersChanged = pair.second as Function0<*>
                // The outer modifier carries MeasurerSemanticsLambdas(measurer, 8) through
                // t2.m_2.b, so the same measurer object reaches the semantics, the measure policy
                // and the content.
                j2.j1_2.a(
                    t2.m_2.b(layoutModifier, false, MeasurerSemanticsLambdas(measurer, 8)),
                    i1.c_2.b(
                        composer,
                        -819894182,
                        ConstraintContentLambdas(layoutScope, onHelpersChanged, state, eventSink, handler, expanded, 3)
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.q(false)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart object here is w0.r1_2 with variant 9, built from the original
                // changed value and the three arguments.
                scope.d = w0.r1_2(changed, 9, modifier, state, eventSink)
            }
        }

        /**
         * Builds a column of six ActionButtons whose labels come from the automation_* string
         * resources in the order listed, then a divider call, then a ResumeAutomationButton. Each
         * button's click object is DelayOptionClickAction(state, label, index), where index runs 0
         * to 5 in that same order, so inserting an option means shifting the indices that follow.
         */
        @JvmStatic
        fun AutomationDelayOptions(state: ConnectionState, composer: a1.s_2, changed: Int) {
            composer.Y(1588892523)
            val dirty = changed or (if (composer.g(state)) 4 else 2)
            // With a single parameter the mask is 3. With changed = 0 and composer.g(state) false,
            // dirty = 2 and dirty and 3 = 2, so the second argument is false. A true check gives
            // 4, 4 and 3 = 0, and the argument is true.
            if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                val companion = n1.m_2.b
                val fillModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                val colorsLocal = AppColorLocals.LocalAppColors
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    fillModifier,
                    (composer.k(colorsLocal) as AppColors).surface(),
                    u1.f0_2.a
                )
                val verticalPadding = 8f
                // The background uses AppColors.surface() with shape u1.f0_2.a and is applied
                // before a_2.o, which adds the vertical value 8 and 0 horizontally.
                val columnModifier = androidx.compose.foundation.layout.a_2.o(backgroundModifier, 0.0f, verticalPadding, 1)
                val columnPolicy = g0.w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materialized = n1.a_2.c(composer, columnModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.R) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, columnPolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.R || composer.K() != compositeKeyHash) {
                    w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materialized, l2.k_2.d)
                // Labels are resolved on every run through i8.g_2.D, so a changed string is caught
                // by the composer.g checks below and the click objects are rebuilt with the new
                // label.
                val min30 = i8.g_2.D(R.string.automation_30_min, composer)
                val hour1 = i8.g_2.D(R.string.automation_1_hour, composer)
                val hours3 = i8.g_2.D(R.string.automation_3_hours, composer)
                val hours6 = i8.g_2.D(R.string.automation_6_hours, composer)
                val hours12 = i8.g_2.D(R.string.automation_12_hours, composer)
                val day1 = i8.g_2.D(R.string.automation_1_day, composer)
                // stateChanged keeps bits 2, 4 and 8 of dirty. It equals 4 only when bit 4 is set
                // and bits 2 and 8 are clear, which for changed = 0 means composer.g(state)
                // returned true.
                val stateChanged = dirty and 0xe
                val empty = androidx.compose.runtime.Composer.Empty

                // Kotlin's or on Booleans does not short-circuit, so composer.g(min30) runs on
                // every pass even when the state bit already forces a rebuild. The click object is
                // rebuilt when stateChanged is 4, when the label differs, or when nothing is
                // stored yet; the next five options repeat this shape.
                val min30Changed = (stateChanged == 4) or composer.g(min30)
                var min30Click = composer.K()
                if (min30Changed || min30Click === empty) {
                    min30Click = DelayOptionClickAction(state, min30, 0)
                    composer.h0(min30Click)
                }
                // Passing changed = 0 makes ActionButton check text and onClick itself, and the
                // null modifier is not applied there anyway.
                ActionButton(null, min30, min30Click as () -> Unit, composer, 0)

                val hour1Changed = (stateChanged == 4) or composer.g(hour1)
                var hour1Click = composer.K()
                if (hour1Changed || hour1Click === empty) {
                    hour1Click = DelayOptionClickAction(state, hour1, 1)
                    composer.h0(hour1Click)
                }
                ActionButton(null, hour1, hour1Click as () -> Unit, composer, 0)

                val hours3Changed = (stateChanged == 4) or composer.g(hours3)
                var hours3Click = composer.K()
                if (hours3Changed || hours3Click === empty) {
                    hours3Click = DelayOptionClickAction(state, hours3, 2)
                    composer.h0(hours3Click)
                }
                ActionButton(null, hours3, hours3Click as () -> Unit, composer, 0)

                val hours6Changed = (stateChanged == 4) or composer.g(hours6)
                var hours6Click = composer.K()
                if (hours6Changed || hours6Click === empty) {
                    hours6Click = DelayOptionClickAction(state, hours6, 3)
                    composer.h0(hours6Click)
                }
                ActionButton(null, hours6, hours6Click as () -> Unit, composer, 0)

                val hours12Changed = (stateChanged == 4) or composer.g(hours12)
                var hours12Click = composer.K()
                if (hours12Changed || hours12Click === empty) {
                    hours12Click = DelayOptionClickAction(state, hours12, 4)
                    composer.h0(hours12Click)
                }
                ActionButton(null, hours12, hours12Click as () -> Unit, composer, 0)

                val day1Changed = (stateChanged == 4) or composer.g(day1)
                var day1Click = composer.K()
                if (day1Changed || day1Click === empty) {
                    day1Click = DelayOptionClickAction(state, day1, 5)
                    composer.h0(day1Click)
                }
                ActionButton(null, day1, day1Click as () -> Unit, composer, 0)

                // Between the delay buttons and the resume button, com.bumptech.glide.f_2.b is
                // called with the same vertical padding of 8 and AppColors.divider(), read from
                // colorsLocal again.
                com.bumptech.glide.f_2.b(
                    androidx.compose.foundation.layout.a_2.o(companion, 0.0f, verticalPadding, 1),
                    (composer.k(colorsLocal) as AppColors).divider(),
                    0.0f,
                    0.0f,
                    composer,
                    6,
                    12
                )
                // The resume action depends only on state, so there is no label check. The bound
                // reference state::onResumeAutomationClick is rebuilt only when stateChanged is 4
                // or nothing is stored yet. Otherwise the same function object is reused, so
                // ResumeAutomationButton's composer.i(onClick) sees no change.
                val resumeChanged = stateChanged == 4
                var resumeClick = composer.K()
                if (resumeChanged || resumeClick === empty) {
                    resumeClick = state::onResumeAutomationClick
                    composer.h0(resumeClick)
                }
                ResumeAutomationButton(null, resumeClick as () -> Unit, composer, 0)
                composer.q(true)
            } else {
                composer.Q()
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart object DelayOptionsLambdas gets changed, variant 11 and state.
                scope.d = DelayOptionsLambdas(changed, 11, state)
            }
        }

        /**
         * Uses the same modifier chain, interaction source and two-label layout as ActionButton,
         * with its text from R.string.conversation_qa_resume_automation. As there, the modifier
         * parameter is not applied when drawing, and dirty always includes 6 for it.
         */
        @JvmStatic
        fun ResumeAutomationButton(modifier: n1.p_2?, onClick: () -> Unit, composer: a1.s_2, changed: Int) {
            composer.Y(690862821)
            // With two tracked parameters the mask is 0x13 and the target is 18. With changed = 0
            // and composer.i(onClick) false, dirty = 6 | 16 = 22, and 22 and 0x13 = 18, so
            // composer.N gets false. A true check gives 6 | 32 = 38, 38 and 0x13 = 2, and the
            // argument becomes true.
            val dirty = changed or 6 or (if (composer.i(onClick)) 32 else 16)
            val resultModifier: n1.p_2?
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val resumeText = i8.g_2.D(R.string.conversation_qa_resume_automation, composer)
                val companion = n1.m_2.b
                resultModifier = companion
                val buttonModifier = h5_2.r(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.s(companion),
                        1.0f
                    ),
                    o0.g_2.b(8f)
                )
                val cached = composer.K()
                android.support.v4.media.session.c_2.b(
                    androidx.compose.foundation.d_2.b(
                        buttonModifier,
                        (if (cached === androidx.compose.runtime.Composer.Empty) g6.a_2.h(composer) else cached) as e0.i_2,
                        w0.m4_2.a(0.0f, 6, 0L, true),
                        false,
                        null,
                        onClick,
                        28
                    ),
                    i1.c_2.e(-877449875, ButtonLabelContent(resumeText, 0), composer),
                    null,
                    i1.c_2.e(1648045807, ButtonLabelContent(resumeText, 1), composer),
                    null,
                    null,
                    composer,
                    3120,
                    52
                )
            } else {
                composer.Q()
                resultModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                // ResumeButtonLambdas takes the modifier first and changed third, unlike the other
                // restart objects in this file, which put changed first.
                scope.d = ResumeButtonLambdas(resultModifier, onClick, changed, 4)
            }
        }

        /**
         * Resolves six optional arguments, provides two composition values and calls the content
         * through u0.t3_2. defaults is a bit set: 1 modifier, 2 shape, 4 color, 8 contentColor,
         * 0x10 border, 0x20 elevation. A set bit replaces the passed value with the default chosen
         * further down; content has no default.
         */
        @JvmStatic
        fun DrawSurfaceBackground(
            modifier: n1.p_2?,
            shape: u1.j0_2?,
            color: Long,
            contentColor: Long,
            border: a0.z_2?,
            elevation: Float,
            content: i1.b_2,
            composer: a1.s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.Y(1412203386)
            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                // A defaulted modifier forces its pair to 6 without calling composer.g. An
                // undefaulted one is checked only when changed has neither bit 2 nor bit 4 set.
                // For example, defaults = 1 gives dirty = changed | 6 whatever modifier holds.
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val shapeDefault = defaults and 2
            var resolvedShape = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(shape)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // For color and contentColor, a set default bit picks the low bit (128 or 1024)
                // and skips composer.f entirely, since the passed value will be replaced.
                dirty = dirty or (if ((defaults and 4) == 0 && composer.f(color)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(contentColor)) 2048 else 1024)
            }
            val borderDefault = defaults and 0x10
            var resolvedBorder = border
            if (borderDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(border)) 16384 else 8192)
            }
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.d(elevation)) 131072 else 65536)
            }
            // contentDirty adds the content lambda's pair: 1048576 when composer.i(content) is
            // true, 524288 otherwise.
            val contentDirty = if ((changed and 0x180000) == 0) {
                dirty or (if (composer.i(content)) 1048576 else 524288)
            } else {
                dirty
            }
            var resolvedColor = color
            var resolvedContentColor = contentColor
            var resolvedElevation = elevation
            // 0x92493 selects bit 0 plus one bit of each pair, and 599186 is 0x92492. With changed
            // = 0, defaults = 0 and nothing changed, the sum is 2+16+128+1024+8192+65536+524288 =
            // 599186. If composer.z() is also true, the body is skipped and the restart object
            // receives the arguments unresolved.
            if ((contentDirty and 0x92493) == 599186 && composer.z()) {
                composer.Q()
            } else {
                composer.S()
                // When changed has bit 0 set and composer.x() is false, defaults are not applied,
                // so every resolved value stays equal to the argument as passed.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = n1.m_2.b
                    }
                    if (shapeDefault != 0) {
                        resolvedShape = u1.f0_2.a
                    }
                    if ((defaults and 4) != 0) {
                        // The default color is read from u0.p0_2.a via f(). The default content
                        // color is derived from resolvedColor, so it follows a defaulted color
                        // too; moving the contentColor step above this one would derive it from
                        // the raw color argument.
                        resolvedColor = (composer.k(u0.p0_2.a) as u0.n0_2).f()
                    }
                    if ((defaults and 8) != 0) {
                        resolvedContentColor = u0.p0_2.b(resolvedColor, composer)
                    }
                    if (borderDefault != 0) {
                        resolvedBorder = null
                    }
                    if (elevationDefault != 0) {
                        resolvedElevation = 0f
                    }
                }
                composer.r()
                // The array holds two entries, the content color wrapped in u1.p_2 under u0.v0_2.a
                // and the new elevation under u0.r1_2.b, and is passed with the content to
                // a1.c_2.b.
                val providedValues = arrayOfNulls<a1.z1_2>(2)
                // Elevation accumulates: the current value read from u0.r1_2.b plus
                // resolvedElevation. For example, an ambient 2f and an elevation of 4f give 6f,
                // which is provided to the content and passed to u0.t3_2 as totalElevation.
                val absoluteElevation = u0.r1_2.b
                val totalElevation = (composer.k(absoluteElevation) as j3.f_2).a + resolvedElevation
                providedValues[0] = u0.v0_2.a.a(u1.p_2(resolvedContentColor))
                providedValues[1] = absoluteElevation.a(j3.f_2(totalElevation))
                a1.c_2.b(
                    providedValues,
                    i1.c_2.e(
                        -1822160838,
                        u0.t3_2(resolvedModifier, resolvedShape, resolvedColor, totalElevation, resolvedBorder, resolvedElevation, content),
                        composer
                    ),
                    composer,
                    56
                )
            }
            // The restart object gets the resolved values but the original changed and defaults,
            // so a restart applies the default bits again.
            val scope = composer.s()
            if (scope != null) {
                scope.d = u0.i0_2(
                    resolvedModifier,
                    resolvedShape,
                    resolvedColor,
                    resolvedContentColor,
                    resolvedBorder,
                    resolvedElevation,
                    content,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Works like DrawSurfaceBackground but also takes onClick, enabled and interactionSource
         * and passes them to u0.u3_2. Here defaults covers fewer arguments: 4 enabled (true), 0x20
         * contentColor (derived from color), 0x40 border (null), 0x80 elevation (0f). Modifier,
         * shape and color have no default bits and are always used as passed.
         */
        @JvmStatic
        fun SurfaceWithBorder(
            onClick: () -> Unit,
            modifier: n1.p_2?,
            enabled: Boolean,
            shape: u1.j0_2?,
            color: Long,
            contentColor: Long,
            border: a0.z_2?,
            elevation: Float,
            interactionSource: e0.i_2?,
            content: i1.b_2,
            composer: a1.s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.Y(1560876237)
            // Ten bit pairs follow the parameter order, from onClick at 6 up to content at
            // 0x30000000. Each pair is computed only when changed leaves it clear, except the
            // pairs forced for defaulted enabled, border and elevation.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(color)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.f(contentColor)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            var resolvedBorder = border
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.g(border)) 1048576 else 524288)
            }
            val elevationDefault = defaults and 0x80
            if (elevationDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.d(elevation)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.g(interactionSource)) 67108864 else 33554432)
            }
            val contentDirty = if ((changed and 0x30000000) == 0) {
                dirty or (if (composer.i(content)) 536870912 else 268435456)
            } else {
                dirty
            }
            var resolvedEnabled = enabled
            var resolvedContentColor = contentColor
            var resolvedElevation = elevation
            // 306783378 is 0x12492492: every pair at its low pattern with bit 0 clear. With
            // changed = 0, defaults = 0 and nothing changed, the sum is
            // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378, so the body
            // is skipped if composer.z() is true.
            if ((contentDirty and 0x12492493) == 306783378 && composer.z()) {
                composer.Q()
            } else {
                composer.S()
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                } else {
                    if (enabledDefault != 0) {
                        resolvedEnabled = true
                    }
                    if ((defaults and 0x20) != 0) {
                        // contentColor defaults from the color argument directly, since color has
                        // no default bit here.
                        resolvedContentColor = u0.p0_2.b(color, composer)
                    }
                    if (borderDefault != 0) {
                        resolvedBorder = null
                    }
                    resolvedElevation = if (elevationDefault != 0) 0f else resolvedElevation
                }
                composer.r()
                val providedValues = arrayOfNulls<a1.z1_2>(2)
                val absoluteElevation = u0.r1_2.b
                // As in DrawSurfaceBackground, the elevation provided to the content is the
                // ambient value plus resolvedElevation.
                val totalElevation = (composer.k(absoluteElevation) as j3.f_2).a + resolvedElevation
                providedValues[0] = u0.v0_2.a.a(u1.p_2(resolvedContentColor))
                providedValues[1] = absoluteElevation.a(j3.f_2(totalElevation))
                a1.c_2.b(
                    providedValues,
                    i1.c_2.e(
                        2031491085,
                        u0.u3_2(
                            modifier,
                            shape,
                            color,
                            totalElevation,
                            resolvedBorder,
                            resolvedElevation,
                            interactionSource,
                            resolvedEnabled,
                            onClick,
                            content
                        ),
                        composer
                    ),
                    composer,
                    56
                )
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart object gets the resolved enabled, contentColor, border and elevation
                // with the original changed and defaults; modifier, shape and color pass through
                // untouched.
                scope.d = u0.v3_2(
                    onClick,
                    modifier,
                    resolvedEnabled,
                    shape,
                    color,
                    resolvedContentColor,
                    resolvedBorder,
                    resolvedElevation,
                    interactionSource,
                    content,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Builds a row whose modifier gets onClick through d_2.b and whose text comes from
         * R.string.home_screen_recent_automations_view_all, colored by style. Only for
         * ViewAllStyle.BlackTextWithArrow does it add a 4-wide spacer and a 24-size
         * ic_chevron_more icon from loadVectorPainter. The modifier parameter is not applied; the
         * row is built on n1.m_2.b.
         */
        @JvmStatic
        fun RecentAutomationsHeader(
            modifier: n1.p_2?,
            style: ViewAllStyle,
            onClick: () -> Unit,
            composer: a1.s_2,
            changed: Int
        ) {
            composer.Y(-1140510651)
            val withModifier = changed or 6
            // style is tracked by its ordinal through composer.e, and only when changed leaves its
            // pair clear; onClick is always checked with composer.i.
            val dirty = (if ((changed and 0x30) == 0) {
                withModifier or (if (composer.e(style.ordinal)) 32 else 16)
            } else {
                withModifier
            }) or (if (composer.i(onClick)) 256 else 128)
            val resultModifier: n1.p_2?
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                // Only ordinals 0 and 1 are handled: 0 uses accentText() and 1 uses primaryText().
                // Any other ordinal throws the exception returned by j6.a_2.s, so a new
                // ViewAllStyle constant needs a branch here.
                val textColor: Long = when (style.ordinal) {
                    0 -> {
                        composer.W(-814067245)
                        val accent = (composer.k(AppColorLocals.LocalAppColors) as AppColors).accentText()
                        composer.q(false)
                        accent
                    }

                    1 -> {
                        composer.W(-814064305)
                        val primary = (composer.k(AppColorLocals.LocalAppColors) as AppColors).primaryText()
                        composer.q(false)
                        primary
                    }

                    else -> throw j6.a_2.s(composer, -814069693, false)
                }
                val cached = composer.K()
                val interactionSource = (if (cached === androidx.compose.runtime.Composer.Empty) g6.a_2.h(composer) else cached) as e0.i_2
                // The indication is built with the same text color chosen above, so the two change
                // together.
                val indication = w0.m4_2.a(0.0f, 2, textColor, true)
                val companion = n1.m_2.b
                val clickableModifier = androidx.compose.foundation.d_2.b(
                    companion,
                    interactionSource,
                    indication,
                    false,
                    null,
                    onClick,
                    28
                )
                val verticalAlignment = n1.c_2.k
                val rowPolicy = g0.w1_2.a(g0.j_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.S.hashCode()
                val localMap = composer.m()
                val materialized = n1.a_2.c(composer, clickableModifier)
                val constructor = l2.k_2.b
                composer.a0()
                if (composer.R) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                a1.c_2.i(composer, rowPolicy, l2.k_2.f)
                a1.c_2.i(composer, localMap, l2.k_2.e)
                val setCompositeKeyHash = l2.k_2.g
                if (composer.R || composer.K() != compositeKeyHash) {
                    w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                a1.c_2.i(composer, materialized, l2.k_2.d)
                val language = i8.g_2.D(R.string.home_screen_recent_automations_view_all, composer)
                val textStyle = (composer.k(u0.b5.b) as u0.a5_2).g
                w0.g6_2.b(
                    language, null, textColor, 0L, null, 0L, null, h3.k_2(6), 0L, 0, false, 0, 0,
                    textStyle, composer, 0, 0, 130042
                )
                // This test compares the enum value rather than the ordinal. Each branch calls
                // composer.W with its own key, and the single composer.q(false) after the if
                // closes either one.
                if (style == ViewAllStyle.BlackTextWithArrow) {
                    composer.W(386716877)
                    g0.b_2.b(composer, androidx.compose.foundation.layout.d_2.p(companion, 4f))
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(companion, 24f)
                    // The icon is tinted with primaryText() whatever style chose for the text. The
                    // painter is null whenever loadVectorPainter returns null.
                    u0.b2_2.a(
                        loadVectorPainter(R.drawable.ic_chevron_more, 0, composer),
                        null,
                        iconModifier,
                        (composer.k(AppColorLocals.LocalAppColors) as AppColors).primaryText(),
                        composer,
                        432,
                        0
                    )
                } else {
                    composer.W(384728537)
                }
                composer.q(false)
                // composer.q(true) pairs with composer.a0() called for the row.
                composer.q(true)
                resultModifier = companion
            } else {
                composer.Q()
                resultModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ViewAllLambdas(changed, 2, resultModifier, style, onClick)
            }
        }

        /**
         * Chains modifiers in a fixed order. It starts with dg.e_2.O given length and the shape,
         * then joins either a.a_2.o with the border's a and b and the shape or, for a null border,
         * n1.m_2.b, which adds nothing. A background in color and shape follows, and h5_2.r with
         * the shape comes last. Reordering these steps changes the resulting chain.
         */
        @JvmStatic
        fun withBackgroundModifier(
            modifier: n1.p_2,
            backgroundShape: u1.j0_2,
            color: Long,
            border: a0.z_2?,
            length: Float
        ): n1.p_2 {
            val shadowModifier = dg.e_2.O(modifier, length, backgroundShape, 0L, 0L, 24)
            val companion: n1.p_2 = n1.m_2.b
            return h5_2.r(
                androidx.compose.foundation.a_2.b(
                    shadowModifier.j(
                        if (border != null) a.a_2.o(companion, border.a, border.b, backgroundShape) else companion
                    ),
                    color,
                    backgroundShape
                ),
                backgroundShape
            )
        }

        /**
         * Returns baseColor unless it equals the color read from u0.p0_2.a via f() and an overlay
         * is given; only then is u0.a1_2.a applied with baseColor and the elevation. The overlay
         * instance itself is not passed to that call, only its presence matters. Each path calls
         * composer.W with a different key and closes it with composer.q(false) before returning.
         */
        @JvmStatic
        fun resolveColor(
            baseColor: Long,
            overlay: u0.a1_2?,
            elevation: Float,
            composer: a1.s_2
        ): Long {
            if (u1.p_2.c(baseColor, (composer.k(u0.p0_2.a) as u0.n0_2).f()) && overlay != null) {
                composer.W(1082171732)
                val finalColor = u0.a1_2.a(baseColor, elevation, composer, 0)
                composer.q(false)
                return finalColor
            }
            composer.W(1082239839)
            composer.q(false)
            return baseColor
        }

        /**
         * Copies the code, the two timestamps, the headers and the body from source into an
         * i8.s_2, keeping source as the last argument. Header names are lowercased with
         * Locale.ROOT, so the device locale cannot change them, and grouped in first-seen order
         * with duplicates kept in arrival order. For example, (Content-Type, a), (content-type,
         * b), (X, c) become {content-type: [a, b], x: [c]}.
         */
        @JvmStatic
        fun buildSearchResult(source: jf0.c0_2): i8.s_2 {
            val code = source.d
            val sentAt = source.k
            val receivedAt = source.l
            val headers = source.f

            val grouped = LinkedHashMap<String, MutableList<String>>()
            for ((name, value) in headers) {
                val key = name.lowercase(Locale.ROOT)
                grouped.getOrPut(key) { ArrayList() }.add(value)
            }
            // toMap builds a new map, so later changes to grouped do not reach networkHeaders,
            // though the value lists inside are the same objects.
            val networkHeaders = i8.q_2(grouped.toMap())

            // The body is null when source.g is null or when X() returns null; otherwise the value
            // is wrapped in i8.t_2.
            val body: i8.t_2? = source.g?.X()?.let { i8.t_2(it) }
            return i8.s_2(code, sentAt, receivedAt, networkHeaders, body, source)
        }

        /**
         * Builds a jf0.z_2: r.a goes to builder.A, r.b goes to builder.w with null, and r.c.a is
         * flattened into alternating name and value entries. It is declared suspend but makes no
         * suspending call. For example, {Accept: ["a ", " b"]} yields [Accept, a, Accept, b].
         * Values are trimmed but names are not, d7.i_2.y(name) runs once per value, and a name
         * with an empty value list contributes nothing.
         */
        @JvmStatic
        suspend fun buildRequestHeaders(r: i8.r_2): jf0.z_2 {
            val builder = b6.x_2(6)
            builder.A(r.a)
            builder.w(r.b, null)
            val flattened = ArrayList<String>(20)
            // Only the Map part of the cast is checked at runtime; the String and List element
            // types are unchecked and fail only when iteration meets a value of another type.
            for ((name, values) in r.c.a as Map<String, List<String>>) {
                for (value in values) {
                    d7.i_2.y(name)
                    flattened.add(name)
                    flattened.add(value.trim())
                }
            }
            val array = flattened.toTypedArray<String>()
            builder.c = jf0.o_2(array).n()
            return jf0.z_2(builder)
        }

        @JvmStatic
        fun <T> wrapList(list: List<T>): TrackedArrayList<T> =
            TrackedArrayList(list)

        /**
         * Counts the indices for which selection.a(index, now) is true. now is read once from
         * SystemClock.elapsedRealtime(), so every index is tested against the same instant. For
         * length 5 with two passing indices, the result is cf.z_2(1, 0, 5, 2); an empty selection
         * gives (1, 0, 0, 0).
         */
        @JvmStatic
        fun countVisibleItems(selection: af.t_2): cf.z_2 {
            val now = SystemClock.elapsedRealtime()
            val length = selection.length()
            var count = 0
            for (index in 0 until length) {
                if (selection.a(index, now)) {
                    count++
                }
            }
            return cf.z_2(1, 0, length, count)
        }

        /**
         * Converts a type string into a GetCredentialException. A recognised type is the
         * public-key DOM exception prefix, a slash and one error type, matched exactly, case
         * included. It is passed to createPublicKeyDomException with an s4.a_2 built from either
         * an integer or the error-type string, plus msg and frameworkException. Any other type, or
         * a FrameworkClassParsingException thrown while building, returns
         * GetCredentialCustomException(msg, type), which keeps the raw type string.
         */
        @JvmStatic
        fun createCredentialException(type: String, msg: String): GetCredentialException {
            try {
                // frameworkException is built before matching, with the same s4.a_2(26) argument
                // as the UNKNOWN_ERROR branch, and every branch receives this one instance.
                val frameworkException = GetPublicKeyCredentialDomException(s4.a_2(26), null)
                val exception = when (type) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(0), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(1), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_DATA_CLONE_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(3), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(4), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(10), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_NAMESPACE_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(12), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(14), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_NOT_FOUND_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(16), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(17), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_OPERATION_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_OPT_OUT_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_READ_ONLY_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(22), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_SYNTAX_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(24), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(s4.a_2(26), msg, frameworkException)

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_VERSION_ERROR"), msg, frameworkException
                        )

                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        ComposeUtilsSearchType.createPublicKeyDomException(
                            s4.a_2("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), msg, frameworkException
                        )

                    else -> throw FrameworkClassParsingException()
                }
                // The cast requires the returned value to be a GetCredentialException; any other
                // type throws ClassCastException, which the catch below does not handle.
                return exception as GetCredentialException
            } catch (e: FrameworkClassParsingException) {
                return GetCredentialCustomException(msg, type)
            }
        }

        /**
         * The Long from p() holds two Float bit patterns: the high 32 bits are read when l().e is
         * Horizontal, the low 32 bits otherwise. For example, 0x3F800000_40000000 gives 1.0f when
         * horizontal and 2.0f otherwise.
         */
        @JvmStatic
        fun l0.a0_2.getPrimaryOffset(): Float {
            return if (l().e == c0.j1_2.Horizontal) {
                Float.fromBits((p() shr 32).toInt())
            } else {
                Float.fromBits((p() and 0xffffffffL).toInt())
            }
        }

        /**
         * An empty call gets TrackedArrayList(emptyList()). Otherwise elements.asList() is a
         * fixed-size view over the vararg array, not a copy. A spread call such as
         * immutableListOf(*arr) passes a fresh array, so arr itself is not shared.
         */
        @JvmStatic
        fun <E> immutableListOf(vararg elements: E): TrackedArrayList<E> {
            if (elements.isEmpty()) {
                return TrackedArrayList(emptyList())
            }
            return TrackedArrayList(Objects.requireNonNull(elements.asList()))
        }

        /**
         * Returns true when the chosen offset is not above zero. If q() is true, the negated
         * argument is used; otherwise the argument is ignored and getPrimaryOffset() is read. For
         * example, q() true with primaryOffset 3f tests -3f and returns true, while q() false with
         * getPrimaryOffset() at 5f returns false. NaN gives true, because NaN > 0f is false.
         */
        @JvmStatic
        fun l0.a0_2.isAtStart(primaryOffset: Float): Boolean {
            l()
            return !((if (q()) -primaryOffset else getPrimaryOffset()) > 0f)
        }

        // Vector XML resources are parsed into an image vector and cached per theme; other resources load as bitmaps.
        @JvmStatic
        fun loadVectorPainter(resId: Int, changed: Int, composer: a1.s_2): y1.c_2? {
            // The Context must be provided under AndroidCompositionLocals_androidKt.b; another
            // type fails the cast.
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            composer.k(AndroidCompositionLocals_androidKt.a)
            val resourceManager = context.resources
            val lookup = composer.k(AndroidCompositionLocals_androidKt.d) as r2.d_2

            // TypedValues are cached per resource id in lookup.a, and the read and the insert both
            // happen under the lock on lookup, so a miss is filled only once per id. On a miss,
            // getValue is called with resolveRefs set to true before the value is stored.
            val value = synchronized(lookup) {
                var cachedValue = lookup.a.b(resId) as TypedValue?
                if (cachedValue == null) {
                    cachedValue = TypedValue()
                    resourceManager.getValue(resId, cachedValue, true)
                    val cache = lookup.a
                    val index = cache.d(resId)
                    val values = cache.c
                    values[index]
                    cache.b[index] = resId
                    values[index] = cachedValue
                }
                cachedValue
            }
            // The resolved file name alone chooses the route: only a string ending in .xml is
            // parsed as a vector, and a null string goes to the bitmap loader.
            val resourceIdentifier = value.string
            if (resourceIdentifier != null && resourceIdentifier.endsWith(".xml")) {
                composer.W(-803043333)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = composer.k(AndroidCompositionLocals_androidKt.c) as r2.c_2
                // Vector entries are keyed by theme plus id and held through a WeakReference, so a
                // collected entry is simply parsed again. An entry is stored only after a full
                // parse, so a null return leaves nothing cached.
                val key = r2.b_2(theme, resId)
                val reference = vectorCache.a.get(key) as WeakReference<*>?
                var entry = if (reference != null) reference.get() as r2.a_2? else null
                if (entry == null) {
                    val xml = resourceManager.getXml(resId)
                    // Advances to the first START_TAG (2) or END_DOCUMENT (1); reaching the end
                    // first means the file has no element, and an exception is thrown.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // A root other than vector calls w2.i0_2.f with the message and returns null
                    // instead of throwing, so callers can receive a null painter.
                    if (xml.name != "vector") {
                        w2.i0_2.f("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                        return null
                    }
                    val attrs = Xml.asAttributeSet(xml)
                    val parser = a2.a_2(xml)
                    val array = d4.b_2.g(resourceManager, theme, attrs, a2.b_2.a)
                    parser.b(array.changingConfigurations)
                    // autoMirrored is read from the array only if the attribute is present in the
                    // XML; otherwise it is false.
                    val autoMirrored = if (!d4.b_2.d(xml, "autoMirrored")) false else array.getBoolean(5, false)
                    parser.b(array.changingConfigurations)
                    val viewportWidth = parser.a(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = parser.a(array, "viewportHeight", 8, 0.0f)
                    // Viewport sizes default to 0 and must be strictly positive, so a missing
                    // viewportWidth or viewportHeight throws with the array's position in the
                    // message.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                        )
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                        )
                    }
                    val width = array.getDimension(3, 0.0f)
                    parser.b(array.changingConfigurations)
                    val height = array.getDimension(2, 0.0f)
                    parser.b(array.changingConfigurations)
                    val tintColor: Long
                    // A tint value of TypedValue type 2 (TYPE_ATTRIBUTE, an unresolved theme
                    // attribute) uses u1.p_2.g. Otherwise the color state list's default color is
                    // used, or u1.p_2.g when there is no list or no tint attribute at all.
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        if (tintValue.type == 2) {
                            tintColor = u1.p_2.g
                        } else {
                            val colorList = d4.b_2.b(array, xml, theme)
                            parser.b(array.changingConfigurations)
                            tintColor = if (colorList != null) u1.f0_2.c(colorList.defaultColor) else u1.p_2.g
                        }
                    } else {
                        tintColor = u1.p_2.g
                    }
                    val tintMode = array.getInt(6, -1)
                    parser.b(array.changingConfigurations)
                    // The tint mode read at index 6 becomes the builder's blend mode: 3 and 9 pass
                    // through, 14 becomes 13, 15 becomes 14 and 16 becomes 12. Every other value,
                    // including -1 for a missing attribute, becomes 5.
                    val blendMode = when (tintMode) {
                        3 -> 3
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    // Width and height are divided by the display density; for example, 48 px at
                    // density 2.0 becomes 24. A missing dimension stays 0.
                    val defaultWidth = width / resourceManager.displayMetrics.density
                    val defaultHeight = height / resourceManager.displayMetrics.density
                    array.recycle()
                    // The builder is created once per parse. Before each change, if builder.k is
                    // set, i2.a_2.b is called with the single-use message.
                    val builder = z1.e_2(
                        null,
                        defaultWidth,
                        defaultHeight,
                        viewportWidth,
                        viewportHeight,
                        tintColor,
                        blendMode,
                        autoMirrored,
                        1
                    )
                    // nestedClipPaths counts the clip-path nodes pushed onto builder.i since the
                    // last group end tag, so they can be popped along with that group.
                    var nestedClipPaths = 0
                    // The loop stops at END_DOCUMENT (1), or at an END_TAG (3) seen at a depth
                    // below 1.
                    while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                        var pathData: List<*> = emptyList<Any>()
                        val xmlParser = parser.a
                        val pathParser = parser.c
                        val eventType = xmlParser.eventType
                        if (eventType != 2) {
                            // A group end tag pops the group plus every clip-path node pushed
                            // after it, so two clip-paths mean three pops. Each popped node is
                            // turned into a z1.h0_2 and added to the child list j of the node that
                            // j6.a_2.c(1, nodes) returns.
                            if (eventType == 3 && "group" == xmlParser.name) {
                                val groupsToClose = nestedClipPaths + 1
                                for (i in 0 until groupsToClose) {
                                    val nodes = builder.i
                                    if (builder.k) {
                                        i2.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val closed = nodes.removeAt(nodes.size - 1) as z1.d_2
                                    (j6.a_2.c(1, nodes) as z1.d_2).j.add(
                                        z1.h0_2(
                                            closed.a, closed.b, closed.c, closed.d, closed.e, closed.f, closed.g,
                                            closed.h, closed.i, closed.j
                                        )
                                    )
                                }
                                // The counter resets after each group end, so clip-paths are
                                // always charged to the innermost open group.
                                nestedClipPaths = 0
                            }
                        } else {
                            val name = xmlParser.name
                            if (name != null) {
                                when (name) {
                                    "group" -> {
                                        // A group pushes a new node holding its transform:
                                        // rotation, pivot, scale (default 1), translation (default
                                        // 0) and name (default empty). Its pathData is the empty
                                        // list set at the top of this pass, since groups carry no
                                        // clip.
                                        val groupArray = d4.b_2.g(resourceManager, theme, attrs, a2.b_2.b)
                                        parser.b(groupArray.changingConfigurations)
                                        val rotation = parser.a(groupArray, "rotation", 5, 0.0f)
                                        val pivotX = groupArray.getFloat(1, 0.0f)
                                        parser.b(groupArray.changingConfigurations)
                                        val pivotY = groupArray.getFloat(2, 0.0f)
                                        parser.b(groupArray.changingConfigurations)
                                        val scaleX = parser.a(groupArray, "scaleX", 3, 1.0f)
                                        val scaleY = parser.a(groupArray, "scaleY", 4, 1.0f)
                                        val translateX = parser.a(groupArray, "translateX", 6, 0.0f)
                                        val translateY = parser.a(groupArray, "translateY", 7, 0.0f)
                                        val groupNameValue = groupArray.getString(0)
                                        parser.b(groupArray.changingConfigurations)
                                        val groupName = groupNameValue ?: ""
                                        groupArray.recycle()
                                        z1.i0_2.a
                                        if (builder.k) {
                                            i2.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val group = z1.d_2(
                                            groupName, rotation, pivotX, pivotY, scaleX, scaleY, translateX,
                                            translateY, pathData, 512
                                        )
                                        builder.i.add(group)
                                    }

                                    "path" -> {
                                        val pathArray = d4.b_2.g(resourceManager, theme, attrs, a2.b_2.c)
                                        parser.b(pathArray.changingConfigurations)
                                        // A path without android:pathData makes the whole load
                                        // return null, dropping the partly built vector, and
                                        // nothing is cached.
                                        if (xmlParser.getAttributeValue(
                                                "http://schemas.android.com/apk/res/android",
                                                "pathData"
                                            ) == null
                                        ) {
                                            w2.i0_2.f("No path data available")
                                            return null
                                        }
                                        val pathNameValue = pathArray.getString(0)
                                        parser.b(pathArray.changingConfigurations)
                                        val pathName = pathNameValue ?: ""
                                        val pathString = pathArray.getString(2)
                                        parser.b(pathArray.changingConfigurations)
                                        if (pathString == null) {
                                            z1.i0_2.a
                                        } else {
                                            // The path string is parsed by yh.a_2.c with the
                                            // shared parser.c; a missing string leaves pathData as
                                            // the empty list.
                                            pathData = yh.a_2.c(pathParser, pathString)
                                        }
                                        val fillColor = d4.b_2.c(pathArray, parser.a, theme, "fillColor", 1)
                                        parser.b(pathArray.changingConfigurations)
                                        val fillAlpha = parser.a(pathArray, "fillAlpha", 12, 1.0f)
                                        val lineCapValue = if (!d4.b_2.d(parser.a, "strokeLineCap")) {
                                            -1
                                        } else {
                                            pathArray.getInt(8, -1)
                                        }
                                        parser.b(pathArray.changingConfigurations)
                                        // The line cap maps 1 to 1, 2 to 2, and everything else to
                                        // 0, including -1 when the attribute is absent.
                                        val strokeLineCap = when (lineCapValue) {
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val lineJoinValue = if (!d4.b_2.d(parser.a, "strokeLineJoin")) {
                                            -1
                                        } else {
                                            pathArray.getInt(9, -1)
                                        }
                                        parser.b(pathArray.changingConfigurations)
                                        // Line join maps 1→1, 2→2 and everything else to 0. This
                                        // includes the -1 used when the attribute is missing.
                                        val strokeLineJoin = if (lineJoinValue != 1) {
                                            if (lineJoinValue != 2) 0 else 2
                                        } else {
                                            1
                                        }
                                        val strokeMiterLimit = parser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                        val strokeColor = d4.b_2.c(pathArray, parser.a, theme, "strokeColor", 3)
                                        parser.b(pathArray.changingConfigurations)
                                        val strokeAlpha = parser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = parser.a(pathArray, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = parser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset = parser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart = parser.a(pathArray, "trimPathStart", 5, 0.0f)
                                        val fillTypeValue = if (!d4.b_2.d(parser.a, "fillType")) {
                                            0
                                        } else {
                                            pathArray.getInt(13, 0)
                                        }
                                        parser.b(pathArray.changingConfigurations)
                                        pathArray.recycle()
                                        // A paint exists when a shader is present or the color int
                                        // is non-zero, and a shader takes priority over the color.
                                        // A zero color without a shader gives no paint at all, so
                                        // 0 (fully transparent black) counts as absent. The stroke
                                        // below follows the same rule.
                                        val fillShader = fillColor.c as Shader?
                                        val fill: u1.l? = if (fillShader != null || fillColor.b != 0) {
                                            if (fillShader != null) {
                                                u1.m_2(fillShader)
                                            } else {
                                                u1.l0_2(u1.f0_2.c(fillColor.b))
                                            }
                                        } else {
                                            null
                                        }
                                        val strokeShader = strokeColor.c as Shader?
                                        val stroke: u1.l? = if (strokeShader != null || strokeColor.b != 0) {
                                            if (strokeShader != null) {
                                                u1.m_2(strokeShader)
                                            } else {
                                                u1.l0_2(u1.f0_2.c(strokeColor.b))
                                            }
                                        } else {
                                            null
                                        }
                                        // Any non-zero fillType becomes 1; 0, which is also the
                                        // value when the attribute is absent, stays 0.
                                        val fillType = if (fillTypeValue == 0) 0 else 1
                                        if (builder.k) {
                                            i2.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        (j6.a_2.c(1, builder.i) as z1.d_2).j.add(
                                            z1.l0_2(
                                                pathName, pathData, fillType, fill, fillAlpha, stroke, strokeAlpha,
                                                strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit,
                                                trimPathStart, trimPathEnd, trimPathOffset
                                            )
                                        )
                                    }

                                    "clip-path" -> {
                                        // A clip-path is stored as a group node with identity
                                        // transform (no rotation or translation, scale 1) whose
                                        // pathData is the clip. It stays on builder.i until the
                                        // enclosing group's end tag pops it.
                                        val clipArray = d4.b_2.g(resourceManager, theme, attrs, a2.b_2.d)
                                        parser.b(clipArray.changingConfigurations)
                                        val clipNameValue = clipArray.getString(0)
                                        parser.b(clipArray.changingConfigurations)
                                        val clipName = clipNameValue ?: ""
                                        val clipString = clipArray.getString(1)
                                        parser.b(clipArray.changingConfigurations)
                                        if (clipString == null) {
                                            z1.i0_2.a
                                        } else {
                                            pathData = yh.a_2.c(pathParser, clipString)
                                        }
                                        clipArray.recycle()
                                        if (builder.k) {
                                            i2.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val clipGroup = z1.d_2(
                                            clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512
                                        )
                                        builder.i.add(clipGroup)
                                        nestedClipPaths++
                                    }
                                }
                            }
                        }
                        // The parser advances at the end of each pass, so the first pass handles
                        // the vector root tag itself, which matches none of the element names.
                        xml.next()
                    }
                    // The cache entry records the TypedValue's changingConfigurations, not those
                    // passed to parser.b during parsing.
                    entry = r2.a_2(builder.b(), changingConfigurations)
                    vectorCache.a.put(key, WeakReference(entry))
                }
                val vectorPainter = z1.b_2.b(entry.a, composer)
                composer.q(false)
                return vectorPainter
            }
            composer.W(-802887899)
            val theme = context.theme
            // For changed = 0, (0 xor 6) = 6 > 4, so composer.e(resId) decides. For changed = 4,
            // (4 and 6) = 4, which forces true. For changed = 2, (2 xor 6) = 4 is not above 4 and
            // (2 and 6) = 2, so the result is false without calling composer.e.
            // composer.g(resourceIdentifier) runs in every case, because or on Booleans does not
            // short-circuit.
            val resourceChanged = composer.g(resourceIdentifier) or
                ((((changed and 0xe) xor 6) > 4 && composer.e(resId)) || (changed and 6) == 4)
            val themeChanged = composer.g(theme) or resourceChanged
            var cachedBitmap = composer.K()
            // The bitmap is reloaded when the file name, the id or the theme changed, or when
            // nothing is stored yet, and the new value is stored with composer.h0.
            if (themeChanged || cachedBitmap === androidx.compose.runtime.Composer.Empty) {
                try {
                    // A drawable that is not a BitmapDrawable fails the cast; that and any other
                    // Exception are rethrown as ResourceResolutionException naming the resource
                    // string.
                    val drawable = resourceManager.getDrawable(resId, null)
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    cachedBitmap = u1.d_2(bitmap)
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $resourceIdentifier", e)
                }
                composer.h0(cachedBitmap)
            }
            val imageBitmap = cachedBitmap as u1.d_2
            val bitmapPainter = y1.a_2(imageBitmap)
            composer.q(false)
            return bitmapPainter
        }

        /**
         * Updates a search type to match the current query. LIST never changes. HISTORY stays
         * while the query is blank and otherwise becomes a new query type. A query type is
         * returned as the same instance when its text matches exactly, falls back to HISTORY when
         * the new query is blank, and is replaced otherwise. For example, HISTORY with "ab" gives
         * ComposeUtilsSearchQuery("ab"), and ComposeUtilsSearchQuery("ab") with "  " gives
         * HISTORY. Unknown types reach AppErrors.fail() and give null.
         */
        @JvmStatic
        fun normalizeSearchType(
            searchType: ComposeUtilsSearchType,
            query: String
        ): ComposeUtilsSearchType? {
            when (searchType) {
                ComposeUtilsSearchTypes.LIST -> {
                    return searchType
                }

                ComposeUtilsSearchTypes.HISTORY -> {
                    if (query.isBlank()) return searchType
                    return ComposeUtilsSearchQuery(query)
                }

                is ComposeUtilsSearchQuery -> {
                    if (searchType.query == query) return searchType
                    if (query.isBlank()) return ComposeUtilsSearchTypes.HISTORY
                    return ComposeUtilsSearchQuery(query)
                }

                else -> {
                    AppErrors.fail()
                    return null
                }
            }
        }

        /**
         * Syncs the state in delegate.b with the given radius and the card's useCompatPadding and
         * preventCornerOverlap, then sets padding through delegate.t. The state is written,
         * b(null) called and invalidateSelf() requested only when one of the three values differs,
         * so repeating a call with the same values triggers no invalidation.
         */
        @JvmStatic
        fun updateCardPadding(delegate: r8.e0_2, radius: Float) {
            val backgroundState = delegate.b as v.a_2
            val cardView = delegate.c as CardView
            val useCompatPadding = cardView.useCompatPadding
            val preventCornerOverlap = cardView.preventCornerOverlap
            if (radius != backgroundState.e || backgroundState.f != useCompatPadding || backgroundState.g != preventCornerOverlap) {
                backgroundState.e = radius
                backgroundState.f = useCompatPadding
                backgroundState.g = preventCornerOverlap
                backgroundState.b(null)
                backgroundState.invalidateSelf()
            }
            // Without compat padding, the padding is cleared on all four sides and no shadow sizes
            // are computed.
            if (!cardView.useCompatPadding) {
                delegate.t(0, 0, 0, 0)
                return
            }
            val backgroundState2 = delegate.b as v.a_2
            val radius2 = backgroundState2.e
            val maxShadow = backgroundState2.a
            // The horizontal and vertical paddings are rounded up separately from v.b_2.a and
            // v.b_2.b using the stored radius, the state's a value and preventCornerOverlap; for
            // example, 5.2 becomes 6. radius2 equals radius here, since the state was just made to
            // match it. Left equals right and top equals bottom.
            val horizontalPadding = ceil(
                v.b_2.a(
                    radius2,
                    maxShadow,
                    cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()
            val verticalPadding = ceil(
                v.b_2.b(
                    radius2,
                    maxShadow,
                    cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()
            delegate.t(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        /**
         * Applies an on/off flag to a search type. LIST becomes HISTORY when enabled and stays
         * LIST when not. Any other type drops to LIST when disabled and is kept unchanged when
         * enabled, so an active query survives enabling. On LIST, calling with true then false
         * gives HISTORY and then LIST.
         */
        @JvmStatic
        fun ComposeUtilsSearchType.withSearchTypeFlag(enabled: Boolean): ComposeUtilsSearchType {
            return when (this) {
                ComposeUtilsSearchTypes.LIST -> if (enabled) ComposeUtilsSearchTypes.HISTORY else this
                else -> if (!enabled) ComposeUtilsSearchTypes.LIST else this
            }
        }
    }

    /**
     * These two abstract callbacks are the only members a subclass must supply; the companion
     * helpers use no instance state.
     */
    abstract fun onPageChanged(position: Int)

    abstract fun onFontApplied(newFontLoaded: Typeface, b: Boolean)
}
