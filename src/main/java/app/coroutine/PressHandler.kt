/*
 * Tracks at most one pending interaction and reports its start and end to source. Main-pass
 * pointer events of type 4 and 5 launch coroutines that start or stop it through the companion
 * functions, while E and F0 end it synchronously. The pending field guards duplicates: a start
 * emits only when nothing is pending, and each end that emits also clears it.
 */
package app.coroutine

import kotlinx.coroutines.launch

class PressHandler : n1.o_2(), l2.w1_2 {
    lateinit var source: e0.i_2
    var pending: e0.f_2? = null

    override fun E() {
        this.cancelPending()
    }

    override fun F0() {
        this.cancelPending()
    }

    /**
     * Uses source.b rather than the companion's source.a, because E and F0 are not suspending and
     * call this directly.
     */
    fun cancelPending() {
        val interaction = this.pending
        if (interaction != null) {
            val exit = e0.g_2(interaction)
            this.source.b(exit)
            this.pending = null
        }
    }

    override fun z(event: f2.l, pass: f2.m_2, bounds: Long) {
        // Events from any other pass are ignored, so each event triggers at most one launch.
        if (pass === f2.m_2.Main) {
            // Event type 4 starts the pending interaction, type 5 ends it
            val type = event.d
            if (type == 4) {
                this.A0().launch(block = CollectLambda(this, 0))
                return
            }
            if (type == 5) {
                this.A0().launch(block = CollectLambda(this, 1))
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun stopCollect(handler: PressHandler) {
            val interaction = handler.pending
            if (interaction != null) {
                val exit = e0.g_2(interaction)
                handler.source.a(exit)
                handler.pending = null
            }
        }

        @JvmStatic
        suspend fun startCollect(handler: PressHandler) {
            // A second start while one is pending is dropped, so source never sees two starts
            // before an end.
            if (handler.pending == null) {
                val interaction = e0.f_2()
                handler.source.a(interaction)
                handler.pending = interaction
            }
        }
    }
}
