/*
 * Composable restart body that re-invokes one of two composables with its three stored functions
 * in constructor order. Variant 0 calls SignInContent.SignInScreen, and any other variant calls
 * PaywallComposablesKt.FooterLinks.
 */
package signin;

import app.composer.ComposerFlags;
import app.composer.UiComposer;
import app.paywall.PaywallComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
   public final int variant;
   public final Function0 content;
   public final Function0 onDismiss;
   public final Function0 onRetry;

   public ComposeLambda(Function0 content, Function0 onRetry, Function0 onDismiss, int changed, int variant) {
      this.variant = variant;
      this.content = content;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int variant = this.variant;
      UiComposer composer = (UiComposer)first;
      ((Number)second).intValue();
      switch(variant) {
      case 0: {
         // Both branches compute their flags from the constant 1; the second argument is only
         // unboxed and its value plays no part.
         int flags = ComposerFlags.updateChangedFlags(1);
         SignInContent.SignInScreen(this.content, this.onRetry, this.onDismiss, composer, flags);
         break;
      }
      default: {
         int flags = ComposerFlags.updateChangedFlags(1);
         PaywallComposablesKt.FooterLinks(this.content, this.onRetry, this.onDismiss, composer, flags);
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
