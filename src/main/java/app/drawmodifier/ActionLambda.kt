/*
 * Implements one function type whose behaviour is chosen by an integer tag. Each branch casts its
 * argument and the captured value to the types it needs, then does one action: copying shadow or
 * layer settings into a layer scope, clipping before a layer draws, building an OKLAB colour, or
 * handing a credential error to an executor. The casts are unchecked, so a tag paired with the
 * wrong captured value fails with ClassCastException only when invoked. The secondary constructor
 * fixes the tag for wrapping a function of Long.
 */
package app.drawmodifier

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.credentials.exceptions.GetCredentialException
import app.callbacks.ComposeState
import app.canvas.CanvasContext
import app.canvasstate.CanvasState
import app.catalog.ItemGroup
import app.catalog.KeyedItem
import app.colors.ColorAdjustment
import app.context.ContextHolder
import app.credentials.CredentialErrorTask
import app.credentials.CredentialRequest
import app.credentials.legacy.LegacyCredentialErrorTask
import app.credentials.legacy.LegacyCredentialRequest
import app.database.DensityScope
import app.drawscope.ContentScope
import app.drawscope.DrawingScope
import app.graphics.LayerScope
import app.graphics.LayerSettings
import app.graphics.colorOf
import app.graphics.colorspace.ColorSpace
import app.range.ColorSpaces
import app.keys.ItemKey
import app.layers.GraphicsLayerNode
import app.observe.ObservedState
import app.observe.StateNode
import app.scroll.ScrollController
import app.scroll.ScrollMode
import app.semantics.RoleValue
import app.semantics.SemanticsReceiver
import app.semantics.setRole
import app.unit.IntOffset
import app.unit.PackedSize

/**
 * Shared implementation of several single-argument lambdas; [kind] selects the body
 * and [captured] holds the value the lambda closes over.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Wraps a function of Long with tag 17, whose branch converts any Number argument with toLong
     * before calling it, so a Double 2.9 arrives as 2.
     */
    constructor(function: (Long) -> Any?) : this(function, 17)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Calls the captured block before drawContent, so the block's drawing is issued first.
        0 -> {
            val scope = arg as ContentScope
            (captured as (ContentScope) -> Unit)(scope)
            (scope as DensityScope).drawContent()
            Unit
        }
        1 -> {
            val scope = arg as LayerScope
            val element = captured as ShadowGraphicsLayerElement
            val elevation = element.b
            // The element's b value is scaled by the layer density, e.g. 4 at density 2.5 gives
            // shadowElevation 10.
            scope.shadowElevation = scope.graphicsDensity.density * elevation
            scope.shape = element.c
            scope.clip = element.d
            scope.ambientShadowColor = element.e
            scope.spotShadowColor = element.f
            Unit
        }
        2 -> {
            (arg as SemanticsReceiver).setRole((captured as RoleValue).value)
            Unit
        }
        3 -> {
            (arg as MutableList<Float>).add((captured as () -> Float)())
            true
        }
        4 -> {
            val key = arg as ItemKey
            (captured as ItemGroup).items.find { it is KeyedItem && it.key == key } as KeyedItem?
        }
        5 -> {
            (arg as Number).toFloat()
            ScrollController.stateOf(captured as ScrollController).withMode(ScrollMode.DEFAULT)
        }
        6 -> {
            val scope = arg as LayerScope
            val settings = captured as LayerSettings
            scope.scaleX = settings.scaleX
            scope.scaleY = settings.scaleY
            scope.alpha = settings.alpha
            // Translation and X/Y rotation are reset to zero rather than read from the settings.
            scope.translationX = 0.0f
            scope.translationY = 0.0f
            scope.shadowElevation = settings.shadowElevation
            scope.rotationX = 0.0f
            scope.rotationY = 0.0f
            scope.rotationZ = settings.rotationZ
            val cameraDistance = settings.cameraDistance
            // The 0x800 bit and cameraDistance are touched only when the value differs, so
            // re-applying the same distance does not mark it as mutated.
            if (scope.cameraDistance != cameraDistance) {
                // flag the camera distance as changed
                scope.mutatedFields = scope.mutatedFields or 0x800
                scope.cameraDistance = cameraDistance
            }
            scope.transformOrigin = settings.transformOrigin
            scope.shape = settings.shape
            scope.clip = settings.clip
            scope.ambientShadowColor = settings.ambientShadowColor
            scope.spotShadowColor = settings.spotShadowColor
            Unit
        }
        // Kinds 7 to 9 share this body: an argument identical to the captured object prints as
        // "(this)" instead of rendering that object inside its own string.
        7 -> if (arg === captured) "(this)" else arg.toString()
        8 -> if (arg === captured) "(this)" else arg.toString()
        9 -> if (arg === captured) "(this)" else arg.toString()
        10 -> {
            val error = arg as GetCredentialException
            val request = captured as CredentialRequest
            // The error is not handled here; a CredentialErrorTask built from the request, the
            // error and 0 is passed to the request's executor, so handling runs wherever that
            // executor runs it.
            request.executor().execute(CredentialErrorTask(request, error, 0))
            Unit
        }
        11 -> {
            val scope = arg as DrawingScope
            val layer = captured as GraphicsLayerNode
            val clipPath = layer.clipPath
            // Clipping needs all three conditions; if any is missing the layer draws unclipped.
            if (layer.clipEnabled && layer.clipReady && clipPath != null) {
                val context = scope.drawContext()
                val size = context.size()
                // Canvas state is saved before clipping, and the finally restores it with the size
                // read beforehand, so the clip never leaks into later drawing, even when drawLayer
                // throws.
                context.canvas().save()
                try {
                    ((context.owner as ContextHolder).context as CanvasContext).canvas().clipPath(clipPath)
                    layer.drawLayer(scope)
                } finally {
                    CanvasState.restore(context, size)
                }
            } else {
                layer.drawLayer(scope)
            }
            Unit
        }
        12 -> {
            val components = arg as ColorAdjustment
            // Each component is clamped before conversion, e.g. lightness 1.3 becomes 1.0 and
            // component A -0.7 becomes -0.5; the OKLAB colour is then converted into the captured
            // colour space.
            val lightness = components.lightness.coerceIn(0.0f, 1.0f)
            val componentA = components.componentA.coerceIn(-0.5f, 0.5f)
            val componentB = components.componentB.coerceIn(-0.5f, 0.5f)
            val alpha = components.alpha.coerceIn(0.0f, 1.0f)
            colorOf(lightness, componentA, componentB, alpha, ColorSpaces.OKLAB).convert(captured as ColorSpace)
        }
        13 -> {
            (arg as LayerScope).alpha = ((captured as ComposeState<*>).value as Number).toFloat()
            Unit
        }
        14 -> {
            val packed = (arg as PackedSize).packedValue
            // The upper 32 bits of the packed size go through the captured function and form the
            // upper half of the offset, with the lower half 0; e.g. upper half 100 and { it / 2 }
            // give 50 shl 32.
            val offset = ((captured as (Int) -> Int)((packed shr 32).toInt()).toLong() shl 32) or (0L and 0xffffffffL)
            IntOffset(offset)
        }
        15 -> {
            val packed = (arg as PackedSize).packedValue
            // Same packing as kind 14.
            val offset = ((captured as (Int) -> Int)((packed shr 32).toInt()).toLong() shl 32) or (0L and 0xffffffffL)
            IntOffset(offset)
        }
        16 -> {
            val error = arg as GetCredentialException
            val request = captured as LegacyCredentialRequest
            // Legacy counterpart of kind 10, with the same executor hand-off.
            request.executor().execute(LegacyCredentialErrorTask(request, error, 0))
            Unit
        }
        17 -> (captured as (Long) -> Any?)((arg as Number).toLong())
        else -> {
            // Any tag outside 0 to 17 lands here: the node is updated with the state before its
            // optional listener receives it.
            val state = arg as ObservedState
            val node = captured as StateNode
            node.update(state)
            node.listener?.invoke(state)
            Unit
        }
    }
}
