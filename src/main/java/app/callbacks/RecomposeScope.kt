package app.callbacks

import androidx.compose.runtime.ScopeUpdateScope

/**
 * What [Composer.endRestartGroup] returns: the app sets the block that recomposes the group as a field
 * (block, updateBlock, d or updateScope); the runtime's restart scope runs whichever is set.
 */
abstract class RecomposeScope : ScopeUpdateScope {
    @JvmField var block: Function2<*, *, *>? = null
    @JvmField var updateBlock: Function2<*, *, *>? = null
    @JvmField var d: Function2<*, *, *>? = null
    @JvmField var updateScope: Function2<*, *, *>? = null

    override fun updateScope(block: Function2<androidx.compose.runtime.Composer, Int, Unit>) {
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    fun restart(composer: Any?, flags: Int) {
        val update = (block ?: updateBlock ?: d ?: updateScope) as Function2<Any?, Any?, Any?>?
        update?.invoke(composer, flags)
    }
}

abstract class r0_2 : RecomposeScope()

abstract class RestartScope : r0_2()

abstract class RestartGroupScope : RestartScope()

/** The one concrete scope holder; made by [Composer.endRestartGroup]. The names above and a1.b2_2 are the same type. */
class b2_2 : a1.b2_2()
