/*
 * Wraps content in one box layout node whose shape depends on kind. Kind 0 gives a padded box with
 * weight 1, not filling, aligned to the horizontal centre. Kind 1 gives a box with weight 1 that
 * fills. Any other kind gives a box with the default modifier and centre alignment for its
 * children. Each branch skips its group when the composer says it need not run. Otherwise each
 * branch builds and materializes its modifier, starts a reusable node, sets measure policy, locals
 * scope, key hash and modifier, and then passes content to HashUtils.invokeAndEndNode.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import app.callbacks.Composer
import app.callbacks.ComposeUtils
import app.checks.Preconditions
import app.database.ComposeNodeSetters
import app.helpers.HashUtils
import app.layout.BoxMeasurePolicies
import filter.combinators.Alignment
import filter.combinators.BoxLayout
import filter.combinators.ModifierCompanion
import kotlin.jvm.functions.Function2

/**
 * kind selects one of the three branches in invoke; content is the composable placed inside the
 * emitted box.
 */
class WeightedContentLambda(
    private val kind: Int,
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 1 is tested last, so every kind other than 0 and 1, for example 2 or -1, takes the
     * middle branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // The flag is false only when the low two bits of changed are 2; for example, changed
            // = 6 gives bit 0 = 0 and false.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Always false: the weight is a positive constant
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 without fill, centered horizontally
                val m = PaddingKt.padding(
                    LayoutWeightElement(
                        1f, false
                    ),
                    EmailCreator.PADDING
                ).then(HorizontalAlignElement(Alignment.CenterHorizontally))

                // The modifier chain for kind 0 is weight, then padding, then horizontal
                // alignment. The box's own children are still placed at TopStart.
                val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)

                // This is captured before the node starts, as in the other two branches, so the
                // hash belongs to the enclosing position.
                val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalScope()

                // The whole weight, padding and alignment chain is resolved here, before the node
                // exists, and is stored on the node only after the key hash.
                val materialized = BoxLayout.materialize(composer, m)

                val constructor = ComposeNodeSetters.CONSTRUCTOR

                // createNode runs only on first insertion; on later passes the node already in the
                // slot table is reused with useNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(
                    composer,
                    boxMeasurePolicy,
                    ComposeNodeSetters.SET_MEASURE_POLICY
                )
                ComposeUtils.set(
                    composer,
                    currentCompositionLocalMap,
                    ComposeNodeSetters.SET_DENSITY
                )

                // The hash is written on insertion and rewritten whenever the stored slot differs
                // from the current value.
                if (composer.inserting || composer.nextSlot() != compositeKeyHashCode) {
                    StringCodec.setCompositeKeyHash(
                        compositeKeyHashCode,
                        composer,
                        compositeKeyHashCode,
                        ComposeNodeSetters.SET_COMPOSITE_KEY
                    )
                }
                ComposeUtils.set(
                    composer,
                    materialized,
                    ComposeNodeSetters.SET_MODIFIER
                )

                // Content is handed over only after all four setters have run, so it starts inside
                // a fully configured node.
                HashUtils.invokeAndEndNode(0, content, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
        } else if (kind != 1) {
            // This branch is reached for every kind except 0 and 1.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Unlike the other two branches, this box centres its children.
                val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)

                val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalScope()

                // No weight, padding or alignment is added here; the default modifier is
                // materialized as it is.
                val m = BoxLayout.materialize(
                    composer,
                    ModifierCompanion.Default
                )

                val constructor = ComposeNodeSetters.CONSTRUCTOR

                // The same create-or-reuse step as in kind 0, so switching between branches does
                // not change how the node itself is set up.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(
                    composer,
                    boxMeasurePolicy,
                    ComposeNodeSetters.SET_MEASURE_POLICY
                )
                ComposeUtils.set(
                    composer,
                    currentCompositionLocalMap,
                    ComposeNodeSetters.SET_DENSITY
                )

                // The key hash check is the same as in kind 0: it is written when inserting or
                // when the slot value differs.
                if (composer.inserting || composer.nextSlot() != compositeKeyHashCode) {
                    StringCodec.setCompositeKeyHash(
                        compositeKeyHashCode,
                        composer,
                        compositeKeyHashCode,
                        ComposeNodeSetters.SET_COMPOSITE_KEY
                    )
                }
                ComposeUtils.set(
                    composer,
                    m,
                    ComposeNodeSetters.SET_MODIFIER
                )

                // Content runs inside the centred box after its default modifier is set.
                HashUtils.invokeAndEndNode(0, content, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            // This is the kind 1 branch, which has the same skip test as the other two.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Always false: the weight is a positive constant
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill
                val m = LayoutWeightElement(1f, true)

                // Children are placed at TopStart, while the filling weight sizes the box within
                // its parent.
                val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)

                val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalScope()

                // Only the weight element is materialized; this branch adds no padding or
                // alignment.
                val materialized = BoxLayout.materialize(composer, m)

                val constructor = ComposeNodeSetters.CONSTRUCTOR

                // A reusable node is started here too, before any setter, in the same order as the
                // other branches.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(
                    composer,
                    boxMeasurePolicy,
                    ComposeNodeSetters.SET_MEASURE_POLICY
                )
                ComposeUtils.set(
                    composer,
                    currentCompositionLocalMap,
                    ComposeNodeSetters.SET_DENSITY
                )

                // The composite key hash is updated here under the same condition as in the other
                // two branches.
                if (composer.inserting || composer.nextSlot() != compositeKeyHashCode) {
                    StringCodec.setCompositeKeyHash(
                        compositeKeyHashCode,
                        composer,
                        compositeKeyHashCode,
                        ComposeNodeSetters.SET_COMPOSITE_KEY
                    )
                }
                ComposeUtils.set(
                    composer,
                    materialized,
                    ComposeNodeSetters.SET_MODIFIER
                )

                // Content is invoked last, after the node's modifier has been set.
                HashUtils.invokeAndEndNode(0, content, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
