/*
 * Composable slot lambda with two layouts chosen by kind. Kind 0 lays out an optional header and
 * body inside a nested pair of layout nodes, and adds a divider unless header, body and footer are
 * all null. Any other kind reads a CoroutineErrors state from headerSlot and passes its selection,
 * month, mode, two remembered callbacks and the other slots to PickerContent.content. The
 * constructor fields hold different types for each kind, so each cast is valid only in its own
 * branch.
 */
package app.ui.lambdas

class ScaffoldSlotLambda(
    val headerSlot: Any?,
    val bodySlot: Any?,
    val footerSlot: Any?,
    val stateHolder: ActivateFlowCoroutineHandler,
    val extraSlot: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as a1.s_2
        val changed = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                // When composer.N returns false for bit 0 of changed and for whether the low two
                // bits differ from 2, the body is skipped through composer.Q.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = n1.m_2.b
                    val modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val header = headerSlot as Function2<Any?, Any?, Any?>?
                    val body = bodySlot as Function2<Any?, Any?, Any?>?
                    val footer = footerSlot as Function2<Any?, Any?, Any?>?
                    val extra = extraSlot as w2.p0_2?
                    val columnPolicy = g0.w_2.a(g0.j_2.c, n1.c_2.m, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.S)
                    val currentCompositionLocals = composer.m()
                    val materialized = n1.a_2.c(composer, modifier)
                    val factory = l2.k_2.b

                    // Each node follows the same order: a0, then l(factory) when composer.R is
                    // true or k0 otherwise, then the policy, locals, key-hash and modifier
                    // setters. The inner node below repeats this order.
                    composer.a0()
                    if (composer.R) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }

                    a1.c_2.i(composer, columnPolicy, l2.k_2.f)
                    a1.c_2.i(composer, currentCompositionLocals, l2.k_2.e)
                    val setHash = l2.k_2.g
                    // The hash is rewritten unless R is false and the stored K() value already
                    // equals it.
                    if (!composer.R && composer.K() == compositeKeyHash) {
                        // hash already stored
                    } else {
                        ComposeSetterHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    a1.c_2.i(composer, materialized, l2.k_2.d)

                    // No header picks g0.j_2.b; a header without a body picks g0.j_2.a; with both
                    // present the choice is g0.j_2.g.
                    val alignment = when {
                        header == null -> g0.j_2.b
                        body == null -> g0.j_2.a
                        else -> g0.j_2.g
                    }

                    val colModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val colPolicy = g0.w1_2.a(alignment, n1.c_2.k, composer, 48)
                    val colHash = java.lang.Long.hashCode(composer.S)
                    val colLocals = composer.m()
                    val colMaterialized = n1.a_2.c(composer, colModifier)

                    composer.a0()
                    if (composer.R) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }

                    a1.c_2.i(composer, colPolicy, l2.k_2.f)
                    a1.c_2.i(composer, colLocals, l2.k_2.e)
                    if (!composer.R && composer.K() == colHash) {
                        // hash already stored
                    } else {
                        ComposeSetterHelper.updateCompositeKeyHash(colHash, composer, colHash, setHash)
                    }
                    a1.c_2.i(composer, colMaterialized, l2.k_2.d)

                    if (header != null) {
                        // Both branches open a W group with its own key and close it with
                        // q(false), so the group count is the same whether or not there is a
                        // header.
                        composer.W(-516028300)
                        // The header is wrapped in WeightedContentLambda and passed, together with
                        // extraSlot, to AlertDialogButton.provideTextStyle.
                        val headerText = i1.c_2.e(
                            -738208900,
                            WeightedContentLambda(1, header),
                            composer
                        )
                        AlertDialogButton.provideTextStyle(extra, headerText, composer, 48)
                        composer.q(false)
                    } else {
                        composer.W(-515838022)
                        composer.q(false)
                    }

                    if (body == null) {
                        composer.W(-515799087)
                    } else {
                        composer.W(260455984)
                        body.invoke(composer, 0)
                    }
                    // One q(false) closes whichever body group was opened. The q(true) after it
                    // and the q(true) at the end pair with the inner and the outer a0.
                    composer.q(false)
                    composer.q(true)

                    // Here footer only decides the divider: it is drawn with
                    // stateHolder.dividerColor whenever at least one slot is set.
                    if (footer == null && header == null && body == null) {
                        composer.W(-250277930)
                        composer.q(false)
                    } else {
                        composer.W(-250360576)
                        WeightedSpacer.divider(null, 0.0f, stateHolder.dividerColor, composer, 0, 3)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val coroutineState = headerSlot as CoroutineErrors?
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // coroutineState must be non-null on this path, or !! throws.
                    val state = coroutineState!!.selectedMillis()
                    val displayedMillis = (coroutineState.displayedMonth.value as x0.s_2).e
                    val mode = (coroutineState.displayMode.value as PickerMode).value
                    // Each callback is rebuilt as ComposerEmptyMarkerFn with tag 1 or 2 and stored
                    // with h0 when composer.g reports that coroutineState changed or the slot
                    // holds Composer.Empty; otherwise the stored callback is reused. The two
                    // blocks run in this fixed order every time.
                    val changedOuter = composer.g(coroutineState)
                    var changedInner = composer.K()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (changedOuter || changedInner === empty) {
                        changedInner = ComposerEmptyMarkerFn(coroutineState, 1)
                        composer.h0(changedInner)
                    }
                    val error = changedInner as Function1<Any?, Any?>
                    val changedOuter2 = composer.g(coroutineState)
                    var changedInner2 = composer.K()
                    if (changedOuter2 || changedInner2 === empty) {
                        changedInner2 = ComposerEmptyMarkerFn(coroutineState, 2)
                        composer.h0(changedInner2)
                    }
                    val success = changedInner2 as Function1<Any?, Any?>
                    val calendarModel = bodySlot as x0.r_2?
                    val yearRange = coroutineState.yearRange
                    val formatter = footerSlot as PickerDateFormatter?
                    val selectable = coroutineState.selectableDates.value as DateSelectability?
                    val focusRequester = extraSlot as s1.r_2?
                    PickerContent.content(
                        state,
                        displayedMillis,
                        mode,
                        error,
                        success,
                        calendarModel,
                        yearRange,
                        formatter,
                        selectable,
                        stateHolder,
                        focusRequester,
                        composer,
                        0
                    )
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
