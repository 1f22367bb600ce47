/*
 * Forwards each value from a collected flow into one of several state holders on
 * EditSequencesViewModel, choosing the target by the integer kind. create makes a new instance
 * bound to the emitted value and continuation. invoke runs that copy's invokeSuspend at once with
 * a successful Unit result. invokeSuspend then casts the stored argument to the type its kind
 * expects and hands it on. Kinds 4 and 7 both feed sequencesState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.misc

import app.compose.support.ConsumableEvent
import app.emptystate.ChannelMapper
import app.flow.ops.DraftBase
import app.flow.ops.SequenceSendError
import app.menustate.ToolbarState
import com.evrilin.ui.profile.sequences.base.SequencesContext
import app.ui.result2.Action2
import app.ui.result2.Error
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Collector lambda that forwards each emitted value into the matching state holder of
 * [EditSequencesViewModel]; [kind] selects the target.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingLambda(
  val viewModel: EditSequencesViewModel,
  completion: Continuation<Any?>?,
  val kind: Int
) : SuspendLambda(
  2,
  completion
), (Any?, Any?) -> Any? {
  /**
   * Set only by create; if the emitted value does not match the type its kind expects, the cast in
   * invokeSuspend throws ClassCastException.
   */
  var argument: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    // Every kind outside 0..7 falls back to the error handler (8)
    val copy = ForwardingLambda(viewModel, completion as Continuation<Any?>, if (kind in 0..7) kind else 8)
    copy.argument = value
    return copy as Continuation<Unit>
  }

  /**
   * p2 is the caller's continuation; the invokeSuspend result is discarded and Unit is returned,
   * so this call never suspends.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    (create(p1, p2 as Continuation<*>) as ForwardingLambda).invokeSuspend(Result.success(Unit))
    return Unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (kind) {
      0 -> {
        val context = argument as SequencesContext
        // Rethrows only if the resumed result is a failure; invoke always supplies success.
        result.throwOnFailure()
        viewModel.searchActiveState.i(context)
      }
      1 -> {
        val action = argument as Action2
        result.throwOnFailure()
        viewModel.mutableSearchResults.k(action)
      }
      2 -> {
        val draft = argument as DraftBase
        result.throwOnFailure()
        viewModel.selectedIds.l(draft)
      }
      3 -> {
        val drafts = argument as List<DraftBase>
        result.throwOnFailure()
        viewModel.selectionState.i(drafts)
      }
      4 -> {
        val sequences = argument as List<SequencesElement>
        result.throwOnFailure()
        viewModel.sequencesState.i(sequences)
      }
      5 -> {
        val k = argument as SequenceSendError
        result.throwOnFailure()
        // Wraps the pair of k.selected and k.error in a ConsumableEvent before emitting.
        viewModel.mutableSelection
          .k(ConsumableEvent(Pair(k.selected, k.error)))
      }
      6 -> {
        val toolbarState = argument as ToolbarState
        result.throwOnFailure()
        viewModel.mutableNavigation.k(toolbarState)
      }
      7 -> {
        val sequences = argument as List<SequencesElement>
        result.throwOnFailure()
        viewModel.sequencesState
          .i(sequences)
      }
      else -> {
        // A Throwable is mapped through ChannelMapper and sent as an Error into
        // mutableSearchResults, the same holder kind 1 feeds with actions.
        val throwable = argument as Throwable
        result.throwOnFailure()
        viewModel.mutableSearchResults
          .k(Error(ChannelMapper.map(throwable)))
      }
    }
    return Unit
  }
}
