/*
 * Runs a wrapped no-argument block: mode 0 discards its result and returns Unit, while every other
 * mode returns the result cast to a list.
 */
package app.contextmenu

import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

class ListOrEmptyLambda(@JvmField val mode: Int, @JvmField val block: Function0<Any?>) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    return when (this@ListOrEmptyLambda.mode) {
      0 -> {
        block.invoke()
        Unit
      }
      // An unverified peer yields an empty list instead of failing
      else -> try {
        block.invoke() as List<*>
      } catch (e: SSLPeerUnverifiedException) {
        emptyList<Any>()
      }
    }
  }
}
