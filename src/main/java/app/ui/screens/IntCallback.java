/*
 * Ignores the integer it is invoked with and passes the stored value to the wrapped callback
 * instead, always returning Unit. A non-Number argument fails the cast.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function1 {
     public final Function1 callback;
     public final int value;

     public IntCallback(Function1 callback, int value) {
          this.callback = callback;
          this.value = value;
     }

     @Override
     public final Object invoke(Object arg) {
          ((Number)arg).intValue();
          Function1 callback = this.callback;
          Integer boxed = this.value;
          callback.invoke(boxed);
          return Unit.INSTANCE;
     }
}
