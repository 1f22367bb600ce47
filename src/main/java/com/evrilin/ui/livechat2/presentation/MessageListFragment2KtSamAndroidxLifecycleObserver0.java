/*
 * Lets a one-argument Kotlin function act as a LiveData Observer, and each onChanged call hands
 * the new value to that function. Equality and hash code both come from the wrapped function. Two
 * adapters around the same function therefore compare as the same observer.
 */
package com.evrilin.ui.livechat2.presentation;

final class MessageListFragment2KtSamAndroidxLifecycleObserver0 implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
  private final kotlin.jvm.functions.Function1 function;
  MessageListFragment2KtSamAndroidxLifecycleObserver0(kotlin.jvm.functions.Function1 function) {
    super();
    this.function = function;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    // Any other observer that is also a FunctionAdapter is compared by its delegate, whatever its
    // class.
    if (other instanceof androidx.lifecycle.Observer
        && other instanceof kotlin.jvm.internal.FunctionAdapter) {
      result = kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter)other).getFunctionDelegate());
    }
    return result;
  }

  @Override
  public final kotlin.Function<?> getFunctionDelegate() {
    return this.function;
  }

  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}
