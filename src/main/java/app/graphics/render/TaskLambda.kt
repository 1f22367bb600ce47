/*
 * Runs one of three deferred tasks chosen by kind. Kind 0 returns b(value) on an h0_2 target, and
 * kind 1 passes value to u on the placement scope reached through the v0_2 target and returns
 * Unit. Any other kind sends a ping on the webSocket target and returns value.
 */
package app.graphics.render

import com.google.android.gms.internal.measurement.r4_2
import app.compose.layout.n0_2
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Lambda
import app.database.v0_2
import app.drawing.h0_2
import wf0.e_2
import yf0.m_2

class TaskLambda(
    @field:JvmField val target: Any?,
    @field:JvmField val value: Long,
    @field:JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as h0_2).b(value)
        1 -> {
            val placementScope: n0_2 = (target as v0_2).f.a().R0()
            placementScope.u(value)
            Unit
        }
        else -> {
            val webSocket = target as e_2
            run ping@{
                // -1 means the previous ping was answered
                var failedPing = -1
                // Under the webSocket lock, the task stops if t is set or j is null. If v is still
                // set from the last ping, u is kept as failedPing; then u is incremented and v is
                // set. For u = 3 and v true: failedPing is 3, u becomes 4, and 2 is passed as the
                // count.
                val writer = synchronized(webSocket) {
                    if (webSocket.t) {
                        return@ping
                    }
                    val current = webSocket.j ?: return@ping
                    if (webSocket.v) {
                        failedPing = webSocket.u
                    }
                    webSocket.u++
                    webSocket.v = true
                    current
                }
                // When failedPing is not -1 no ping is written, and a SocketTimeoutException goes
                // to webSocket.e.
                if (failedPing != -1) {
                    webSocket.e(
                        SocketTimeoutException(
                            r4_2.i(
                                failedPing - 1,
                                " successful ping/pongs)",
                                StringBuilder("sent ping but didn't receive pong within ")
                                    .append(webSocket.c)
                                    .append("ms (after ")
                            )
                        )
                    )
                } else {
                    // The write runs after the lock is released, and an IOException from it is
                    // passed to webSocket.e rather than thrown.
                    try {
                        writer.b(9, m_2.d)
                    } catch (e: IOException) {
                        webSocket.e(e)
                    }
                }
            }
            value
        }
    }
}
