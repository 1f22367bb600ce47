/*
 * Renders one of several Compose bodies, chosen by an integer variant, from five untyped captured
 * values that each branch casts to the types it needs. Instances are invoked as a Function2 with a
 * SlotComposer and the changed bit flags. The secondary constructors reorder their arguments so
 * that each value lands in the slot its branch casts it from. Variants 0, 2, 5, 9, 11 and 13 build
 * their layout inline behind a skip check, and every other branch forwards all five values to one
 * external composable. The inline branches keep callbacks and layout helpers in composer slots and
 * rebuild a callback only when a value it captures reports a change.
 */
package messageitem

import actions.ItemActions
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import cards.CardBodyLambda
import cards.CardHeaderLambda
import collections.ItemList
import colors.ItemColors
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import constraint.LayoutMeasurer
import constraint.LayoutScope
import constraintcontent.ConstraintContentLambda
import constraintcontent.MeasurerSemanticsLambda
import constraints.ConstraintPolicies
import contentstate.ContentState
import details.ScreenDetails
import domains.DomainLists
import entries.ListEntry
import filtermodels.FilterActions
import filtermodels.FilterState
import filters.FilterSheet
import footer.Footers
import graphics.GraphicsStyle
import graphics.Shapes
import grids.ItemGrid
import handlers.MessageItemHandler
import interaction.InteractionTracker
import interactionfactory.InteractionFactory
import itemactions.ItemActionLambda
import labels.LabeledField
import lambdas.LambdaFactory
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import layout.Spacers
import location.LocationState
import locationstyle.LocationColors
import mapactions.MapActionLambda
import mapfooter.MapFooterLambda
import mapitem.MapItemState
import maps.MapPreviews
import material.KeyHashes
import material.Ripples
import measure.Layouts
import measure.MeasureRules
import node.NodeSetters
import options.OptionContentLambda
import orderdetails.OrderDetails
import ordermodels.OrderOptions
import ordermodels.OrderSummary
import orders.OrderState
import app.ui.theme3.AppColors
import panels.Panels
import pickers.PickerContentLambda
import posts.PostSelection
import app.callbacks.ClickHandlerLambda
import app.callbacks.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.MutableValue
import runtime.SlotComposer
import runtime.StateHolder
import scaffold.Scaffolds
import screenconfig.ScreenConfig
import screenstate.ScreenState
import selection.SelectionClickLambda
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import sheet.SheetModel
import sheetactions.SheetActions
import tables.SheetContent
import theme.Themes
import topbar.TopBarLambda
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import units.Dimension
import widgets.Widgets
import workflows.WorkflowViews
import workflowstate.WorkflowState

/**
 * Composable content shared by several screens; [variant] selects which body runs.
 */
class ScreenContentLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val capturedFourth: Any?,
    val capturedFifth: Any?,
    val variant: Int,
) : Function2<SlotComposer, Int, Unit> {

    /**
     * Delegates to the primary constructor with the five values in the same order and the given
     * variant. The extra Int argument is not kept.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        @Suppress("UNUSED_PARAMETER") unusedFlags: Int,
        variant: Int,
    ) : this(first, second, third, fourth, fifth, variant)

    /**
     * Builds a variant 11 instance. The handler moves to the second slot and mapItemState to the
     * fourth, which is where the map branch of invoke reads them. stateHolder, itemColors and
     * dialogState stay in slots one, three and five.
     */
    constructor(
        stateHolder: StateHolder,
        mapItemState: MapItemState,
        itemColors: ItemColors,
        handler: MessageItemHandler,
        dialogState: MutableValue,
    ) : this(stateHolder, handler, itemColors, mapItemState, dialogState, 11)

    /**
     * Builds a variant 2 instance. onOpen moves to the fourth slot and context to the fifth,
     * matching the casts in the card branch of invoke. modifier, onSelect and entry keep slots one
     * to three.
     */
    constructor(
        modifier: UiModifier,
        onSelect: Function1<Any?, Unit>,
        entry: ListEntry,
        context: Context,
        onOpen: Function1<Any?, Unit>,
    ) : this(modifier, onSelect, entry, onOpen, context, 2)

    /**
     * Builds a variant 13 instance, storing the values in the order locationState, handler,
     * locationColors, dialogState, context. The location branch of invoke casts them in that slot
     * order.
     */
    constructor(
        locationState: LocationState,
        context: Context,
        locationColors: LocationColors,
        dialogState: MutableValue,
        handler: MessageItemHandler,
    ) : this(locationState, handler, locationColors, dialogState, context, 13)

    /**
     * Runs the branch picked by variant each time the composer calls this function. If a captured
     * value has the wrong type for the chosen branch, the cast throws a ClassCastException. Any
     * new constructor must therefore place its values in exactly the slots its branch reads.
     */
    override fun invoke(composer: SlotComposer, changed: Int): Unit {
        // Any variant outside 0 through 15, negative values included, falls through to the else
        // branch and renders the post selection.
        when (variant) {
            0 -> {
                // Text message item: a row whose first child is a box holding the message bubble,
                // followed by a spacer and a footer.
                val state = capturedFirst as TextMessageItemState
                val handler = capturedSecond as MessageItemHandler
                val itemColors = capturedThird as ItemColors
                val itemActions = capturedFourth as ItemActions
                val context = capturedFifth as Context
                // The body runs only when skipping returns true. skipping receives bit 0 of
                // changed and whether the low two bits differ from 2. For example, changed 2
                // passes false as the second argument, while changed 0 or 3 passes true. When
                // skipping returns false, skipToGroupEnd is called and nothing is emitted.
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    // Row node holding the item and its footer
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                    // The compound key hash is read before startNode. Later it is compared with
                    // the stored slot to decide whether the hash must be applied again.
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val modifier = EmptyModifier.INSTANCE
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Starts the row node. On first insertion the node is created from the shared
                    // factory; otherwise the existing node is reused. Either way, the setters that
                    // follow write its measure policy, locals, key hash and modifier.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeUtils.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeUtils.set(composer, rowLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is applied on insertion, or when the stored slot differs from
                    // the current hash. When inserting, nextSlot is not read at all, because ||
                    // short-circuits.
                    if (composer.inserting || composer.nextSlot() != rowKeyHash) {
                        KeyHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeUtils.set(composer, rowModifier, setModifier)
                    // Box node around the message bubble
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeUtils.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.nextSlot() != boxKeyHash) {
                        KeyHashes.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, boxModifier, setModifier)
                    // The spacing of 8 serves three purposes: the top inset, an argument next to
                    // the corner in the call that wraps the click modifier, and the gap before the
                    // footer.
                    val spacing = 8f
                    var topDimension: Dimension? = Dimension(spacing)
                    val withInsets = state.withInsets
                    val text = state.text
                    // With withInsets false, both dimensions become null and both insets fall back
                    // to 0. With withInsets true, top is 8 and start is 16. So a message with
                    // insets passes start 16 and top 8 to the first modifier call in either
                    // branch, and one without passes 0 and 0.
                    if (!withInsets) {
                        topDimension = null
                    }
                    val topInset = if (topDimension != null) topDimension.value else 0f
                    var startDimension: Dimension? = Dimension(16f)
                    if (!withInsets) {
                        startDimension = null
                    }
                    val startInset = if (startDimension != null) startDimension.value else 0f
                    val buttons = state.buttons
                    val shape = Shapes.rectangle
                    val empty = Composer.Empty
                    // A null or empty button list takes the plain text branch. Each branch opens a
                    // replace group with its own key. Switching between branches on recomposition
                    // therefore replaces the other branch's slots instead of reading them as its
                    // own.
                    if (buttons != null && !buttons.isEmpty()) {
                        // Both branches compute the same corner radius of 12, background color,
                        // tracker, ripple and click modifier. They differ only in the
                        // ItemActionLambda codes (4 and 5 here, 2 and 3 in the other branch), the
                        // long-click reference and the widget called.
                        composer.startReplaceGroup(1133221274)
                        val padded = androidx.compose.foundation.layout.a_2.q(modifier, startInset, topInset, 0.0f, 0.0f, 12)
                        val corner = 12f
                        val background = androidx.compose.foundation.a_2.b(
                            h5_2.r(padded, RoundedShapes.rounded(corner)),
                            itemColors.background(composer),
                            shape,
                        )
                        val ripple = Ripples.ripple(0.0f, 6, 0L, true)
                        val trackerSlot = composer.nextSlot()
                        val tracker = (if (trackerSlot === empty) InteractionFactory.create(composer) else trackerSlot) as InteractionTracker
                        val actionsChanged = composer.changed(itemActions)
                        var onClick = composer.nextSlot()
                        // A new click lambda is built on the first pass, or when itemActions
                        // reports a change. Otherwise the stored lambda is reused, so the click
                        // modifier gets the same instance on every composition.
                        if (actionsChanged || onClick === empty) {
                            onClick = ItemActionLambda(itemActions, 4)
                            composer.updateSlot(onClick)
                        }
                        val clickAction = onClick as Function0<Unit>
                        var onLongClick = composer.nextSlot()
                        // The long-click value is a single shared instance. It is stored only when
                        // the slot is empty and is never replaced afterwards.
                        if (onLongClick === empty) {
                            onLongClick = ButtonsLongClickReference.INSTANCE
                            composer.updateSlot(onLongClick)
                        }
                        val clickable = androidx.compose.foundation.layout.d_2.r(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.d_2.d(
                                    background, tracker, ripple, false, clickAction, onLongClick as Function0<Unit>, 444,
                                ),
                                corner,
                                spacing,
                            ),
                            0.0f,
                            260f,
                            1,
                        )
                        // The message text is resolved against the captured Android context before
                        // it reaches the widget.
                        val resolvedText = Widgets.resolveText(text, context)
                        val buttonItems = state.buttons
                        val meta = state.meta
                        val contentColor = itemColors.contentColor(composer)
                        val secondaryColor = itemColors.secondaryColor(0, composer)
                        // A second lambda over the same itemActions, with code 5, is kept in its
                        // own slot for the button row. It is rebuilt under the same condition as
                        // the bubble click.
                        val actionsChangedAgain = composer.changed(itemActions)
                        var onButtonsClick = composer.nextSlot()
                        if (actionsChangedAgain || onButtonsClick === empty) {
                            onButtonsClick = ItemActionLambda(itemActions, 5)
                            composer.updateSlot(onButtonsClick)
                        }
                        val buttonsClick = onButtonsClick as Function0<Unit>
                        // When changedInstance reports the handler as changed, a fresh reference
                        // bound to the new handler is stored. Shortcut taps therefore go to the
                        // current handler instance.
                        val handlerChanged = composer.changedInstance(handler)
                        var onShortcutClick = composer.nextSlot()
                        if (handlerChanged || onShortcutClick === empty) {
                            val reference = handler::onTextShortcutClick
                            composer.updateSlot(reference)
                            onShortcutClick = reference
                        }
                        // The long press is attached to the outer click modifier. buttonsClick and
                        // the shortcut reference are passed to the widget itself.
                        Widgets.textItemWithButtons(
                            clickable, resolvedText, buttonItems, meta, contentColor, secondaryColor,
                            buttonsClick, onShortcutClick as Function1<Any?, Unit>, composer, 0, 0,
                        )
                        // end(false) closes the replace group. Nodes opened with startNode are
                        // closed with end(true) further down.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1131990915)
                        val padded = androidx.compose.foundation.layout.a_2.q(modifier, startInset, topInset, 0.0f, 0.0f, 12)
                        val corner = 12f
                        val background = androidx.compose.foundation.a_2.b(
                            h5_2.r(padded, RoundedShapes.rounded(corner)),
                            itemColors.background(composer),
                            shape,
                        )
                        val ripple = Ripples.ripple(0.0f, 6, 0L, true)
                        val trackerSlot = composer.nextSlot()
                        val tracker = (if (trackerSlot === empty) InteractionFactory.create(composer) else trackerSlot) as InteractionTracker
                        val actionsChanged = composer.changed(itemActions)
                        var onClick = composer.nextSlot()
                        if (actionsChanged || onClick === empty) {
                            onClick = ItemActionLambda(itemActions, 2)
                            composer.updateSlot(onClick)
                        }
                        val clickAction = onClick as Function0<Unit>
                        var onLongClick = composer.nextSlot()
                        if (onLongClick === empty) {
                            onLongClick = TextLongClickReference.INSTANCE
                            composer.updateSlot(onLongClick)
                        }
                        val clickable = androidx.compose.foundation.layout.d_2.r(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.d_2.d(
                                    background, tracker, ripple, false, clickAction, onLongClick as Function0<Unit>, 444,
                                ),
                                corner,
                                spacing,
                            ),
                            0.0f,
                            260f,
                            1,
                        )
                        val resolvedText = Widgets.resolveText(text, context)
                        val contentColor = itemColors.contentColor(composer)
                        val meta = state.meta
                        val secondaryColor = itemColors.secondaryColor(0, composer)
                        // In this branch the shortcut reference is kept before the text click
                        // lambda, the reverse of the button branch. Each branch has its own
                        // replace group, so only the order within a branch has to stay the same
                        // between compositions.
                        val handlerChanged = composer.changedInstance(handler)
                        var onShortcutClick = composer.nextSlot()
                        if (handlerChanged || onShortcutClick === empty) {
                            val reference = handler::onTextShortcutClick
                            composer.updateSlot(reference)
                            onShortcutClick = reference
                        }
                        val actionsChangedAgain = composer.changed(itemActions)
                        var onTextClick = composer.nextSlot()
                        if (actionsChangedAgain || onTextClick === empty) {
                            onTextClick = ItemActionLambda(itemActions, 3)
                            composer.updateSlot(onTextClick)
                        }
                        // The plain widget takes one extra click callback (code 3) in place of the
                        // button list and button click.
                        Widgets.textItem(
                            clickable, resolvedText, meta, contentColor, secondaryColor,
                            onTextClick as Function0<Unit>, onShortcutClick as Function1<Any?, Unit>, composer, 0, 0,
                        )
                        composer.end(false)
                    }
                    // Closes the box node, so the spacer and footer become siblings of the bubble
                    // box inside the row.
                    composer.end(true)
                    // Spacer of 8 between the bubble box and the footer.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(modifier, spacing))
                    val footerModifier = androidx.compose.foundation.layout.d_2.t(modifier, null, 3)
                    val footerState = state.footer
                    // The footer callback captures both handler and state, so it is rebuilt when
                    // either one changes. The non-short-circuit or makes both checks run on every
                    // composition.
                    val footerChanged = composer.changedInstance(handler) or composer.changed(state)
                    var onFooterClick = composer.nextSlot()
                    if (footerChanged || onFooterClick === empty) {
                        onFooterClick = ClickHandlerLambda(15, handler, state)
                        composer.updateSlot(onFooterClick)
                    }
                    Footers.footer(footerModifier, footerState, onFooterClick as Function0<Unit>, composer, 6, 0)
                    // Closes the row node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Forwards the five values to the filter sheet. The flags passed on come from
            // ComposeUtils.updateChangedFlags(1), not from the incoming changed argument, and most
            // forwarding branches below follow the same pattern.
            1 -> FilterSheet.filterSheet(capturedFirst as UiModifier, capturedSecond as FilterState, capturedThird as Set<*>, capturedFourth as FilterActions, capturedFifth as Function0<Unit>, composer, ComposeUtils.updateChangedFlags(1))
            2 -> {
                // Selectable card for a list entry. Its modifier combines a rounded shape with
                // corner 8, the theme surface color, and Widgets.border with width 1 in the theme
                // outline color. The card is then made clickable and laid out with constraint
                // helpers.
                val modifier = capturedFirst as UiModifier
                val onSelect = capturedSecond as Function1<Any?, Unit>
                val entry = capturedThird as ListEntry
                val context = capturedFifth as Context
                val onOpen = capturedFourth as Function1<Any?, Unit>
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    val corner = 8f
                    val clipped = h5_2.r(modifier, RoundedShapes.rounded(corner))
                    // colorsLocal is consumed twice from the composer, once for the surface color
                    // and once for the outline color.
                    val colorsLocal = Themes.colorsLocal
                    val bordered = Widgets.border(
                        androidx.compose.foundation.a_2.b(clipped, (composer.consume(colorsLocal) as AppColors).surface(), Shapes.rectangle),
                        1f,
                        (composer.consume(colorsLocal) as AppColors).outline(),
                        RoundedShapes.rounded(corner),
                    )
                    val trackerSlot = composer.nextSlot()
                    val empty = Composer.Empty
                    val tracker = (if (trackerSlot === empty) InteractionFactory.create(composer) else trackerSlot) as InteractionTracker
                    val ripple = Ripples.ripple(0.0f, 6, 0L, false)
                    // SelectionClickLambda captures onSelect and entry, so it is rebuilt when
                    // either one changes. The non-short-circuit or runs both checks every time.
                    val clickChanged = composer.changed(onSelect) or composer.changedInstance(entry)
                    var onClick = composer.nextSlot()
                    if (clickChanged || onClick === empty) {
                        onClick = SelectionClickLambda(28, onSelect, entry)
                        composer.updateSlot(onClick)
                    }
                    val clickable = androidx.compose.foundation.d_2.b(bordered, tracker, ripple, false, null, onClick as Function0<Unit>, 28)
                    // Remembered constraint-layout measurer, scope and state
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    var measurerSlot = composer.nextSlot()
                    if (measurerSlot === empty) {
                        measurerSlot = LayoutMeasurer()
                        composer.updateSlot(measurerSlot)
                    }
                    composer.end(false)
                    val measurer = measurerSlot as LayoutMeasurer
                    composer.startReplaceableGroup(-3687241)
                    var scopeSlot = composer.nextSlot()
                    if (scopeSlot === empty) {
                        scopeSlot = LayoutScope()
                        composer.updateSlot(scopeSlot)
                    }
                    composer.end(false)
                    val scope = scopeSlot as LayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var stateSlot = composer.nextSlot()
                    if (stateSlot === empty) {
                        // The third helper is created from false and then passed to measurePolicy
                        // as a MutableValue.
                        stateSlot = androidx.compose.runtime.d_2.j(false)
                        composer.updateSlot(stateSlot)
                    }
                    composer.end(false)
                    // measurePolicy returns a pair. The first part holds the measure rules for
                    // Layouts.layout. The second is a callback that the content lambda receives
                    // together with the scope.
                    val pair = ConstraintPolicies.measurePolicy(scope, stateSlot as MutableValue, measurer, composer)
                    val rules = pair.first as MeasureRules
                    val onHelpersChanged = pair.second as Function0<Unit>
                    // The measurer kept above is shared by the semantics lambda and the measure
                    // policy, so both operate on the same instance. The content lambda also gets
                    // entry, context and onOpen.
                    Layouts.layout(
                        SemanticsModifiers.semantics(clickable, false, MeasurerSemanticsLambda(measurer, 2)),
                        LambdaFactory.composableLambda(composer, -819894182, ConstraintContentLambda(scope, onHelpersChanged, entry, context, onOpen, 1)),
                        rules,
                        composer,
                        48,
                    )
                    // Closes the outer replaceable group opened before the helpers.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Labeled field: a weight element, two strings, an item list and a two-argument
            // callback, forwarded in that slot order.
            3 -> LabeledField.labeledField(capturedFirst as LayoutWeightElement, capturedSecond as String, capturedThird as String, capturedFourth as ItemList, capturedFifth as Function2<*, *, *>, composer, ComposeUtils.updateChangedFlags(1))
            // Item grid: a modifier, a list, a two-argument callback, an action and a value
            // callback, forwarded in that order.
            4 -> ItemGrid.itemGrid(capturedFirst as UiModifier, capturedSecond as List<*>, capturedThird as Function2<*, *, *>, capturedFourth as Function0<Unit>, capturedFifth as Function1<Any?, Unit>, composer, ComposeUtils.updateChangedFlags(1))
            5 -> {
                // Scaffolded screen. The header lambda gets screenState and onBack; the body
                // lambda gets screenState, config, screenDetails and onAction. Both lambdas are
                // kept through rememberComposableLambda under fixed keys.
                val screenState = capturedFirst as ScreenState
                val onBack = capturedSecond as Function0<Unit>
                val config = capturedThird as ScreenConfig
                val screenDetails = capturedFourth as ScreenDetails
                val onAction = capturedFifth as Function1<Any?, Unit>
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    // Only the header and body lambdas are supplied. The other content arguments
                    // are null.
                    Scaffolds.scaffold(null, null, LambdaFactory.rememberComposableLambda(528560775, CardHeaderLambda(screenState, onBack), composer), null, LambdaFactory.rememberComposableLambda(1055973616, CardBodyLambda(screenState, config, screenDetails, onAction, 0), composer), composer, 384, 32763)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Panel forwarding passes updateChangedFlags(55), where most forwarding branches pass
            // 1.
            6 -> Panels.panel(capturedFirst as UiModifier, capturedSecond as ContentState, capturedThird as Function0<Unit>, capturedFourth as Function0<Unit>, capturedFifth as Function1<Any?, Unit>, composer, ComposeUtils.updateChangedFlags(55))
            // Forwards order state, two actions, a value callback and order options, in that slot
            // order.
            7 -> g4_2.a(capturedFirst as OrderState, capturedSecond as Function0<Unit>, capturedThird as Function0<Unit>, capturedFourth as Function1<Any?, Unit>, capturedFifth as OrderOptions, composer, ComposeUtils.updateChangedFlags(1))
            // Forwards order details, an action, the order summary, order options and a value
            // callback, in that slot order.
            8 -> com.bumptech.glide.e_2.c(capturedFirst as OrderDetails, capturedSecond as Function0<Unit>, capturedThird as OrderSummary, capturedFourth as OrderOptions, capturedFifth as Function1<Any?, Unit>, composer, ComposeUtils.updateChangedFlags(1))
            9 -> {
                // Picker screen. The top bar is built from onBack with code 2, and the body
                // receives screenState and three separate change callbacks.
                val onBack = capturedFirst as Function0<Unit>
                val screenState = capturedSecond as ScreenState
                val onFirstChange = capturedThird as Function1<Any?, Unit>
                val onSecondChange = capturedFourth as Function1<Any?, Unit>
                val onThirdChange = capturedFifth as Function1<Any?, Unit>
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    Scaffolds.scaffold(null, null, LambdaFactory.rememberComposableLambda(-1293131783, TopBarLambda(2, onBack), composer), null, LambdaFactory.rememberComposableLambda(-776646366, PickerContentLambda(screenState, onFirstChange, onSecondChange, onThirdChange), composer), composer, 384, 32763)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // capturedThird is passed without a cast, so this branch accepts any value in the
            // third slot.
            10 -> SheetContent.sheetContent(capturedFirst as SheetModel, capturedSecond as UiModifier, capturedThird, capturedFourth as SheetActions, capturedFifth as GraphicsStyle, composer, ComposeUtils.updateChangedFlags(1))
            11 -> {
                // Map message item: a row holding the map preview, a spacer of 8 and a footer. It
                // uses the same node steps as the text message but has no inner box.
                val stateHolder = capturedFirst as StateHolder
                val mapItemState = capturedFourth as MapItemState
                val itemColors = capturedThird as ItemColors
                val handler = capturedSecond as MessageItemHandler
                val dialogState = capturedFifth as MutableValue
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    // Row node holding the map preview and its footer
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val modifier = EmptyModifier.INSTANCE
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, rowLocals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // As in the text branch, the key hash is written only on insertion or when the
                    // stored slot differs.
                    if (composer.inserting || composer.nextSlot() != rowKeyHash) {
                        KeyHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, rowModifier, NodeSetters.setModifier)
                    val map = mapItemState.map
                    val meta = mapItemState.meta
                    // The map click is a reference bound to handler.onMapClick and takes two
                    // arguments. It is replaced only when the handler instance changes.
                    val handlerChanged = composer.changedInstance(handler)
                    var onMapClick = composer.nextSlot()
                    val empty = Composer.Empty
                    if (handlerChanged || onMapClick === empty) {
                        val reference = handler::onMapClick
                        composer.updateSlot(reference)
                        onMapClick = reference
                    }
                    val mapClick = onMapClick as Function2<Any?, Any?, Unit>
                    // The dismiss callback wraps dialogState. It is created only when its slot is
                    // empty and is checked against nothing else, so later compositions keep the
                    // first instance.
                    var onDismiss = composer.nextSlot()
                    if (onDismiss === empty) {
                        onDismiss = MapActionLambda(dialogState, 23)
                        composer.updateSlot(onDismiss)
                    }
                    // The preview receives the state holder, the map and meta from mapItemState,
                    // the colors and both callbacks.
                    MapPreviews.mapPreview(stateHolder, map, meta, itemColors, mapClick, onDismiss as Function0<Unit>, composer, 196608)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(modifier, 8f))
                    val footerModifier = androidx.compose.foundation.layout.d_2.t(modifier, null, 3)
                    val footerState = mapItemState.footer
                    // MapFooterLambda captures handler and mapItemState, so it is rebuilt when
                    // either one reports a change.
                    val footerChanged = composer.changedInstance(handler) or composer.changed(mapItemState)
                    var onFooterClick = composer.nextSlot()
                    if (footerChanged || onFooterClick === empty) {
                        onFooterClick = MapFooterLambda(29, handler, mapItemState)
                        composer.updateSlot(onFooterClick)
                    }
                    Footers.footer(footerModifier, footerState, onFooterClick as Function0<Unit>, composer, 6, 0)
                    // Closes the row node. This branch opened only one node, so one end(true) is
                    // enough.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> WorkflowViews.workflowView(capturedFirst as UiModifier, capturedSecond as WorkflowState, capturedThird as Function0<Unit>, capturedFourth as Function1<Any?, Unit>, capturedFifth as Function1<Any?, Unit>, composer, ComposeUtils.updateChangedFlags(7))
            13 -> {
                // Location option rendered with the constraint helpers. Unlike the card, it starts
                // from the empty modifier and has no border or click handling.
                val locationState = capturedFirst as LocationState
                val context = capturedFifth as Context
                val locationColors = capturedThird as LocationColors
                val dialogState = capturedFourth as MutableValue
                val handler = capturedSecond as MessageItemHandler
                if (composer.skipping(changed and 1, changed and 3 != 2)) {
                    // Remembered constraint-layout measurer, scope and state
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    var measurerSlot = composer.nextSlot()
                    val empty = Composer.Empty
                    if (measurerSlot === empty) {
                        measurerSlot = LayoutMeasurer()
                        composer.updateSlot(measurerSlot)
                    }
                    composer.end(false)
                    val measurer = measurerSlot as LayoutMeasurer
                    composer.startReplaceableGroup(-3687241)
                    var scopeSlot = composer.nextSlot()
                    if (scopeSlot === empty) {
                        scopeSlot = LayoutScope()
                        composer.updateSlot(scopeSlot)
                    }
                    composer.end(false)
                    val scope = scopeSlot as LayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var stateSlot = composer.nextSlot()
                    if (stateSlot === empty) {
                        stateSlot = androidx.compose.runtime.d_2.j(false)
                        composer.updateSlot(stateSlot)
                    }
                    composer.end(false)
                    val pair = ConstraintPolicies.measurePolicy(scope, stateSlot as MutableValue, measurer, composer)
                    val rules = pair.first as MeasureRules
                    val onHelpersChanged = pair.second as Function0<Unit>
                    // The semantics lambda wraps the same measurer that measurePolicy uses, with
                    // code 7 instead of the card's 2.
                    val semanticsLambda = MeasurerSemanticsLambda(measurer, 7)
                    // The content lambda receives the scope, the helpers callback and all five
                    // captured values.
                    Layouts.layout(
                        SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, semanticsLambda),
                        LambdaFactory.composableLambda(composer, -819894182, OptionContentLambda(scope, onHelpersChanged, locationState, context, locationColors, dialogState, handler, 2)),
                        rules,
                        composer,
                        48,
                    )
                    // Closes the outer replaceable group opened before the helpers.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Domain list: an item list, content state and three value callbacks, forwarded in
            // that order.
            14 -> DomainLists.domainList(capturedFirst as ItemList, capturedSecond as ContentState, capturedThird as Function1<Any?, Unit>, capturedFourth as Function1<Any?, Unit>, capturedFifth as Function1<Any?, Unit>, composer, ComposeUtils.updateChangedFlags(1))
            // Category list: two item lists and three value callbacks. The else branch after it
            // handles every remaining variant.
            15 -> DomainLists.categoryList(capturedFirst as ItemList, capturedSecond as ItemList, capturedThird as Function1<Any?, Unit>, capturedFourth as Function1<Any?, Unit>, capturedFifth as Function1<Any?, Unit>, composer, ComposeUtils.updateChangedFlags(1))
            else -> PostSelection.postSelection(capturedFirst as UiModifier, capturedSecond as PostSelectionVs, capturedThird as ItemList, capturedFourth as Function1<Any?, Unit>, capturedFifth as Function1<Any?, Unit>, composer, ComposeUtils.updateChangedFlags(1))
        }
    }
}
