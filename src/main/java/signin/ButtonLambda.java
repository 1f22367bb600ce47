/*
 * Composable body object whose behaviour is chosen by the constructor. The two-argument
 * constructor sets variant 1, which draws the content directly. The three-argument constructor
 * sets variant 0, which re-invokes SignInContent.SignInActions with the same onClick and content.
 */
package signin;

import app.compose.lambda.ComposableLambdaHolder;
import app.compose.lambda.ComposableLambdas;
import app.composer.ComposerFlags;
import app.composer.UiComposer;
import app.ui.UiShapes;
import filter.combinators.ModifierCompanion;
import ui.UiModifier;
import app.ui.screens.ScreenContentLambda;
import app.sendaddress.SendAddressScreens;
import ui.popup.RoleConverter;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
   public final int variant;
   public final Function0 content;
   public final Function0 onClick;

   public ButtonLambda(Function0 onClick, Function0 content) {
      this.variant = 1;
      this.onClick = onClick;
      this.content = content;
   }

   public ButtonLambda(Function0 onClick, Function0 content, int changed) {
      this.variant = 0;
      this.onClick = onClick;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.variant) {
      case 0:
         UiComposer composer = (UiComposer)first;
         ((Number)second).intValue();
         // The flags are computed from the constant 1, not from the value passed as the second
         // argument.
         int flags = ComposerFlags.updateChangedFlags(1);
         SignInContent.SignInActions(this.onClick, this.content, composer, flags);
         return Unit.INSTANCE;
      default:
         UiComposer uiComposer = (UiComposer)first;
         int changed = ((Number)second).intValue();
         // Runs the body unless the composer allows skipping. For example, changed 2 gives changed
         // & 1 = 0 and (changed & 3) != 2 false, while changed 3 gives 1 and true.
         if (uiComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The background colour comes from the AppColors value the composer provides for
            // ThemeSwitcher.defaultShapes and is combined with UiShapes.DEFAULT into the modifier.
            long background = ((AppColors)uiComposer.consume(ThemeSwitcher.defaultShapes)).background();
            RoleConverter shape = UiShapes.DEFAULT;
            UiModifier modifier = androidx.compose.foundation.a_2.b(ModifierCompanion.instance, background, shape);
            // onClick and content are each wrapped in a ScreenContentLambda and passed through
            // rememberComposableFunction under its own fixed key.
            ComposableLambdaHolder clickContent = ComposableLambdas.rememberComposableFunction(64743968, new ScreenContentLambda(17, this.onClick), uiComposer);
            ComposableLambdaHolder mainContent = ComposableLambdas.rememberComposableFunction(634069503, new ScreenContentLambda(18, this.content), uiComposer);
            com.bumptech.glide.e_2.b(modifier, false, clickContent, SendAddressScreens.cachedContent, mainContent, uiComposer, 28032, 2);
         } else {
            uiComposer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
   }
}
