/*
 * Chooses what the progress indicator shows from the refreshing flag. When refreshing, it shows an
 * indeterminate indicator at the fixed indicator size and stroke width. Otherwise it draws
 * progressArc fed by a remembered ProgressValueProvider, which reads the state's animated value.
 * Each branch runs in its own replace group with its own key, so switching between them replaces
 * the content instead of reusing it.
 */
package ui.progress;

import androidx.compose.foundation.layout.d_2;

import app.callbacks.Composer;

import draggable.ProgressSource;

import app.ui.lambdas.ProgressIndicators;

import filter.combinators.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ColorSwitchLambda implements Function3 {
   public final long color;
   public final ProgressState state;

   public ColorSwitchLambda(long color, ProgressState state) {
      this.color = color;
      this.state = state;
   }

   public final Object invoke(Object refreshingArg, Object composerArg, Object changedArg) {
      boolean refreshing = ((Boolean)refreshingArg).booleanValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the caller has set neither bit covered by 6, the composer is asked whether refreshing
      // changed, and 4 or 2 is ORed into the flags.
      if ((changed & 6) == 0) {
         changed |= composer.changed(refreshing) ? 4 : 2;
      }

      if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
         if (refreshing) {
            composer.startReplaceGroup(-499784343);
            float strokeWidth = ComposableAction.strokeWidth;
            ProgressIndicators.indeterminate(d_2.l(ModifierCompanion.INSTANCE, ComposableAction.indicatorSize), this.color, strokeWidth, 0L, 0, 0.0F, composer, 390);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-499540745);
            ProgressState state = this.state;
            boolean stateChanged = composer.changedInstance(state);
            Object provider = composer.rememberedValue();
            // The provider is rebuilt only when the state instance differs from the last
            // composition or nothing has been remembered yet; otherwise the same provider is
            // reused.
            if (stateChanged || provider == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               provider = new ProgressValueProvider(state);
               composer.updateRememberedValue(provider);
            }

            ComposableAction.progressArc((ProgressSource)provider, this.color, composer, 0);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
