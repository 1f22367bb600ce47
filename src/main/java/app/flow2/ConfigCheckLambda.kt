/*
 * Acts as one function whose behaviour depends on kind, and the companion holds one shared
 * instance for each kind from 0 to 5. Kind 0 reads the Context from the composition locals and
 * picks its result from the leanback feature check. Kind 4 tests a pointer change's type, and kind
 * 2 returns true for any pointer change. Kinds 1, 3 and 5 only cast their argument and return
 * Unit.
 */
package app.flow2

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import app.compose.lambda.CompositionLocals
import app.callbacks.ComposeUtils
import app.geometry.BoxedOffset
import app.ui.pointer.PointerChange

class ConfigCheckLambda(val kind: Int) : (Any?) -> Any? {

    companion object {
        val INSTANCE_LEANBACK = ConfigCheckLambda(0)
        val INSTANCE_SIZE = ConfigCheckLambda(1)
        val INSTANCE_VISIBLE = ConfigCheckLambda(2)
        val INSTANCE_TIME = ConfigCheckLambda(3)
        val INSTANCE_NOT_EXPANDED = ConfigCheckLambda(4)
        val INSTANCE_SCALE = ConfigCheckLambda(5)
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val node = p1 as CompositionLocals
                val context = ComposeUtils.get(node, LocalContext) as Context
                return if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                    FeatureFlag.NOT_LEANBACK
                } else {
                    ConnectedStatus.CONNECTED
                }
            }
            1 -> {
                (p1 as BoxedOffset).packedValue
                return Unit
            }
            2 -> {
                p1 as PointerChange
                return true
            }
            3 -> {
                (p1 as Number).toLong()
                return Unit
            }
            // For example, a change of type 1 yields true and a change of type 2 yields false.
            4 -> return (p1 as PointerChange).type != 2
            else -> {
                (p1 as Number).toFloat()
                return Unit
            }
        }
    }
}
