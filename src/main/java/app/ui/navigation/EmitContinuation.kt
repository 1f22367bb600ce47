/*
 * Holds the resumption state of a suspending emit on TransformingFlowCollector, namely the last
 * result and a label; each resume re-enters emit with this object as the continuation.
 */
package app.ui.navigation

import app.compose.TransformingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("all", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public class EmitContinuation : ContinuationImpl {
  public var result: Result<Any?> = Result.success(null)

  @JvmField
  public var label: Int = 0

  @JvmField
  public val collector: TransformingFlowCollector

  public constructor(collector: TransformingFlowCollector, completion: Continuation<Any?>?) :
      super(completion) {
    this.collector = collector
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Marks the continuation as resumed before re-entering emit.
    label = label or Int.MIN_VALUE
    // For example, label 2 becomes -2147483646 after the line above. emit gets null as its value,
    // and whatever it returns is passed straight back from invokeSuspend.
    return collector.emit(null, this)
  }
}
