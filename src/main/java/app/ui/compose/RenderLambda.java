/*
 * A Function2 that calls one of two composables with the same captured arguments. Branch 0 calls
 * z3_2.b, and any other value calls ContextMenuKt.contextMenu. The composer comes from the first
 * invoke argument; the second is ignored because both calls use the stored bits.
 */
package app.ui.compose;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import com.google.android.gms.internal.measurement.z3_2;

import app.compose.lambda.ComposableLambdaImpl;
import app.contextmenu2.ContextMenuKt;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import popup.ConversationChannelInstagramCreator;

public final class RenderLambda implements Function2 {
   /**
    * Only 0 is treated specially; every other value takes the context-menu path.
    */
   public final int branch;

   public final boolean enabled;

   public final Function0 onClick;

   public final Modifier2 modifier;

   public final long tint;

   public final ConversationChannelInstagramCreator slot;

   public final ComposableLambdaImpl stateHolder;

   /**
    * These are the caller's stored bits; invoke ORs in bit 0 before conversion, so 6 becomes 7.
    */
   public final int changedBits;

   /**
    * This value is passed through unchanged as the final argument in both branches.
    */
   public final int defaultBits;

   public RenderLambda(boolean enabled, Function0 onClick, Modifier2 modifier, long tint, ConversationChannelInstagramCreator slot, ComposableLambdaImpl stateHolder, int changedBits, int defaultBits, int branch) {
      this.branch = branch;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.tint = tint;
      this.slot = slot;
      this.stateHolder = stateHolder;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object object, Object object2){
      switch(branch){
         case 0:
            {
               Composer composer = (Composer) object;
               int integer1 = ComposeUtils.toChangedBits(changedBits | 1);
               // Arguments follow the constructor's parameter order, so both targets must accept
               // this exact sequence.
               z3_2.b(
                   enabled,
                   onClick,
                   modifier,
                   tint,
                   slot,
                   stateHolder,
                   composer,
                   integer1, defaultBits);
               break;
            }
         default:
            {
               Composer composer = (Composer) object;
               int integer1 = ComposeUtils.toChangedBits(changedBits | 1);
               ContextMenuKt.contextMenu(
                   enabled,
                   onClick,
                   modifier,
                   tint,
                   slot,
                   stateHolder,
                   composer,
                   integer1, defaultBits);
               break;
            }
     }
      return Unit.INSTANCE;
   }
}
