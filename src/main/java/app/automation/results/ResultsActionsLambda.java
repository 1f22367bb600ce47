/*
 * Composable lambda that renders one of two screen actions for a ResultsActions receiver: a
 * toolbar back button bound to onNavigationIconClick, or a selectable edit label bound to
 * onEditClick. Both branches check the recomposition flags before drawing and skip the group
 * otherwise. Both keep their click handler in the composer's remembered slot, so it is rebuilt
 * only when the actions instance changes.
 */
package app.automation.results;

import androidx.compose.runtime.Composer;
import app.callbacks.ComposerHandle;

import app.compose5.ComposeComponentsKt;
import app.network.model.StringResources;
import app.ui.actions.ActionHandlerReference;
import app.ui.compose3.ToolbarComposables;

import com.evrilin.R;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class ResultsActionsLambda implements Function3 {
   // 0 renders the navigation icon, anything else the edit action.
   public final int kind;
   public final ResultsActions actions;

   public ResultsActionsLambda(ResultsActions actions, int kind) {
      this.kind = kind;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object receiverArg, Object composerArg, Object flagsArg) {
      switch (kind) {
         case 0: {
            Modifier2 modifier = (Modifier2)receiverArg;
            ComposerHandle composer = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            // When the caller passed no change bits for the modifier, they are computed here: 4 if
            // the modifier changed, 2 if not.
            if ((flags & 6) == 0) {
               flags |= composer.changed(modifier) ? 4 : 2;
            }

            // The second argument is false only when flags & 0x13 equals 18, as with flags 18 or
            // 22. Flags of 2 from an unchanged modifier without bit 16 still give true.
            if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
               ToolbarComposables toolbar = ToolbarComposables.altInstance;
               ResultsActions actions = this.actions;
               boolean changed = composer.changedInstance(actions);
               Object handler = composer.rememberedValue();
               // The reference is rebuilt only when actions changed or the slot is empty, so
               // recompositions reuse the same reference.
               if (changed || handler == Composer.Companion.getEmpty()) {
                  ActionHandlerReference reference = new ActionHandlerReference(0, actions, ResultsActions.class, "onNavigationIconClick", "onNavigationIconClick()V", 0, 5);
                  composer.updateRememberedValue(reference);
                  handler = reference;
               }

               // Only the modifier's change bits, masked by 0xe, are passed on to backButton.
               toolbar.backButton(modifier, (Function0)((KFunction)handler), composer, flags & 0xe);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            ComposerHandle composer = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            // This branch ignores the modifier, so the mask is 0x11 and the skip value is 16.
            if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
               String label = StringResources.stringResource(R.string.cgt_automation_preview_action_edit, composer);
               ResultsActions actions = this.actions;
               boolean changed = composer.changedInstance(actions);
               Object handler = composer.rememberedValue();
               if (changed || handler == Composer.Companion.getEmpty()) {
                  ActionHandlerReference reference = new ActionHandlerReference(0, actions, ResultsActions.class, "onEditClick", "onEditClick()V", 0, 6);
                  composer.updateRememberedValue(reference);
                  handler = reference;
               }

               ComposeComponentsKt.SelectableLabel(label, true, false, (Function0)((KFunction)handler), composer, 48, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
