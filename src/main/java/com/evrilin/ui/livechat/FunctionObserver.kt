package com.evrilin.ui.livechat

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper wrapper around any function that matches signature (T) -> Unit, to convert it to an Observer.
 */
internal class FunctionObserver<T>(
  private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) = function(value)

  override fun hashCode(): Int = function.hashCode()

  /**
   * Equality and hashCode follow the wrapped function. Two wrappers of the same lambda are treated
   * as the same observer, for example when removing it.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = function
}
