/*
 * Renders one of two dialog action buttons, picked by the type code given at construction. Type 0
 * draws a proceed button through h5_2.k: its label comes from R.string.action_proceed, its color
 * state from the enabled flag, and its color comes from a fixed resolver wrapped in a state
 * resolver. Any other type draws a SelectableLabel with the R.string.action_next text. Both
 * branches pass the enabled flag and the click callback straight through, and both skip their
 * group when the composer says the body need not run.
 */
package addresssearch;

import app.callbacks.Composer;

import app.compose5.ComposeComponentsKt;

import app.foundation.AlertDialogScope;

import app.network.model.StringResources;

import app.support.TaggedHolder;

import com.google.android.gms.internal.measurement.h5_2;
import com.evrilin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ui.color.ColorState;
import ui.color.FixedColorResolver;
import ui.color.StateColorResolver;

/**
 * Implements Function3 so the composer can invoke it with the dialog scope, the composer and the
 * changed flags.
 */
public final class ActionButtonLambda implements Function3 {
   /**
    * Selects the branch in invoke: 0 gives the proceed button, and every other value gives the
    * next label.
    */
   public final int type;
   public final boolean enabled;
   public final Function0 onClick;

   public ActionButtonLambda(boolean enabled, Function0 onClick, int type) {
      this.type = type;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Unit result = Unit.INSTANCE;
      switch (this.type) {
         case 0: {
            AlertDialogScope scope = (AlertDialogScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Dereferences the scope so that a null scope throws before anything is drawn; the
            // scope is not otherwise used.
            scope.getClass();
            // Runs the body only when shouldExecute agrees, based on the low flag bit and the
            // masked changed flags; otherwise the existing group is reused.
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               String label = StringResources.stringResource(R.string.action_proceed, composer);
               TaggedHolder holder = new TaggedHolder(new FixedColorResolver(0, composer), 13);
               StateColorResolver resolver = new StateColorResolver(holder, 3);
               // The enabled flag maps to ColorState.Enabled or ColorState.Disabled, and onClick
               // goes in unchanged, so the button's look follows the same flag that the caller
               // controls.
               h5_2.k(null, label, this.enabled ? ColorState.Enabled : ColorState.Disabled, resolver, null, null, null, 0, this.onClick, composer, 0, 241);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
         default: {
            AlertDialogScope scope = (AlertDialogScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               // Unlike the proceed branch, this passes the enabled flag itself to the label
               // rather than a color state.
               ComposeComponentsKt.SelectableLabel(StringResources.stringResource(R.string.action_next, composer), this.enabled, false, this.onClick, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
      }
   }
}
