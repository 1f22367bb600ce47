/*
 * Emits one box layout node and runs the content lambda inside it, wrapped in two composition
 * locals. The node's modifier applies size bounds, built from the IconComposables minimums and
 * spacing, and then IconComposables.PADDING. The two locals are a Color2 built from color and a
 * text style read from TypographyTokens.CONTENT_STYLE. If the composer says the group need not
 * run, it is skipped as a whole. Otherwise the node is set up in a fixed order: start a reusable
 * node, create or reuse it, set measure policy, locals scope, key hash and modifier, provide
 * locals around content, and close the node.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.callbacks.Composer
import app.callbacks.ComposeUtils
import app.callbacks.ProvidedValue
import app.compose.lambda.ComposableLambdaImpl
import app.database.ComposeNodeSetters
import app.drawing.Color2
import app.layout.BoxMeasurePolicies
import app.tokens.TypographyTokens
import filter.combinators.Alignment
import filter.combinators.BoxLayout
import filter.combinators.ModifierCompanion
import kotlin.jvm.functions.Function2

class PaddedLayoutLambda(
    private val spacing: Float,
    private val color: Long,
    private val content: ComposableLambdaImpl
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of changed is passed as is, and the flag is true unless the low two bits equal 2.
        // With changed = 2 the call gets 0 and false; with changed = 3 it gets 1 and true.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val m = PaddingKt.padding(
                SizeKt.sizeIn(
                    ModifierCompanion.Default,
                    IconComposables.MIN_WIDTH,
                    IconComposables.MIN_HEIGHT,
                    spacing,
                    0f,
                    8
                ),
                IconComposables.PADDING
            )

            // Children of this box are aligned to TopStart; the second argument is false.
            val boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)

            // The key hash and locals scope are captured before startReusableNode, so they
            // describe the enclosing position rather than the new node.
            val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalScope()

            // The size and padding chain is resolved against the composer before it is stored on
            // the node below.
            val materialized = BoxLayout.materialize(composer, m)

            val constructor = ComposeNodeSetters.CONSTRUCTOR

            // Every set call up to endNode targets this node. createNode runs only while
            // inserting; on recomposition the existing node is reused.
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

            // Store the composite key hash when inserting or when it changed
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

            // Exactly two slots are filled, index 0 with the colour and index 1 with the text
            // style, and both are provided together around content.
            val compositionLocals = arrayOfNulls<ProvidedValue>(2)
            // The text style is read through the composer at this point, inside the open node.
            val textStyle = TextStyleLocal.read(
                TypographyTokens.CONTENT_STYLE, composer
            )
            compositionLocals[0] = ConversationLabelsRequest.LOCAL.provides(
                Color2(
                    color
                )
            )
            compositionLocals[1] = AlertDialogButton.LOCAL.provides(textStyle)

            ComposeUtils.CompositionLocalProvider(
                compositionLocals,
                content,
                composer,
                8
            )

            // This must come after CompositionLocalProvider so that content's children attach to
            // this box before it closes.
            composer.endNode(true)
        } else {
            // The branch emits no node, so the group and everything it emitted before are kept as
            // they were.
            composer.skipToGroupEnd()
        }
    }
}
