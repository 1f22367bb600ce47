/*
 * Runs one of many small bodies picked by caseIndex, each taking two untyped arguments and casting
 * them to what that case expects. The bodies fall into a few groups: rendering bodies that take an
 * a1.s_2 and an Int and draw an icon, header, hint, row, card or panel; bodies that copy fields of
 * a state holder into a list through ListBuilders.listOfValues; a Page id comparison; Spacing
 * lookups; and two bodies that return a list state or image options. Rendering bodies return Unit,
 * the others return the value they build.
 */
package app.livechat.conversation

import app.ui.theme3.AppColors
import app.ui.theme2.ThemeSwitcher
import cards.CardContents
import cards.CardListViews
import cards.CardViews
import com.evrilin.domain.entity.Page
import app.callbacks.ComposeUtils
import headers.HeaderViews
import hints.HintViews
import icons.IconRenderer
import images.ImageOptions
import lazylayout.LazyStates
import lists.ListBuilders
import material.IntPairState
import material.MaterialIconRenderer
import material.PlaceholderHolder
import material.SavedValue
import app.ui.lambdas.TimestampHolder
import filter.combinators.ModifierCompanion
import panels.PanelViews
import pickerstate.FocusStateHolder
import resources.Painters
import rows.RowViews
import app.saveable.SaveableHolder
import app.network.model.StringResources
import input.Cursor2
import units.Spacing
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics

/**
 * caseIndex is fixed for the life of the instance and is the only thing that chooses the branch.
 * Values 0 to 28 have their own cases, and any other value falls through to the else branch.
 */
class ComposeLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    constructor(i: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Every branch casts first and second itself, so pairing a caseIndex with arguments of other
     * types fails with a ClassCastException at the cast, before anything is drawn or built.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val scope = first as SaveableHolder
                // The three node fields go into a fixed-size array in order (first, second,
                // third), and listOfValues receives them as one list in that order.
                val values = arrayOfNulls<Any?>(3)
                val node = second as AttachedNode
                values[0] = node.first
                values[1] = node.second
                values[2] = node.third
                return ListBuilders.listOfValues(values)
            }
            1 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                // The low bit of intValue is the first argument to N, and (intValue and 3) != 2 is
                // the second. For example, intValue 2 gives 0 and false, and intValue 3 gives 1
                // and true. If N returns false, Q is called, and the branch does nothing else
                // either way.
                if (!composer.N(intValue and 1, (intValue and 3) != 2)) {
                    composer.Q()
                }
                return unit
            }
            2 -> {
                val composer = first as a1.s_2
                PanelViews.Panel(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            3 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                // This uses the same N test as case 1, but here a true result draws the icon and
                // only a false result calls Q.
                if (composer.N(1 and intValue, (intValue and 3) != 2)) {
                    // The painter comes from ic_label_outlined, the third argument is d_2.l
                    // applied to ModifierCompanion.EMPTY and 24, and the tint is iconColor of the
                    // AppColors read through composer.k from ThemeSwitcher.localColors. A
                    // non-AppColors value there fails the cast.
                    IconRenderer.render(
                        Painters.painter(com.evrilin.R.drawable.ic_label_outlined, 0, composer), null,
                        androidx.compose.foundation.layout.d_2.l(ModifierCompanion.EMPTY, 24),
                        (composer.k(ThemeSwitcher.localColors) as AppColors).iconColor(), composer, 432, 0,
                    )
                } else {
                    composer.Q()
                }
                return unit
            }
            4 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                if (composer.N(intValue and 1, (intValue and 3) != 2)) {
                    // This has the same shape as case 3, but with ic_clear_mobile, null in place
                    // of the derived third argument, and different trailing integers.
                    IconRenderer.render(
                        Painters.painter(com.evrilin.R.drawable.ic_clear_mobile, 0, composer), null, null,
                        (composer.k(ThemeSwitcher.localColors) as AppColors).iconColor(), composer, 48, 4,
                    )
                } else {
                    composer.Q()
                }
                return unit
            }
            5 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                if (composer.N(intValue and 1, (intValue and 3) != 2)) {
                    // Header is drawn only after the N test and receives 0. Case 6 calls it
                    // unconditionally with ComposeUtils.changedFlags(1).
                    HeaderViews.Header(0, composer)
                } else {
                    composer.Q()
                }
                return unit
            }
            6 -> {
                val composer = first as a1.s_2
                HeaderViews.Header(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            7 -> {
                val scope = first as SaveableHolder
                val state = second as a1.l1_2
                // state.value must hold a Cursor2. The result is the end offset of its selection,
                // returned boxed.
                return (state.value as Cursor2).selection.end
            }
            8 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                if (composer.N(intValue and 1, (intValue and 3) != 2)) {
                    // The hint text is resolved through StringResources with the same composer
                    // before HintText receives it.
                    HintViews.HintText(StringResources.get(com.evrilin.R.string.conversation_hint_type_message, composer), composer, 0)
                } else {
                    composer.Q()
                }
                return unit
            }
            9 -> {
                val page = first as Page
                val page1 = second as Page
                // Two pages count as equal when their ids are equal, whatever their other fields
                // hold. Intrinsics.areEqual also treats two null ids as equal.
                return Intrinsics.areEqual(page.id, page1.id)
            }
            10 -> {
                val composer = first as a1.s_2
                // Cases 10 to 12 each call one RowViews function with changedFlags(1), without the
                // N test used by cases 3 to 5.
                RowViews.Row(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            11 -> {
                val composer = first as a1.s_2
                RowViews.RowDivider(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            12 -> {
                val composer = first as a1.s_2
                RowViews.RowPlaceholder(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            13 -> {
                val scope = first as SaveableHolder
                // Five entries in fixed order: the current value, the displayState millis, the
                // first and last ends of range, and the modeState value. displayState must hold a
                // FocusStateHolder and modeState a PlaceholderHolder, or the cast fails.
                val values = arrayOfNulls<Any?>(5)
                val holder = second as TimestampHolder
                values[0] = holder.currentValue()
                values[1] = (holder.displayState.value as FocusStateHolder).millis
                val range = holder.range
                values[2] = range.first
                values[3] = range.last
                values[4] = (holder.modeState.value as PlaceholderHolder).value
                return ListBuilders.listOfValues(values)
            }
            // Cases 14 to 17 each pick one Spacing step, from extraSmall to large, and pass the
            // Int from second to it. first must be a Spacing.
            14 -> return (first as Spacing).extraSmall(second as Int)
            15 -> return (first as Spacing).small(second as Int)
            16 -> return (first as Spacing).medium(second as Int)
            17 -> {
                return (first as Spacing).large(second as Int)
            }
            18 -> {
                val scope = first as SaveableHolder
                // This reads value from the a1.l1_2 reached through d.g on the w0.y4_2 argument
                // and casts it to SavedValue. A null or other value there makes the cast fail.
                return (((second as w0.y4_2).d.g as a1.l1_2).value) as SavedValue
            }
            19 -> {
                val scope = first as SaveableHolder
                val values = arrayOfNulls<Any?>(3)
                val selection = second as IntPairState
                // The intValue of both values, followed by the mode, become the three list entries
                // in that order.
                values[0] = selection.firstValue.intValue
                values[1] = selection.secondValue.intValue
                values[2] = selection.mode
                return ListBuilders.listOfValues(values)
            }
            20 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                if (!composer.N(intValue and 1, (intValue and 3) != 2)) {
                    composer.Q()
                }
                return unit
            }
            21 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                if (composer.N(intValue and 1, (intValue and 3) != 2)) {
                    // This is drawn only when N returns true. CardContents.content is passed along
                    // as an argument with d_2.p(EMPTY, 280) and three 0.0F values, and it is not
                    // called here.
                    com.bumptech.glide.f_2.a(
                        androidx.compose.foundation.layout.d_2.p(ModifierCompanion.EMPTY, 280), 0.0F, 0.0F, 0.0F,
                        null, CardContents.content, composer, 196614, 30,
                    )
                } else {
                    composer.Q()
                }
                return unit
            }
            22 -> {
                val composer = first as a1.s_2
                val intValue = second as Int
                if (!composer.N(intValue and 1, (intValue and 3) != 2)) {
                    composer.Q()
                }
                return unit
            }
            23 -> {
                val composer = first as a1.s_2
                CardViews.Card(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            24 -> {
                val composer = first as a1.s_2
                // W is called with a constant before rememberListState(0, 14), and q(false) is
                // called after it. The two calls enclose just that one step, and the list state
                // built between them is returned.
                composer.W(-795446793)
                val listState = LazyStates.rememberListState(0, 14)
                composer.q(false)
                return listState
            }
            25 -> {
                val composer = first as a1.s_2
                CardViews.CardHeader(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            26 -> {
                val composer = first as a1.s_2
                CardListViews.CardList(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            27 -> {
                val composer = first as a1.s_2
                CardContents.Body(ComposeUtils.changedFlags(1), composer)
                return unit
            }
            28 -> {
                val composer = first as a1.s_2
                composer.W(669811133)
                // This is the same W and q pairing as case 24, here around
                // ImageOptions.ofSize(200, 200), whose result is returned.
                val options = ImageOptions.ofSize(200, 200)
                composer.q(false)
                return options
            }
            else -> {
                // Every caseIndex not matched above lands here. It draws ic_close through
                // MaterialIconRenderer, where cases 3 and 4 use IconRenderer.
                val composer = first as a1.s_2
                val intValue = second as Int
                if (composer.N(intValue and 1, (intValue and 3) != 2)) {
                    MaterialIconRenderer.render(
                        Painters.painter(com.evrilin.R.drawable.ic_close, 0, composer), null, null,
                        (composer.k(ThemeSwitcher.localColors) as AppColors).iconColor(), composer, 48, 4,
                    )
                } else {
                    composer.Q()
                }
                return unit
            }
        }
    }
}
