/*
 * Gives Compose callbacks a Function0 that sets a MutableState flag, with the value chosen by
 * kind.
 */
package app.chat.invideomessage;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Each kind writes a fixed boolean into the state.
public final class StateSetter implements Function0 {
   /**
    * Kinds 1 and 2 write true; kinds 0, 3, 4 and any other value write false.
    */
   public final int kind;
   public final MutableState state;

   public StateSetter(final MutableState state, final int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // setValue is called on every invocation, whatever the state currently holds.
      switch (this.kind) {
         case 0:
            this.state.setValue(false);
            break;
         case 1:
            this.state.setValue(true);
            break;
         case 2:
            this.state.setValue(true);
            break;
         case 3:
            this.state.setValue(false);
            break;
         case 4:
            this.state.setValue(false);
            break;
         default:
            this.state.setValue(false);
      }

      return Unit.INSTANCE;
   }
}
