/*
 * Single-argument lambda that dispatches on index to one of six small behaviours, and the
 * companion holds one shared instance for each index from 0 to 5. The argument is cast to the type
 * each case expects, so passing another type throws ClassCastException. Indexes 0, 1, 2 and 4
 * return Unit, while 3 and the default case return a built object, or null for index 3.
 */
package app.coroutine

import app.compose.lambda.CompositionLocals
import app.database.DensityScope
import app.properties.DrawAnimation
import app.properties.DrawDefaults
import app.properties.PropertyReceiver
import app.runtime.LocalReads
import app.ui.locals.UiLocals
import app.unit.Density
import android.content.Context
import r8.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda

class InstanceDispatchLambda(arity: Int, private val index: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val output = Unit
            when (index) {
                0 -> {
                val p1 = p1 as DensityScope
                p1.drawContent()
                return output
                }
                // Indexes 1 and 2 ignore their argument and only return Unit.
                1 -> {
                return output
                }
                2 -> {
                return output
                }
                3 -> {
                val p1 = p1 as CompositionLocals
                val context = LocalReads.currentValueOf(p1, AndroidCompositionLocals_androidKt.b) as Context
                val density = LocalReads.currentValueOf(p1, UiLocals.localDensity) as Density
                // When PainterLocals.local has no value, the result is null instead of a
                // DensityHolder.
                val value = LocalReads.currentValueOf(p1, PainterLocals.local) as PainterHolderLocal?
                val result = if (value == null) null else DensityHolder(context, density, value.color, value.padding)
                return result
                }
                4 -> {
                val p1 = p1 as PropertyReceiver
                val image = DrawAnimation.preset
                val transform = DrawDefaults.property
                // Writes the preset from DrawAnimation into DrawDefaults.property on the receiver.
                transform.setValue(p1, image)
                return output
                }
                else -> {
                val p1 = p1 as Int
                val owner = TimedOwner(p1)
                return owner
                }
            }
    }

    companion object {
        @JvmField
        val DRAW_CONTENT = InstanceDispatchLambda(1, 0)

        @JvmField
        val PLACE_NOTHING = InstanceDispatchLambda(1, 1)

        @JvmField
        val IGNORE_LONG = InstanceDispatchLambda(1, 2)

        @JvmField
        val FROM_LOCALS = InstanceDispatchLambda(1, 3)

        @JvmField
        val SET_PROPERTY = InstanceDispatchLambda(1, 4)

        @JvmField
        val CREATE_TIMED_OWNER = InstanceDispatchLambda(1, 5)
    }
}
