/*
 * Provides five composable bodies in one Function2 class, chosen by kind. Each body runs only when
 * composer.shouldExecute accepts the changed flags; otherwise it calls skipToGroupEnd. Kind 0
 * draws the message meta overlay bound to the video ref. Kind 1 emits a column holding a filling
 * box with the top content and an aligned box with the bottom content under provided color and
 * type tokens. Kind 2 draws a panel handle, kind 3 builds a multi-content layout from three slots
 * with a remembered layout state, and any other kind wraps content in an offset box. Nodes are
 * emitted by starting a reusable node, creating or reusing it, and then setting its properties
 * before emitting children.
 */
package app.chat.invideomessage

import colors.ColorValues
import com.google.android.gms.internal.measurement.r4_2
import components.ColorTokens
import components.ComposeHelpers
import components.ContentPairLambda
import components.MotionSchemes
import components.OffsetBlockLambda
import components.PaddingDefaults
import components.PanelColors
import components.PanelDefaults
import components.PanelLayout
import components.PanelPaddings
import components.PanelState
import components.PanelStyle
import components.ScaffoldLayoutState
import components.ScaffoldMeasurePolicy
import components.ScaffoldScope
import components.TypeTokens
import app.compose.lambda.ComposableLambda
import composable.ComposableLambdas
import constraints.ConstraintRef
import app.lambdas.ConstraintState
import layout.ContentList
import app.compose.layout.MeasurePolicy
import layout.MultiContentMeasurePolicy
import layout.MultiContentPolicy
import layoutcore.Arrangements
import layoutcore.BoxPolicies
import layoutcore.ColumnPolicies
import layoutcore.StackScope
import listutil.Lists
import motion.OffsetState
import nodes.NodeOps
import overlays.MetaOverlay
import providers.ContentProviders
import app.callbacks.Composer
import runtime.ComposerDefaults
import runtime.Updater
import slots.SlotLambda
import tokens.MotionTokens
import tokens.SectionTokens
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierSupport

/**
 * first, second and third hold untyped captures whose types depend on kind. For 0 they are the
 * meta ref, the video ref and the message. For 1 they are the top content, a two-argument function
 * and the bottom content. For 2 they are the panel state, colors and style. For 3 they are three
 * composable lambdas. For any other kind they are an offset state, content and a scaffold scope.
 */
class InVideoMessageSectionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the kind 0 overlay body, storing the meta ref as first, the video ref as second and
     * the message as third.
     */
    constructor(
        scope: ConstraintState,
        first: ConstraintRef,
        second: ConstraintRef,
        third: InVideoMessageVs,
    ) : this(first, second, third, 0)

    /**
     * The empty sentinel, the default box alignment and the empty modifier are read once, up
     * front, for every branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val empty = ComposerDefaults.empty
        val boxAlignment = Alignments.defaultAlignment
        val modifier = EmptyModifier.instance
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val videoRef = second as ConstraintRef
                // When shouldExecute rejects the changed flags, the group is skipped and the
                // overlay is not redrawn.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val metaRef = first as ConstraintRef
                    val videoChanged = composer.changed(videoRef)
                    var metaConstraints = composer.rememberedValue()
                    // The meta constraints capture videoRef and are rebuilt when it changes; the
                    // Int 1 sets them apart from the other AlignToRefLambda uses.
                    if (videoChanged || metaConstraints === empty) {
                        metaConstraints = AlignToRefLambda(videoRef, 1)
                        composer.updateRememberedValue(metaConstraints)
                    }
                    val metaModifier =
                        ConstraintState.constrainAs(modifier, metaRef, metaConstraints as (Any?) -> Any?)
                    val meta = (third as InVideoMessageVs).meta
                    val foreground = ColorValues.foreground
                    // The overlay background is the scrim base at 0.4 alpha, and the foreground
                    // color is passed alongside it.
                    MetaOverlay.show(
                        meta,
                        metaModifier,
                        ColorValues.withAlpha(0.4f, ColorValues.scrimBase),
                        foreground,
                        0L,
                        composer,
                        3456,
                        16,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The column holds two boxes: the top content fills the first, and the bottom
                    // content sits in a second box aligned to the overlay alignment with content
                    // padding.
                    val arrangement = Arrangements.top
                    val topContent = first as ComposableLambda
                    val function = second as (Any?, Any?) -> Any?
                    val bottomContent = third as ComposableLambda
                    val columnPolicy = ColumnPolicies.create(arrangement, Alignments.horizontalAlignment, composer, 6)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val columnModifier = ModifierSupport.materialize(composer, modifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    // On the first composition a new node is created with NodeOps.constructor; on
                    // later passes the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    Updater.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current hash; the measure policy, local map and modifier are handed
                    // to Updater.set on every pass.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposeHelpers.updateKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.set(composer, columnModifier, setModifier)

                    val stackScope = StackScope.instance
                    val fillModifier = stackScope.fill(modifier, false)
                    val firstBoxPolicy = BoxPolicies.create(boxAlignment, false)
                    val firstBoxHash = composer.compoundKeyHash.hashCode()
                    val firstBoxLocalMap = composer.currentLocalMap()
                    val firstBoxModifier = ModifierSupport.materialize(composer, fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, firstBoxPolicy, setMeasurePolicy)
                    Updater.set(composer, firstBoxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != firstBoxHash) {
                        ComposeHelpers.updateKeyHash(firstBoxHash, composer, firstBoxHash, setKeyHash)
                    }
                    Updater.set(composer, firstBoxModifier, setModifier)
                    // The top content is invoked with the stack scope as receiver, and end(true)
                    // then closes the first box node.
                    topContent.invoke(stackScope, composer, 6)
                    composer.end(true)

                    val alignedModifier = androidx.compose.foundation.layout.a_2.l(
                        stackScope.align(modifier, Alignments.overlayAlignment),
                        PaddingDefaults.content,
                    )
                    val secondBoxPolicy = BoxPolicies.create(boxAlignment, false)
                    val secondBoxHash = composer.compoundKeyHash.hashCode()
                    val secondBoxLocalMap = composer.currentLocalMap()
                    val secondBoxModifier = ModifierSupport.materialize(composer, alignedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, secondBoxPolicy, setMeasurePolicy)
                    Updater.set(composer, secondBoxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != secondBoxHash) {
                        ComposeHelpers.updateKeyHash(secondBoxHash, composer, secondBoxHash, setKeyHash)
                    }
                    Updater.set(composer, secondBoxModifier, setModifier)
                    // The bottom content is paired with function in a remembered ContentPairLambda
                    // and emitted under the section's resolved color and typography tokens.
                    ContentProviders.provide(
                        ColorTokens.resolve(SectionTokens.colorKey, composer),
                        TypeTokens.resolve(SectionTokens.typographyKey, composer),
                        ComposableLambdas.remember(-1103927529, ContentPairLambda(function, bottomContent, 3), composer),
                        composer,
                        384,
                    )
                    // The first end closes the second box node and the second closes the column
                    // node.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val panelState = first as PanelState
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The handle takes the panel's current value and the size from its layout
                    // state, with colors, padding and shape from the captures; layout.value must
                    // hold a PanelLayout or the cast fails.
                    PanelDefaults.instance.handle(
                        panelState.current(),
                        (panelState.layout.value as PanelLayout).size,
                        second as PanelColors,
                        androidx.compose.foundation.layout.a_2.l(modifier, PanelPaddings.handle),
                        (third as PanelStyle).shape,
                        composer,
                        199680,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val motionSpec = MotionSchemes.spec(MotionTokens.DefaultSpatial, composer)
                    var storedState = composer.rememberedValue()
                    // The layout state is created from the motion spec only on the first
                    // composition and kept in its slot afterwards.
                    if (storedState === empty) {
                        storedState = ScaffoldLayoutState(motionSpec)
                        composer.updateRememberedValue(storedState)
                    }
                    val layoutState = storedState as ScaffoldLayoutState
                    val fillModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // The third slot is wrapped in a remembered SlotLambda that also receives the
                    // layout state, while the first two are used as they are.
                    val contents = Lists.of(
                        arrayOf<Function2<*, *, *>>(
                            first as ComposableLambda,
                            second as ComposableLambda,
                            ComposableLambdas.remember(
                                -1333331860,
                                SlotLambda(6, third as ComposableLambda, layoutState),
                                composer,
                            ),
                        ),
                    )
                    var storedPolicy = composer.rememberedValue()
                    // The content policy and the measure policy wrapping it are each stored once
                    // and both rest on the same layout state; the order of these three remembered
                    // reads must stay fixed.
                    if (storedPolicy === empty) {
                        storedPolicy = ScaffoldMeasurePolicy(layoutState)
                        composer.updateRememberedValue(storedPolicy)
                    }
                    val contentPolicy = storedPolicy as MultiContentPolicy
                    // The content list and its composable wrapper are rebuilt on every pass from
                    // the freshly assembled slots.
                    val contentList = ContentList(0, contents)
                    val content = ComposableLambda(contentList, -1953651383, true)
                    var storedMeasurePolicy = composer.rememberedValue()
                    if (storedMeasurePolicy === empty) {
                        storedMeasurePolicy = MultiContentMeasurePolicy(contentPolicy)
                        composer.updateRememberedValue(storedMeasurePolicy)
                    }
                    val measurePolicy = storedMeasurePolicy as MeasurePolicy
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val layoutModifier = ModifierSupport.materialize(composer, fillModifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // As in the column, the key hash is written only on insert or when it differs
                    // from the stored value.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposeHelpers.updateKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.set(composer, layoutModifier, NodeOps.setModifier)
                    r4_2.r(0, composer, content, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The box modifier wraps an OffsetBlockLambda built over offsetState; content
                    // is then invoked with the scaffold scope as receiver, and end(true) closes
                    // the box.
                    val offsetState = first as OffsetState
                    val offsetModifier = ModifierSupport.withBlock(modifier, OffsetBlockLambda(offsetState, 1))
                    val content = second as ComposableLambda
                    val scaffoldScope = third as ScaffoldScope
                    val boxPolicy = BoxPolicies.create(boxAlignment, false)
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val boxModifier = ModifierSupport.materialize(composer, offsetModifier)
                    val constructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposeHelpers.updateKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.set(composer, boxModifier, NodeOps.setModifier)
                    content.invoke(scaffoldScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch falls through to here and returns Unit.
        return Unit
    }
}
