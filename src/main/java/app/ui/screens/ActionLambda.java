/*
 * Adapts two composable calls to a two-argument function and picks one by tag. Tag 0 calls
 * ScreenComponents.RetryErrorMessage and tag 1 calls h5_2.h, each with the stored flags, content
 * callback and changed value. The first argument is cast to the composer and the second to an
 * Integer, and Unit is always returned.
 */
package app.ui.screens;

import app.callbacks.s_2;
import app.callbacks.ComposeUtils;
import com.google.android.gms.internal.measurement.h5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
     public final int tag;
     public final int flags;
     public final Function0 content;
     public final int changed;

     /**
      * This constructor sets tag 0, and its fourth parameter is ignored.
      */
     public ActionLambda(int flags, int changed, Function0 content, int unused) {
          this.tag = 0;
          this.flags = flags;
          this.changed = changed;
          this.content = content;
     }

     public ActionLambda(int flags, Function0 content, int changed) {
          this.tag = 1;
          this.flags = flags;
          this.content = content;
          this.changed = changed;
     }

     @Override
     public final Object invoke(Object composerArg, Object changedArg) {
          int value = this.tag;
          s_2 composer = (s_2)composerArg;
          Integer boxed = (Integer)changedArg;
          switch(value) {
          case 0:
               // Both branches touch the boxed Integer, so a null second argument throws
               // NullPointerException.
               boxed.getClass();
               value = ComposeUtils.updateChangedFlags(1);
               ScreenComponents.RetryErrorMessage(this.flags, this.changed, value, composer, this.content);
               break;
          default:
               boxed.intValue();
               value = this.changed;
               // Tag 1 ORs 1 into the stored changed value before updateChangedFlags, so a stored
               // 4 becomes 5. Tag 0 passes a fixed 1 instead.
               value = ComposeUtils.updateChangedFlags(value | 1);
               h5_2.h(this.flags, this.content, composer, value);
          }

          return Unit.INSTANCE;
     }
}
