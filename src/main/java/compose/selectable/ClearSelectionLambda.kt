/*
 * Shared one-argument lambda that stores Unit under SemanticsKeys.unitFlag in the semantics
 * configuration it receives and returns Unit. The instance field holds the single copy to reuse.
 */
package compose.selectable

import kotlin.jvm.internal.Lambda
import semantics.SemanticsConfig
import semantics.SemanticsDelegates
import semantics.SemanticsKeys
import semantics.SemanticsReceiver

class ClearSelectionLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // The receiver must also be a SemanticsConfig, or the later cast throws.
        val receiver = value as SemanticsReceiver
        val properties = SemanticsDelegates.properties
        val key = SemanticsKeys.unitFlag
        val config = receiver as SemanticsConfig
        val unit = Unit
        config.set(key, unit)
        return unit
    }

    companion object {
        @JvmField
        val instance = ClearSelectionLambda(1)
    }
}
