/*
 * Composable lambda whose kind picks the body. Kind 0 builds a screenScaffold from a kind-2 lambda
 * and a ComposeScreenContent over the state. Kind 1 calls x3_2.c with the stored state and
 * actions. Any other kind calls e_2.b with a kind-0 and a kind-1 ResultsActionsLambda around a
 * ComposeLambda2 over the state. The branches that read incoming flags skip their group when
 * shouldExecute returns false.
 */
package app.automation.results;

import app.callbacks.ComposeUtils;
import app.callbacks.ComposerHandle;

import app.compose.ComposeLambda2;
import app.compose.ComposeScreenContent;
import app.compose.lambda.ComposableLambdas;
import app.compose5.ComposeComponentsKt;

import com.google.android.gms.internal.measurement.x3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultsScreenLambda implements Function2 {
   // Selects which composable body this lambda renders.
   public final int kind;
   public final ResultsActions actions;
   public final AutomationResultsVs state;

   // Always builds the restart lambda; the flags argument is not used.
   public ResultsScreenLambda(AutomationResultsVs state, ResultsActions actions, int changedFlags) {
      kind = 1;
      this.state = state;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (kind) {
         case 0: {
            ComposerHandle composer = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            // The second argument is false only when the two low flag bits are exactly 2.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               ResultsActions actions = this.actions;
               AutomationResultsVs state = this.state;
               ComposeComponentsKt.screenScaffold(
                  null,
                  null,
                  ComposableLambdas.rememberLambda(1091652585, new ResultsScreenLambda(actions, state, 2), composer),
                  null,
                  ComposableLambdas.rememberLambda(86682656, new ComposeScreenContent(18, state, actions), composer),
                  composer,
                  384,
                  32763
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            ComposerHandle composer = (ComposerHandle)composerArg;
            // The flags are recomputed from the constant 1 rather than taken from flagsArg.
            int flags = ComposeUtils.updateChangedFlags(1);
            x3_2.c(this.state, this.actions, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            ComposerHandle composer = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            // Uses the same two-bit check as kind 0.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               ResultsActions actions = this.actions;
               com.bumptech.glide.e_2.b(
                  null,
                  false,
                  ComposableLambdas.rememberLambda(1116656211, new ResultsActionsLambda(actions, 0), composer),
                  ComposableLambdas.rememberLambda(-2134523116, new ComposeLambda2(this.state, 18), composer),
                  ComposableLambdas.rememberLambda(346417940, new ResultsActionsLambda(actions, 1), composer),
                  composer,
                  28032,
                  3
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The actions-first argument order tells this overload apart from the state-first one, which
    * fixes kind at 1.
    */
   public ResultsScreenLambda(ResultsActions actions, AutomationResultsVs state, int kind) {
      this.kind = kind;
      this.actions = actions;
      this.state = state;
   }
}
