/*
 * Renders one of several screen fragments inside a single Compose lambda, choosing the body by
 * kind and reading its inputs from three untyped captured slots. Kinds 0 to 12 each have a branch,
 * and any other kind falls through to the post selection options. Each branch casts the slots to
 * the types it expects, so a kind paired with the wrong captured values fails with
 * ClassCastException during composition. Kinds 3, 6, 7 and 12 compose their content inline and use
 * changedFlags to decide whether to run or skip. The remaining branches forward to a named
 * composable with a fixed flag value passed through updateChangedFlags.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.y_2
import app.action.SelectableLabel
import addresssearch.AddressSearchActionLambda
import addresssearch.AddressSearchClickLambda
import app.addresssearch.AddressSearchScreen
import addresssearch.AddressSearchState
import app.addresssearch.LocationSuggestionItem
import automation.channelcard.ChannelCardActions
import automation.channelcard.ChannelHolder
import app.automation.DefaultReplyCard
import automation.channelcard.FollowToDmActions
import app.automation.FollowToDmCard
import app.compose.support.LabeledValueRow
import textvalue.Text
import app.design.border.borderStroke
import app.design.composables.imageWithOverlay
import app.design.icon.IconColorBackground
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.SelectPostScreenVs
import accountitem.AccountItem
import app.list.item.ToggleBar
import app.paywall.PaywallDiscountBadge
import app.paywall.PlanCheckIcon
import app.paywall.PlanItem
import app.paywall.ProductType
import app.paywall.SelectionState
import com.evrilin.ui.globalaction.pro.paywall.SubscriptionPlanVs
import app.selectpost.postSelectionOptions
import app.selectpost.postSelectionSheet
import app.ui.content.ContentColumn
import app.ui.lifecycle.LifecycleContainer
import app.ui.theme3.LocalAppColors
import app.ui.theme3.LocalExtendedColors
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.z3_2
import com.evrilin.design.value.ImageValue
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat.addresssearch.search.presentation.AddressSearchFragment
import kotlin.reflect.KFunction
import nodes.KeyHashUpdater

/**
 * Composable content and recomposition bodies of several screens, selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
internal class ScreenContentLambda(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Places content in the second slot and onClick in the third, matching the order that kind 1
     * casts them back in; flags is not stored.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, content: ComposableLambda, flags: Int) :
        this(modifier, content, onClick, 1)

    /**
     * Reorders the arguments into the primary constructor's slot order; the flags value is not
     * stored.
     */
    constructor(flags: Int, kind: Int, captured1: Any?, captured2: Any?, captured3: Any?) :
        this(captured1, captured2, captured3, kind)

    /**
     * Only the inline branches read changedFlags. The delegating branches compute their own flags,
     * and every kind above 12, as well as any negative kind, reaches the final else branch.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // Casts the third slot to a no-argument callback; a slot holding any other function
            // type only fails later, when the callback is invoked.
            0 -> BlockContent(
                captured1 as Modifier,
                captured2 as Text,
                captured3 as () -> Unit,
                composer,
                updateChangedFlags(49),
            )
            // Content is read from the second slot and onClick from the third, the reverse of
            // their parameter order in ContentColumn.
            1 -> ContentColumn(
                captured1 as Modifier,
                captured3 as () -> Unit,
                captured2 as ComposableLambda,
                composer,
                updateChangedFlags(385),
            )
            2 -> LabeledValueRow(
                captured1 as Modifier,
                captured2 as DalleDorVs,
                captured3 as DalleDorStyle,
                composer,
                updateChangedFlags(1),
            )
            // Draws a selectable subscription plan row: a check icon, the plan details filling the
            // remaining width, and an optional discount badge.
            3 -> {
                val plan = captured1 as SubscriptionPlanVs
                val onSelect = captured2 as (SubscriptionPlanVs) -> Unit
                val productType = captured3 as ProductType

                // Skips the body only when the low two bits equal 2 and bit 0 is clear. For
                // example, changedFlags 2 gives 2 and 0, so the group may be skipped, while 3
                // gives true and the body always runs.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val selectionState = plan.selectionState
                    // Selected and current are exclusive states of one value, so at most one of
                    // the two flags is true.
                    val isSelected = selectionState == SelectionState.Selected
                    val isCurrent = selectionState == SelectionState.Current
                    val spacing = 12.dp
                    val shape = RoundedCornerShape(spacing)
                    // A thicker border marks the selected plan, so the card is 2 dp when selected
                    // and 1 dp otherwise.
                    val borderWidth = if (isSelected) 2.dp else 1.dp
                    val borderColor: Color
                    // Each colour branch sits in its own replace group with a distinct key, so
                    // flipping between selected and unselected swaps the group and keeps later
                    // slots aligned.
                    if (isSelected) {
                        composer.startReplaceGroup(-2000654859)
                        borderColor = composer.consume(LocalAppColors).selectedBorder
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2000652881)
                        borderColor = composer.consume(LocalAppColors).border
                        composer.endReplaceGroup()
                    }
                    val backgroundColor: Color
                    // The current plan gets the highlight background, and every other plan uses
                    // the card background.
                    if (isCurrent) {
                        composer.startReplaceGroup(-1890640001)
                        backgroundColor = composer.consume(LocalExtendedColors).highlight
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1890572638)
                        backgroundColor = composer.consume(LocalAppColors).cardBackground
                        composer.endReplaceGroup()
                    }
                    // The background is applied after the preceding modifier call with a rectangle
                    // shape, so it fills whatever area that call leaves rather than being rounded
                    // by the background itself.
                    val backgroundModifier = h5_2.r(Modifier.fillMaxWidth(1.0f), shape)
                        .background(backgroundColor, RectangleShape)
                    val border = borderStroke(borderWidth, borderColor)
                    val borderModifier = backgroundModifier.border(border.width, border.brush, shape)
                    // The current plan cannot be chosen again: the row is disabled and the
                    // discount badge is given the same flag.
                    val isEnabled = !isCurrent
                    val role = Role.RadioButton
                    // Uses non-short-circuit or so that both changed checks always run. Each call
                    // reads its own slot, and skipping one would shift every later slot read.
                    val callbackChanged = composer.changed(onSelect) or composer.changed(plan)
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt only when onSelect or plan differs from the
                    // previous composition, or on the first composition. Otherwise the remembered
                    // instance is reused, so the selectable modifier sees a stable callback.
                    if (callbackChanged || onClick === Composer.Empty) {
                        onClick = { onSelect(plan) }
                        composer.updateRememberedValue(onClick)
                    }
                    // Padding comes after selectable, so the touch area covers the whole bordered
                    // card. Start padding totals 12 + 4 = 16 dp, while the other sides are 12 dp.
                    val rowModifier = borderModifier
                        .selectable(
                            selected = isSelected,
                            enabled = isEnabled,
                            role = role,
                            onClick = onClick as () -> Unit,
                        )
                        .padding(spacing)
                        .padding(start = 4.dp)
                    // Children are centred vertically and separated by the same 12 dp used for the
                    // corner radius and padding.
                    val measurePolicy = rowMeasurePolicy(
                        Arrangement.spacedBy(spacing),
                        Alignment.CenterVertically,
                        composer,
                        54,
                    )
                    // The key hash, the composition locals and the materialized modifier are
                    // captured before the node starts, because the node setters below need them.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // On first insertion a new layout node is created; on later compositions the
                    // existing node is reused, and the setters below update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the resolved locals and the modifier are each written
                    // only when they differ from the node's current value.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is rewritten only on insertion or when the remembered hash
                    // differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        KeyHashUpdater.update(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The icon is composed first, so it sits at the start of the row.
                    PlanCheckIcon(null, isSelected, composer, 0)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the plan item take all width left after the
                    // icon and any badge.
                    PlanItem(LayoutWeightElement(1.0f, true), productType, plan, isCurrent, composer, 0)
                    val discount = plan.discount
                    // Both branches open a group, with keys differing by one, so showing or hiding
                    // the badge is a group change rather than a slot mismatch. The single
                    // endReplaceGroup below closes whichever group was opened.
                    if (discount == null) {
                        composer.startReplaceGroup(582933418)
                    } else {
                        composer.startReplaceGroup(582933419)
                        // The badge aligns to the row's top, overriding the centre alignment of
                        // the row.
                        PaywallDiscountBadge(VerticalAlignElement(Alignment.Top), discount, isEnabled, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the row node opened by startReusableNode; the children above become
                    // its children.
                    composer.endNode()
                } else {
                    // When skipping, the existing slots and node are kept unchanged.
                    composer.skipToGroupEnd()
                }
            }
            4 -> ToggleBar(
                captured1 as Modifier,
                captured2 as AccountItem,
                captured3 as (Boolean) -> Unit,
                composer,
                updateChangedFlags(1),
            )
            // The lifecycle owner comes from the first slot; its type name is used exactly as
            // given.
            5 -> LifecycleContainer(
                captured1 as y_2,
                captured2 as (Any) -> Unit,
                captured3 as () -> Unit,
                composer,
                updateChangedFlags(1),
            )
            6 -> {
                val mode = captured1 as EditMode
                val context = captured2 as Context
                val onClick = captured3 as () -> Unit
                // Uses the same skip test as the plan row: low bits equal to 2 with bit 0 clear
                // allow skipping.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The label text is computed from the edit mode and the context. The two
                    // boolean arguments and flag 48 are passed as constants, and 4 is the default
                    // mask argument.
                    SelectableLabel(z3_2.U(mode, context), true, false, onClick, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Builds the address search screen from two observed states and eight fragment
            // callbacks.
            7 -> {
                val fragment = captured1 as AddressSearchFragment
                val stateHolder = captured2 as State<*>
                val clearVisibleHolder = captured3 as State<*>
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // Reading both State values inside the group subscribes this lambda, so a
                    // change to either state recomposes only this body.
                    val state = stateHolder.value as AddressSearchState
                    val isClearVisible = clearVisibleHolder.value as Boolean
                    // Each of the eight callbacks is remembered in its own slot and rebuilt only
                    // when the fragment instance changes. changedInstance is called again before
                    // each one because every call takes its own slot, so the order of these blocks
                    // must stay fixed.
                    var fragmentChanged = composer.changedInstance(fragment)
                    var action0 = composer.rememberedValue()
                    if (fragmentChanged || action0 === Composer.Empty) {
                        action0 = AddressSearchActionLambda(fragment, 0)
                        composer.updateRememberedValue(action0)
                    }
                    // Indices 0 to 3 select action callbacks that take one argument, and indices
                    // 1, 2, 3 and 5 select click callbacks that take none. The numbers are passed
                    // through to the lambda classes as they stand.
                    fragmentChanged = composer.changedInstance(fragment)
                    var click5 = composer.rememberedValue()
                    if (fragmentChanged || click5 === Composer.Empty) {
                        click5 = AddressSearchClickLambda(fragment, 5)
                        composer.updateRememberedValue(click5)
                    }
                    fragmentChanged = composer.changedInstance(fragment)
                    var action1 = composer.rememberedValue()
                    if (fragmentChanged || action1 === Composer.Empty) {
                        action1 = AddressSearchActionLambda(fragment, 1)
                        composer.updateRememberedValue(action1)
                    }
                    fragmentChanged = composer.changedInstance(fragment)
                    var action2 = composer.rememberedValue()
                    if (fragmentChanged || action2 === Composer.Empty) {
                        action2 = AddressSearchActionLambda(fragment, 2)
                        composer.updateRememberedValue(action2)
                    }
                    fragmentChanged = composer.changedInstance(fragment)
                    var action3 = composer.rememberedValue()
                    if (fragmentChanged || action3 === Composer.Empty) {
                        action3 = AddressSearchActionLambda(fragment, 3)
                        composer.updateRememberedValue(action3)
                    }
                    fragmentChanged = composer.changedInstance(fragment)
                    var click1 = composer.rememberedValue()
                    if (fragmentChanged || click1 === Composer.Empty) {
                        click1 = AddressSearchClickLambda(fragment, 1)
                        composer.updateRememberedValue(click1)
                    }
                    fragmentChanged = composer.changedInstance(fragment)
                    var click2 = composer.rememberedValue()
                    if (fragmentChanged || click2 === Composer.Empty) {
                        click2 = AddressSearchClickLambda(fragment, 2)
                        composer.updateRememberedValue(click2)
                    }
                    fragmentChanged = composer.changedInstance(fragment)
                    var click3 = composer.rememberedValue()
                    if (fragmentChanged || click3 === Composer.Empty) {
                        click3 = AddressSearchClickLambda(fragment, 3)
                        composer.updateRememberedValue(click3)
                    }
                    // Callback order must match the screen's parameters: action 0, click 5,
                    // actions 1 to 3, then clicks 1 to 3.
                    AddressSearchScreen(
                        state,
                        isClearVisible,
                        action0 as (Any?) -> Unit,
                        click5 as () -> Unit,
                        action1 as (Any?) -> Unit,
                        action2 as (Any?) -> Unit,
                        action3 as (Any?) -> Unit,
                        click1 as () -> Unit,
                        click2 as () -> Unit,
                        click3 as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    // Skipping keeps the previously composed screen and all eight remembered
                    // callbacks.
                    composer.skipToGroupEnd()
                }
            }
            8 -> LocationSuggestionItem(
                captured1 as Modifier,
                captured2 as LocationSuggestionBo,
                captured3 as () -> Unit,
                composer,
                updateChangedFlags(1),
            )
            9 -> imageWithOverlay(
                captured1 as Modifier,
                captured2 as ImageValue.Resource,
                captured3 as IconColorBackground,
                composer,
                updateChangedFlags(1),
            )
            10 -> DefaultReplyCard(
                captured1 as Modifier,
                captured2 as ChannelHolder,
                captured3 as ChannelCardActions,
                composer,
                updateChangedFlags(1),
            )
            11 -> FollowToDmCard(
                captured1 as Modifier,
                captured2 as ChannelHolder,
                captured3 as FollowToDmActions,
                composer,
                updateChangedFlags(1),
            )
            // Renders the post selection sheet, with its callbacks bound as method references on
            // the fragment's view model.
            12 -> {
                val screenHolder = captured1 as State<*>
                val activeHolder = captured2 as State<*>
                val fragment = captured3 as SelectPostFragment
                // Same skip rule as the other inline branches: the body may be skipped only when
                // the low two bits are 2 and bit 0 is clear.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val screenState = screenHolder.value as SelectPostScreenVs
                    val isActive = activeHolder.value as Boolean

                    // viewModel is read separately for each callback, and each reference is
                    // rebuilt only when that read returns a different instance.
                    val backViewModel = fragment.viewModel
                    val backChanged = composer.changedInstance(backViewModel)
                    var onBackPressed = composer.rememberedValue()
                    // On the first composition the stored slot is Composer.Empty, which forces the
                    // reference to be created and remembered.
                    if (backChanged || onBackPressed === Composer.Empty) {
                        val reference = backViewModel::onBackPressed
                        composer.updateRememberedValue(reference)
                        onBackPressed = reference
                    }
                    // The remembered value is a KFunction reference, cast to the plain function
                    // type the sheet expects.
                    val onExpandedSheetBackPressed = (onBackPressed as KFunction<*>) as () -> Unit

                    val selectionViewModel = fragment.viewModel
                    val selectionChanged = composer.changedInstance(selectionViewModel)
                    var onSelectionChanged = composer.rememberedValue()
                    if (selectionChanged || onSelectionChanged === Composer.Empty) {
                        val reference = selectionViewModel::onSelectionChanged
                        composer.updateRememberedValue(reference)
                        onSelectionChanged = reference
                    }
                    val onSelectionClick = (onSelectionChanged as KFunction<*>) as (PostSelectionVs) -> Unit

                    val actionViewModel = fragment.viewModel
                    val actionChanged = composer.changedInstance(actionViewModel)
                    var onAction = composer.rememberedValue()
                    if (actionChanged || onAction === Composer.Empty) {
                        val reference = actionViewModel::onActionClick
                        composer.updateRememberedValue(reference)
                        onAction = reference
                    }
                    val onActionClick = (onAction as KFunction<*>) as () -> Unit

                    val instagramViewModel = fragment.viewModel
                    val instagramChanged = composer.changedInstance(instagramViewModel)
                    var onViewOnInstagram = composer.rememberedValue()
                    if (instagramChanged || onViewOnInstagram === Composer.Empty) {
                        val reference = instagramViewModel::onViewOnInstagramClick
                        composer.updateRememberedValue(reference)
                        onViewOnInstagram = reference
                    }
                    // The Instagram handler takes a String, so its reference is cast to a
                    // one-argument function rather than a no-argument one.
                    postSelectionSheet(
                        screenState,
                        isActive,
                        onExpandedSheetBackPressed,
                        onSelectionClick,
                        onActionClick,
                        (onViewOnInstagram as KFunction<*>) as (String) -> Unit,
                        composer,
                        0,
                    )
                } else {
                    // Skipping keeps the four remembered method references from the previous
                    // composition.
                    composer.skipToGroupEnd()
                }
            }
            else -> postSelectionOptions(
                captured1 as Modifier,
                captured2 as PostSelectionVs,
                captured3 as (PostSelectionVs) -> Unit,
                composer,
                updateChangedFlags(1),
            )
        }
    }
}
