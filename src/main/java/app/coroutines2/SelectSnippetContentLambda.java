/*
 * Packs the snippet screen's state and six callbacks into a two-argument function whose behavior
 * kind selects. With kind 0, invoke treats its arguments as a composer and changed flags. It then
 * either skips the group or renders a ThemedSurface whose content slots are remembered composable
 * lambdas built from these fields. With kind 1, invoke ignores its second argument and hands every
 * field to SnippetScreens.SnippetContent. Both paths return Unit.
 */
package app.coroutines2;

import app.automation.buttons.ButtonSettingsContent;
import app.callbacks.ComposeUtils;
import app.callbacks.UiComposer;
import app.compose.ComposeContentLambda;
import app.compose.lambda.ComposableLambdas;
import app.compose5.ComposeComponentsKt;
import app.ui.result.AutomationListResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectSnippetContentLambda implements Function2 {
   public final AutomationListResult state;
   public final Function1 onItemClick;
   public final Function1 onDismiss;
   public final Function2 onSnippetClick;
   public final Function1 onMenuClick;
   public final Function0 onCreateClick;
   public final Function0 onBack;
   public final int kind;

   /**
    * Always sets kind to 1 and never reads the trailing int; its argument order differs from the
    * seven-argument constructor's.
    */
   public SelectSnippetContentLambda(
      AutomationListResult state1,
      Function1 onItemClick1,
      Function1 onDismiss1,
      Function2 onSnippetClick1,
      Function0 onCreateClick1,
      Function1 onMenuClick1,
      Function0 onBack1,
      int unused
   ) {
      super();
      this.kind = 1;
      this.state = state1;
      this.onItemClick = onItemClick1;
      this.onDismiss = onDismiss1;
      this.onSnippetClick = onSnippetClick1;
      this.onCreateClick = onCreateClick1;
      this.onMenuClick = onMenuClick1;
      this.onBack = onBack1;
   }

   /**
    * Sets kind to 0. It takes onCreateClick first and state second, so swapping two callbacks of
    * the same arity still compiles but connects them to the wrong slots.
    */
   public SelectSnippetContentLambda(
      Function0 onCreateClick1, AutomationListResult state1, Function2 onSnippetClick1, Function0 onBack1, Function1 onItemClick1, Function1 onDismiss1, Function1 onMenuClick1
   ) {
      super();
      this.kind = 0;
      this.onCreateClick = onCreateClick1;
      this.state = state1;
      this.onSnippetClick = onSnippetClick1;
      this.onBack = onBack1;
      this.onItemClick = onItemClick1;
      this.onDismiss = onDismiss1;
      this.onMenuClick = onMenuClick1;
   }

   @Override
   public final Object invoke(Object o, Object arg) {
      switch (kind) {
         case 0: {
            UiComposer composer = (UiComposer) o;
            int changed = ((Number) arg).intValue();
            // Skips the group when shouldCompose returns false. shouldCompose is given the low
            // bit, and whether the low two bits differ from 2, so nothing below is re-emitted on
            // that pass.
            if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
               // onCreateClick alone feeds the remembered lambda in the third argument. The state
               // and the other five callbacks go to ButtonSettingsContent in the fifth argument.
               ComposeComponentsKt.ThemedSurface(
                  null,
                  null,
                  ComposableLambdas.rememberComposableFunction(
                     1851314082, new ComposeContentLambda(28, onCreateClick), composer
                  ),
                  null,
                  ComposableLambdas.rememberComposableFunction(-1927167797, new ButtonSettingsContent(state, onSnippetClick, onBack, onItemClick, onDismiss, onMenuClick), composer),
                  composer,
                  384,
                  32763
               );
            } else {
               composer.skipGroup();
            }

            return Unit.INSTANCE;
         }
         default: {
            UiComposer composer = (UiComposer) o;
            // This path ignores arg; SnippetContent gets changed flags from
            // ComposeUtils.changedFlags(1) instead of the caller's.
            SnippetScreens.SnippetContent(state, onItemClick, onDismiss, onSnippetClick, onCreateClick, onMenuClick, onBack, composer, ComposeUtils.changedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }
}
